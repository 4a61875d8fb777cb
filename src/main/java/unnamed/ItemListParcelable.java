/*
 * Parcelable holding a list of strings and a list of ParcelItem objects.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListParcelable implements Parcelable {
    public static final Creator<ItemListParcelable> CREATOR = new ParcelCreator(3);
    public final ArrayList strings;
    public final ArrayList parcelables;

    public ItemListParcelable(Parcel parcel) {
        this.strings = parcel.createStringArrayList();
        this.parcelables = parcel.createTypedArrayList(ParcelItem.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order, strings before items, must match the read order in the Parcel
        // constructor, or the items would be read from the string data.
        parcel.writeStringList(strings);
        parcel.writeTypedList(parcelables);
    }
}
