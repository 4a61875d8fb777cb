/*
 * Models an inclusive stepped int range with a membership test.
 */
package unnamed;

/** The ints first..last (inclusive) stepping by step. */
public final class NumberRange {
    public final int first;
    public final int last;
    public final int step;

    public NumberRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    /**
     * With 0..10 step 3, 9 is in because 9 % 3 == 0, but 10 is not.
     */
    public boolean contains(int value) {
        return value >= first && value <= last && (value - first) % step == 0;
    }
}
