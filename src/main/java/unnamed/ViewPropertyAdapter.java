/*
 * Backs four accessibility properties of a View with one class, where kind selects the property: 0
 * is screen-reader focusable, 1 is pane title, 2 is state description and any other value is
 * heading. readValue, writeValue and valuesDiffer all switch on the same kind, so adding a
 * property needs a case in each.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAdapter extends AccessibilityProperty {
	public final int kind;

	public ViewPropertyAdapter(int tagKey, Class valueType, int changeType, int minApi, int kind) {
		super(0);
		this.kind = kind;
		this.tagKey = tagKey;
		this.valueType = valueType;
		this.changeType = changeType;
		this.minApi = minApi;
	}

	@Override
	public final Object readValue(View view) {
		switch (kind) {
			case 0: {
				return ViewAccessibilityApi28.isScreenReaderFocusable(view);
			}
			case 1: {
				return ViewAccessibilityApi28.getPaneTitle(view);
			}
			case 2: {
				return ViewAccessibilityApi30.getStateDescription(view);
			}
			default: {
				return ViewAccessibilityApi28.isHeading(view);
			}
		}
	}

	@Override
	public final void writeValue(View view, Object obj) {
		switch (kind) {
			case 0: {
				// obj must match the kind's type, Boolean or CharSequence, or the cast throws.
				ViewAccessibilityApi28.setScreenReaderFocusable(view, (Boolean) obj);
				return;
			}
			case 1: {
				ViewAccessibilityApi28.setPaneTitle(view, (CharSequence) obj);
				return;
			}
			case 2: {
				ViewAccessibilityApi30.setStateDescription(view, (CharSequence) obj);
				return;
			}
			default: {
				ViewAccessibilityApi28.setHeading(view, (Boolean) obj);
				return;
			}
		}
	}

	@Override
	public final boolean valuesDiffer(Object obj, Object obj2) {
		boolean equals;
		switch (kind) {
			case 0: {
				Boolean boolValueOf = (Boolean) obj;
				Boolean boolValueOf2 = (Boolean) obj2;
				// Null counts as false, so null and FALSE are not a difference and valuesDiffer
				// returns false for them.
				equals = (boolValueOf != null && boolValueOf.booleanValue()) == (boolValueOf2 != null && boolValueOf2.booleanValue());
				break;
			}
			case 1:
				// TextUtils.equals compares text content and treats two nulls as equal.
				equals = TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
				break;
			case 2:
				equals = TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
				break;
			default: {
				Boolean boolValueOf3 = (Boolean) obj;
				Boolean boolValueOf4 = (Boolean) obj2;
				equals = (boolValueOf3 != null && boolValueOf3.booleanValue()) == (boolValueOf4 != null && boolValueOf4.booleanValue());
				break;
			}
		}
		return !equals;
	}
}
