package unnamed;

import android.view.View;

/** An accessibility property of a view: its tag key, value type, change type and the API it needs. */
public abstract class AccessibilityProperty {
    public int tagKey;
    public Class valueType;
    public int changeType;
    public int minApi;

    public AccessibilityProperty(int kind) {
    }

    public abstract Object readValue(View view);

    public abstract void writeValue(View view, Object value);

    public abstract boolean valuesDiffer(Object oldValue, Object newValue);
}
