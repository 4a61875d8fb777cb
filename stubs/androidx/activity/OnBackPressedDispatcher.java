// Stand-in for AndroidX activity's OnBackPressedDispatcher: its callbacks in onBackPressedCallbacks, the one
// handling a back gesture in inProgressCallback.
package androidx.activity;

import kotlin.collections.ArrayDeque;

import unnamed.CallbackEntry;

public class OnBackPressedDispatcher {
    public final ArrayDeque<CallbackEntry> onBackPressedCallbacks = new ArrayDeque<>();
    public CallbackEntry inProgressCallback;

    /** Cancels the back gesture in progress. */
    public void onBackCancelled() {
        inProgressCallback = null;
    }
}
