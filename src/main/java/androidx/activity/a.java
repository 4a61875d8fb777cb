package androidx.activity;

import kotlin.collections.ArrayDeque;

import unnamed.CallbackEntry;

/** The back-press dispatcher: its callbacks in b, the one handling a back gesture in c. */
public class a {
    public final ArrayDeque<CallbackEntry> b = new ArrayDeque<>();
    public CallbackEntry c;

    /** Cancels the back gesture in progress. */
    public void b() {
        c = null;
    }
}
