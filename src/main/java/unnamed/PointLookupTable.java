package unnamed;

/** count points of a 160-bit curve, each as 5 words of x then 5 words of y. */
public final class PointLookupTable extends FloatProperty {
    public final PrimeFieldCurve curve;
    public final int count;
    public final int[] table;
    public final int kind;

    public PointLookupTable(PrimeFieldCurve curve, int count, int[] table, int kind) {
        this.curve = curve;
        this.count = count;
        this.table = table;
        this.kind = kind;
    }
}
