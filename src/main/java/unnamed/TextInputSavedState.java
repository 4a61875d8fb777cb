/*
 * Parcelable saved state for a text input layout. It keeps an error text and the end icon's
 * checked flag alongside the superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.AbsSavedState;

public final class TextInputSavedState extends AbsSavedState {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new SavedStateCreator(6);
    public CharSequence error;
    public boolean endIconChecked;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Fields are read in the order writeToParcel writes them, error first and then the flag.
        // The flag is stored as 1 or 0, and any other int reads as false.
        this.endIconChecked = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.error, parcel, flags);
        parcel.writeInt(this.endIconChecked ? 1 : 0);
    }

    /**
     * Built when saving; error stays null and the flag stays false until they are assigned.
     */
    public TextInputSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
