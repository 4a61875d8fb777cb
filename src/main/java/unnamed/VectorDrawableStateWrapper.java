/*
 * Wraps another drawable's ConstantState so that every new drawable it hands out is a
 * CompatVectorDrawable. That drawable's delegateDrawable is a fresh platform VectorDrawable made
 * from the wrapped state. Theme and configuration queries pass straight through to the wrapped
 * state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public VectorDrawableStateWrapper(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        BaseVectorDrawable drawable = new CompatVectorDrawable();
        // The cast requires the wrapped state to produce a VectorDrawable; any other drawable type
        // throws ClassCastException. The resources and theme overloads follow the same pattern.
        drawable.delegateDrawable = (VectorDrawable) this.delegate.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        BaseVectorDrawable drawable = new CompatVectorDrawable();
        drawable.delegateDrawable = (VectorDrawable) this.delegate.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        BaseVectorDrawable drawable = new CompatVectorDrawable();
        drawable.delegateDrawable = (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return drawable;
    }
}
