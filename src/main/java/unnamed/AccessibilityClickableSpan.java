package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int actionId;
    public final w1 provider;
    public final int spanId;

    public AccessibilityClickableSpan(int i, w1 nodeInfo, int i2) {
        this.spanId = i;
        this.provider = nodeInfo;
        this.actionId = i2;
    }

    @Override
    public final void onClick(View view) {
        // The span id goes under "ACCESSIBILITY_CLICKABLE_SPAN_ID" so the action handler can tell
        // which span was clicked.
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.provider.a.performAction(this.actionId, bundle);
    }
}
