/*
 * A ToggleButton that adds support tinting for its background and compound drawables, plus emoji
 * text handling, through three helpers. The constructor builds the background and compound helpers
 * and loads their attributes with the toggle style. The emoji helper is created lazily on first
 * use. Overrides of the drawable-state, background and compound-drawable setters forward to the
 * helpers, so the tints are reapplied after every change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public final class TintedToggleButton extends ToggleButton {
    public final BackgroundTintHelper backgroundTintHelper;
    public final CompoundTintHelper compoundDrawablesHelper;
    public EmojiTextHelper emojiTextViewHelper;

    public TintedToggleButton(Context context, AttributeSet attributeSet) {
        // The same default style attribute goes to super and to every helper, so all of them
        // resolve attributes against one style.
        super(context, attributeSet, android.R.attr.buttonStyleToggle);
        AppCompatThemeUtils.checkAppCompatTheme(this, getContext());
        BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundTintHelper = backgroundTintHelper;
        backgroundTintHelper.loadFromAttributes(attributeSet, android.R.attr.buttonStyleToggle);
        CompoundTintHelper compoundTintHelper = new CompoundTintHelper(this);
        this.compoundDrawablesHelper = compoundTintHelper;
        compoundTintHelper.loadFromAttributes(attributeSet, android.R.attr.buttonStyleToggle);
        // Going through the getter creates the emoji helper if nothing has yet.
        getEmojiTextViewHelper().loadFromAttributes(attributeSet, android.R.attr.buttonStyleToggle);
    }

    /**
     * Created on first call, so callers get a helper even before the constructor body reaches its
     * own call.
     */
    private EmojiTextHelper getEmojiTextViewHelper() {
        if (this.emojiTextViewHelper == null) {
            this.emojiTextViewHelper = new EmojiTextHelper(this);
        }
        return this.emojiTextViewHelper;
    }

    @Override // android.widget.TextView, android.view.View
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        // The fields are assigned only after the super constructor returns, so state callbacks
        // from it can see null helpers.
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        CompoundTintHelper compoundTintHelper = this.compoundDrawablesHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTints();
        }
    }

    /**
     * Returns null while no background helper exists.
     */
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintMode();
        }
        return null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        // The compound helper is dereferenced without a null check, so this assumes construction
        // has finished.
        return this.compoundDrawablesHelper.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundDrawablesHelper.getCompoundDrawableTintMode();
    }

    @Override // android.widget.TextView
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        // Super runs first, then the emoji helper receives the same flag.
        getEmojiTextViewHelper().setAllCaps(z);
    }

    @Override // android.view.View
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        // may run from the super constructor before the helper exists
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    @Override // android.view.View
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(i);
        }
    }

    @Override // android.widget.TextView
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        // Reapplies the tint so the newly set drawables pick it up.
        CompoundTintHelper compoundTintHelper = this.compoundDrawablesHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTints();
        }
    }

    @Override // android.widget.TextView
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        CompoundTintHelper compoundTintHelper = this.compoundDrawablesHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTints();
        }
    }

    public void setEmojiCompatEnabled(boolean z) {
        getEmojiTextViewHelper().setEnabled(z);
    }

    @Override // android.widget.TextView
    public void setFilters(InputFilter[] inputFilterArr) {
        // The emoji helper may add to or wrap the filters; super receives whatever array it
        // returns.
        super.setFilters(getEmojiTextViewHelper().getFilters(inputFilterArr));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            // The call is silently ignored while the helper does not exist.
            backgroundTintHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(mode);
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        CompoundTintHelper compoundTintHelper = this.compoundDrawablesHelper;
        compoundTintHelper.setCompoundDrawableTintList(colorStateList);
        // Stores the tint and then applies it, so the change shows at once instead of waiting for
        // the next state change.
        compoundTintHelper.applyCompoundDrawablesTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        CompoundTintHelper compoundTintHelper = this.compoundDrawablesHelper;
        compoundTintHelper.setCompoundDrawableTintMode(mode);
        // Same store-then-apply order as for the tint list.
        compoundTintHelper.applyCompoundDrawablesTints();
    }
}
