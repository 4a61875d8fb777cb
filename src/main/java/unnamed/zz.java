package unnamed;

public final class zz {
    /** Checks a dispatcher parallelism level is positive. */
    public static void g(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
