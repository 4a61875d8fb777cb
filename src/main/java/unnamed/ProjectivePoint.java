package unnamed;

/** A point of a binary-field curve with its projective z coordinates. */
public final class ProjectivePoint extends Point {
    public final Curve curve;
    public final FieldElement x;
    public final FieldElement y;
    public final FieldElement[] zs;
    public final int kind;

    public ProjectivePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs, int kind) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
        this.kind = kind;
    }
}
