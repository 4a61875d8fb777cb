package unnamed;

/** AndroidX's Scene: the app enters none, so there is no current scene to exit. */
public final class Scene {
    public static void exit() {
    }
}
