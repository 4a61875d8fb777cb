package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One saved back-stack entry of an ItemListParcelable; carries no data of its own. */
public final class ParcelItem implements Parcelable {
    public static final Creator<ParcelItem> CREATOR = new Creator<ParcelItem>() {
        @Override
        public ParcelItem createFromParcel(Parcel parcel) {
            return new ParcelItem();
        }

        @Override
        public ParcelItem[] newArray(int size) {
            return new ParcelItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
