package unnamed;

/** A view's padding as laid out, before insets are added. */
public final class PaddingSnapshot {
    public final int left;
    public final int right;
    public final int bottom;

    public PaddingSnapshot(int left, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
