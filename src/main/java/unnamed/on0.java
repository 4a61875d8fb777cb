package unnamed;

public final class on0 {
    /** isNullOrBlank. */
    public static boolean r0(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }
}
