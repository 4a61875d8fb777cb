package unnamed;

/** Base of the slot classes; holds nothing itself. */
public abstract class SlotBase {
}
