/*
 * A Parcelable creator for TextInputSavedState. Both createFromParcel forms rebuild the state from
 * the parcel, and newArray sizes typed arrays for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates TextInputSavedState from a parcel. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<TextInputSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public TextInputSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new TextInputSavedState(parcel, loader);
    }

    @Override
    public TextInputSavedState createFromParcel(Parcel parcel) {
        // The framework called the form that supplies no loader, so this one passes null.
        return new TextInputSavedState(parcel, null);
    }

    @Override
    public TextInputSavedState[] newArray(int size) {
        return new TextInputSavedState[size];
    }
}
