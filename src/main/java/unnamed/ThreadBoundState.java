/*
 * Per-thread state created lazily by current(). Each thread gets its own instance, stored in a
 * ThreadLocal, which starts with an empty queue and listener list, two timer objects that are
 * given this instance, running set to false and speed set to 1.0.
 */
package unnamed;

import java.util.ArrayList;

public final class ThreadBoundState {
    public static final ThreadLocal threadHolder = new ThreadLocal();
    public final MatchHolder config;
    public final SimpleMap queue;
    public final ArrayList listeners;
    public final Ticker primaryTimer;
    public final RetryTask secondaryTimer;
    public boolean running;
    public float speed;
    public MatchHolder owner;

    public ThreadBoundState(MatchHolder config) {
        queue = new SimpleMap(0);
        listeners = new ArrayList();
        primaryTimer = new Ticker(6, this);
        secondaryTimer = new RetryTask(2, this);
        running = false;
        speed = 1.0f;
        this.config = config;
    }

    public static ThreadBoundState current() {
        // The first call on a thread creates and stores the instance; later calls on the same
        // thread return that same object.
        if (threadHolder.get() == null) {
            threadHolder.set(new ThreadBoundState(new MatchHolder(2)));
        }
        return (ThreadBoundState) threadHolder.get();
    }
}
