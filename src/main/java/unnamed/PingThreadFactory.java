/*
 * Makes daemon threads named server-ping; because they are daemons, they never stop the JVM from
 * exiting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PingThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "server-ping");
        t.setDaemon(true);
        return t;
    }
}
