// Stand-in for AndroidX activity's OnBackPressedCallback: a back-press callback; only enabled ones handle
// a back gesture.
package androidx.activity;

public class OnBackPressedCallback {
    public boolean enabled;
}
