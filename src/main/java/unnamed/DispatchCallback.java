/*
 * A ValueConsumer that delivers a LoadResult in one of two ways, chosen by kind. Kind 0 hands the
 * result to a ResultHandler target. Any other kind passes it to every consumer waiting under a
 * string key in PendingRequests.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchCallback implements ValueConsumer {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LoadResult loadResult = (LoadResult) obj;
                // A null result is replaced with LoadResult(-3), so the handler never receives
                // null.
                if (loadResult == null) {
                    loadResult = new LoadResult(-3);
                }
                ((ResultHandler) this.target).onLoaded(loadResult);
                return;
            default:
                LoadResult result = (LoadResult) obj;
                Object lock = PendingRequests.LOCK;
                String key = (String) this.target;
                ArrayList callbacks;
                // The list is both taken and removed under the lock, so each key is delivered
                // once; a later result for the same key finds no list and returns.
                synchronized (lock) {
                    SimpleMap pending = PendingRequests.pendingReplies;
                    callbacks = (ArrayList) pending.get(key);
                    if (callbacks == null) {
                        return;
                    }
                    pending.remove(key);
                }
                // Callbacks run outside the lock
                for (int i = 0; i < callbacks.size(); i++) {
                    ((ValueConsumer) callbacks.get(i)).accept(result);
                }
                return;
        }
    }
}
