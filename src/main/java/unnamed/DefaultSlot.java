/*
 * A concrete SlotBase subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultSlot extends SlotBase {
}
