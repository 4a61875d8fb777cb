package unnamed;

/** A table of precomputed points read by index. */
public abstract class zn {
    /** The color state list of resource id. */
    public static android.content.res.ColorStateList F(android.content.Context context, int id) {
        return context.getColorStateList(id);
    }

    public zn(int role) {
    }

    /** The point at n, read without index-dependent memory access. */
    public abstract kr d0(int n);

    /** The point at n. */
    public abstract kr e0(int n);

    /** The number of points. */
    public abstract int N();
}
