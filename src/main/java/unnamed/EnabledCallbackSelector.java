/*
 * Picks which back-press callback of an OnBackPressedDispatcher is in progress, depending on the
 * kind fixed at construction. Both branches scan the dispatcher's callbacks from the newest
 * backwards and stop at the first enabled one. Kind 0 cancels any callback already in progress and
 * then stores the result. Every other kind scans only when nothing is in progress. The argument
 * must be a Receiver and is otherwise ignored, and each call returns Unit.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import java.util.ListIterator;

/**
 * Transform keyed on kind. Kind 0 picks the last enabled OnBackPressedCallback of owner and
 * makes it owner.inProgressCallback.
 */
public final class EnabledCallbackSelector implements Transform {
    /**
     * Zero selects the cancelling branch of apply; any other value runs the default branch.
     */
    public final int kind;
    public final OnBackPressedDispatcher owner;

    public EnabledCallbackSelector(OnBackPressedDispatcher owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // unnamed.Transform
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                OnBackPressedDispatcher owner = this.owner;
                ((Receiver) obj).getClass();
                OnBackPressedCallback next = null;
                // Starting the iterator at getSize() and stepping with previous() makes the most
                // recently added enabled callback win; if none is enabled, next stays null and no
                // callback is left in progress.
                ListIterator listIterator = owner.onBackPressedCallbacks.listIterator(owner.onBackPressedCallbacks.getSize());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    Object previous = listIterator.previous();
                    if (((OnBackPressedCallback) previous).enabled) {
                        next = (OnBackPressedCallback) previous;
                        break;
                    }
                }
                // onBackCancelled() runs while the old inProgressCallback is still set, before it is
                // overwritten. It is skipped when inProgressCallback is null.
                if (owner.inProgressCallback != null) {
                    owner.onBackCancelled();
                }
                owner.inProgressCallback = next;
                return kotlin.Unit.INSTANCE;
            }
            default: {
                OnBackPressedDispatcher owner = this.owner;
                ((Receiver) obj).getClass();
                OnBackPressedCallback next2 = null;
                // This branch never changes inProgressCallback, and it skips the scan entirely
                // while one is set.
                if (owner.inProgressCallback == null) {
                    ListIterator listIterator2 = owner.onBackPressedCallbacks.listIterator(owner.onBackPressedCallbacks.getSize());
                    while (true) {
                        if (!listIterator2.hasPrevious()) {
                            break;
                        }
                        Object previous2 = listIterator2.previous();
                        if (((OnBackPressedCallback) previous2).enabled) {
                            next2 = (OnBackPressedCallback) previous2;
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
