/*
 * An immutable pair of an int index and a boolean flag, both set once in the constructor.
 */
package unnamed;

public final class FlaggedIndex {
    public final boolean enabled;
    public final int index;

    public FlaggedIndex(final int index, final boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
