package unnamed;

import java.util.ArrayDeque;

/** A coroutine dispatcher: t dispatches a task, u dispatches it as a yield, w limits parallelism. */
public abstract class ck {
    public abstract void t(ak context, Runnable block);

    public void u(ak context, Runnable block) {
        t(context, block);
    }

    /** A view of this dispatcher that runs at most parallelism tasks at once. */
    public ck w(int parallelism) {
        zz.g(parallelism);
        return new Limited(this, parallelism);
    }

    static final class Limited extends ck implements Runnable {
        final ck base;
        final int parallelism;
        final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        int running;

        Limited(ck base, int parallelism) {
            this.base = base;
            this.parallelism = parallelism;
        }

        @Override
        public void t(ak context, Runnable block) {
            synchronized (queue) {
                queue.add(block);
                if (running >= parallelism) {
                    return;
                }
                running++;
            }
            base.t(context, this);
        }

        /** One worker: runs queued tasks until none is left. */
        @Override
        public void run() {
            while (true) {
                Runnable next;
                synchronized (queue) {
                    next = queue.poll();
                    if (next == null) {
                        running--;
                        return;
                    }
                }
                next.run();
            }
        }
    }
}
