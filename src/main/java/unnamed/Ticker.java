package unnamed;

/** A frame tick of kind kind for target. */
public final class Ticker {
    public final int kind;
    public final Object target;

    public Ticker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
