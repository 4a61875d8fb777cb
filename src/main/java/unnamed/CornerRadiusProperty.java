/*
 * A float property that reads and writes one slot, chosen by index, of a drawable's cornerValues
 * array. When a write changes the value, it recomputes an optical-center shift on the host
 * MaterialButton from all four slots and invalidates the drawable.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.button.MaterialButton;

public final class CornerRadiusProperty extends FloatProperty {
    public final int index;

    public CornerRadiusProperty(int index) {
        super(28);
        this.index = index;
    }

    @Override // unnamed.FloatProperty
    public final void setValue(CornerShapeDrawable cornerShapeDrawable, float f) {
        float[] cornerValues = cornerShapeDrawable.cornerValues;
        // No array, or an unchanged value, means no callback and no invalidate.
        if (cornerValues == null || cornerValues[this.index] == f) {
            return;
        }
        cornerValues[this.index] = f;
        HostCallbackAdapter hostCallbackAdapter = cornerShapeDrawable.cornerCallback;
        if (hostCallbackAdapter != null) {
            ShapeUpdater shapeUpdater = cornerShapeDrawable.shapeUpdater;
            float halfSpan;
            if (cornerValues != null) {
                // Worked example: slots [0]=8, [1]=8, [2]=20, [3]=20 give (20 + 20 - 8 - 8) / 2 =
                // 12.
                halfSpan = (cornerValues[3] + cornerValues[2] - cornerValues[1] - cornerValues[0]) / 2.0f;
            } else {
                RectF bounds = cornerShapeDrawable.getBoundsRectF();
                ShapeAppearanceModel shapeAppearanceModel = cornerShapeDrawable.shapeState.appearance;
                shapeUpdater.getClass();
                halfSpan = (((shapeAppearanceModel.firstCornerSize.getSize(bounds) + shapeAppearanceModel.fourthCornerSize.getSize(bounds)) - shapeAppearanceModel.thirdCornerSize.getSize(bounds)) - shapeAppearanceModel.secondCornerSize.getSize(bounds)) / 2.0f;
            }
            MaterialButton materialButton = (MaterialButton) hostCallbackAdapter.host;
            // The int cast truncates toward zero: 12 * 0.11 = 1.32 becomes 1, and -1.32 becomes
            // -1.
            int newValue = (int) (halfSpan * 0.11f);
            // Padding is recalculated and the button redrawn only when the shift actually changes.
            if (materialButton.opticalCenterShift != newValue) {
                materialButton.opticalCenterShift = newValue;
                materialButton.updatePaddingsAndSizeForWidthAnimation();
                materialButton.invalidate();
            }
        }
        // The drawable redraws whether or not a host callback is set.
        cornerShapeDrawable.invalidateSelf();
    }

    @Override // unnamed.FloatProperty
    public final float getValue(CornerShapeDrawable cornerShapeDrawable) {
        float[] cornerValues = cornerShapeDrawable.cornerValues;
        // With no array the reported value is 0.
        if (cornerValues != null) {
            return cornerValues[this.index];
        }
        return 0.0f;
    }
}
