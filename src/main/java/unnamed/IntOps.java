package unnamed;

public final class IntOps {
    private IntOps() {
    }

    /** Wrapping 32-bit sum of four values. */
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
