/*
 * A type that adds no members of its own to StateHolder.
 */
package unnamed;

public interface StateOwner extends StateHolder {
}
