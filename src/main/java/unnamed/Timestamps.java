package unnamed;

/** Wall-clock timestamps; marker is read before the clock is. */
public final class Timestamps {
    public static int marker;
}
