/*
 * Subtype of AnimationTarget that declares no members of its own.
 */
package unnamed;

public interface ObservableAnimationTarget extends AnimationTarget {
}
