package unnamed;

/** A pair of floats. */
public final class FloatPair {
    /** The first float. */
    public float first;

    /** The second float. */
    public float second;
}
