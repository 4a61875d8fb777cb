package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps the platform node info that accessibility actions are performed on. */
public final class w1 {
    public final AccessibilityNodeInfo a;

    public w1(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
