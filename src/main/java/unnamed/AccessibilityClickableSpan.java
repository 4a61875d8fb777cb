/*
 * A clickable text span that forwards a click to an accessibility node. onClick puts spanId into a
 * new Bundle under a fixed key and asks nodeInfo to perform actionId with that Bundle, so the node
 * can tell which span was clicked.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int actionId;
    public final AccessibilityNodeInfo nodeInfo;
    public final int spanId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfo nodeInfo, int actionId) {
        this.spanId = spanId;
        this.nodeInfo = nodeInfo;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.nodeInfo.performAction(this.actionId, bundle);
    }
}
