package unnamed;

/** Held by BroadcastManager.session. */
public final class StreamSession {
}
