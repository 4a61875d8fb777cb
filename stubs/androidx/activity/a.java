// Stand-in for AndroidX activity's OnBackPressedDispatcher under its shrunk name (androidx.activity.a):
// its callbacks in b, the one handling a back gesture in c.
package androidx.activity;

import kotlin.collections.ArrayDeque;

import unnamed.CallbackEntry;

public class a {
    public final ArrayDeque<CallbackEntry> b = new ArrayDeque<>();
    public CallbackEntry c;

    /** Cancels the back gesture in progress. */
    public void b() {
        c = null;
    }
}
