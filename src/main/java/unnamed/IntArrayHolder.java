/*
 * Wraps an int array, storing the given reference without copying it.
 */
package unnamed;

public final class IntArrayHolder {
    public final int[] values;

    public IntArrayHolder(int[] values) {
        this.values = values;
    }
}
