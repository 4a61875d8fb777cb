/*
 * An Editable.Factory that wraps the text in a SpannableBuilder when the static editableClass
 * field is set. When that field is null, it falls back to the platform factory.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {
    public static volatile CustomEditableFactory instance;
    public static Class editableClass;
    public static final Object LOCK;

    static {
        LOCK = new Object();
    }

    @Override
    public final Editable newEditable(final CharSequence charSequence) {
        final Class editableClass = CustomEditableFactory.editableClass;
        if (editableClass != null) {
            return new SpannableBuilder(editableClass, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
