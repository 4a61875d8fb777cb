package unnamed;

/** A table of precomputed points read by index. */
public abstract class ECLookupTable {
    public ECLookupTable(int role) {
    }

    /** The point at n, read without index-dependent memory access. */
    public abstract ECPoint lookup(int n);

    /** The point at n. */
    public abstract ECPoint lookupVar(int n);

    /** The number of points. */
    public abstract int getSize();
}
