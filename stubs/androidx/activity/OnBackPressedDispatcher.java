// Stand-in for AndroidX activity's OnBackPressedDispatcher: its callbacks in onBackPressedCallbacks, the one
// handling a back gesture in inProgressCallback.
package androidx.activity;

import kotlin.collections.ArrayDeque;

public class OnBackPressedDispatcher {
    public final ArrayDeque<OnBackPressedCallback> onBackPressedCallbacks = new ArrayDeque<>();
    public OnBackPressedCallback inProgressCallback;

    /** Cancels the back gesture in progress. */
    public void onBackCancelled() {
        inProgressCallback = null;
    }
}
