/*
 * Holds the appearance model shared by drawables built from this state; the copy constructor
 * reuses the same model object rather than copying it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Constant state shared by the drawables of one shape. */
public abstract class ShapeDrawableState extends Drawable.ConstantState {
    public final ShapeAppearanceModel appearance;

    public ShapeDrawableState(ShapeAppearanceModel appearance) {
        this.appearance = appearance;
    }

    public ShapeDrawableState(ShapeDrawableState other) {
        this.appearance = other.appearance;
    }

    @Override
    public int getChangingConfigurations() {
        // A zero mask declares that no configuration change invalidates this state.
        return 0;
    }
}
