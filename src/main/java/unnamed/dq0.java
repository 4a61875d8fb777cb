package unnamed;

public final class dq0 {
    /** Most threads the coroutine scheduler runs (kotlinx MAX_POOL_SIZE). */
    public static final int d = (1 << 21) - 2;
}
