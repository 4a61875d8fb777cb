package unnamed;

/** Held by BroadcastManager.session; nothing in the app fills it yet. */
public final class StreamSession {
}
