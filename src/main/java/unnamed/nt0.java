package unnamed;

/** Scenes: the app enters none, so there is no current scene to leave. */
public final class nt0 {
    public static void d() {
    }
}
