package unnamed;

/** A size in bits with a variant number (0 when not given), as Preset builds them. */
public final class SizeSpec {
    public final int bits;
    public final int variant;

    public SizeSpec(int bits, int variant) {
        this.bits = bits;
        this.variant = variant;
    }

    public SizeSpec(int bits) {
        this(bits, 0);
    }
}
