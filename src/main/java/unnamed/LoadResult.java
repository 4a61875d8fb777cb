package unnamed;

/** The outcome of a font load: a status code (0 success, negative a failure such as -3). */
public final class LoadResult {
    public final int result;

    public LoadResult(int result) {
        this.result = result;
    }
}
