package unnamed;

/** Load status of a browser source's page. */
public enum LoadState {
    LOADING,
    READY,
    FAILED
}
