package unnamed;

/** Receives the result of a font load. */
public interface ResultHandler {
    void onLoaded(LoadResult result);
}
