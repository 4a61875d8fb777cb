package unnamed;

import java.util.ListIterator;

/**
 * Transform keyed on kind. Kind 0 picks the last enabled CallbackEntry in owner.b and stores it in
 * owner.c.
 */
public final class EnabledCallbackSelector implements Transform {
    public final int kind;
    public final androidx.activity.a owner;

    public EnabledCallbackSelector(androidx.activity.a owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // unnamed.Transform
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // The getClass() call below throws NullPointerException when obj is null, and the
                // cast throws ClassCastException when obj is not a Receiver.
                androidx.activity.a owner = this.owner;
                ((Receiver) obj).getClass();
                CallbackEntry next = null;
                // Walks backwards from the end, so the highest-index enabled entry wins. next
                // stays null when nothing is enabled or the list is empty.
                ListIterator listIterator = owner.b.listIterator(owner.b.getSize());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    Object previous = listIterator.previous();
                    if (((CallbackEntry) previous).enabled) {
                        next = (CallbackEntry) previous;
                        break;
                    }
                }
                // owner.b() runs while the old c is still set, before c is overwritten. It is
                // skipped when c is null.
                if (owner.c != null) {
                    owner.b();
                }
                owner.c = next;
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.activity.a owner = this.owner;
                ((Receiver) obj).getClass();
                CallbackEntry next2 = null;
                if (owner.c == null) {
                    ListIterator listIterator2 = owner.b.listIterator(owner.b.getSize());
                    while (true) {
                        if (!listIterator2.hasPrevious()) {
                            break;
                        }
                        Object previous2 = listIterator2.previous();
                        if (((CallbackEntry) previous2).enabled) {
                            next2 = (CallbackEntry) previous2;
                            break;
                        }
                    }
                    CallbackEntry callbackEntry = next2;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
