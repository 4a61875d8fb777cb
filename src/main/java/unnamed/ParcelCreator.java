/*
 * Parcelable.Creator for ItemListParcelable: createFromParcel hands the parcel to the
 * ItemListParcelable constructor, and newArray allocates a null-filled array of the requested
 * size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates ItemListParcelables from parcels. */
public final class ParcelCreator implements Parcelable.Creator<ItemListParcelable> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ItemListParcelable createFromParcel(Parcel parcel) {
        return new ItemListParcelable(parcel);
    }

    @Override
    public ItemListParcelable[] newArray(int size) {
        return new ItemListParcelable[size];
    }
}
