/*
 * Parcelable wrapper around a list of items, written in the SafeParcelable layout with the list as
 * field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableItemList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelableCreatorImpl(7);
    public final List items;

    public ParcelableItemList(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader and finishHeader bracket the field writes; the int it returns is passed back
        // so the header can be closed.
        int m = SafeParcelWriter.beginHeader(20293, parcel);
        SafeParcelWriter.writeList(parcel, 1, this.items);
        SafeParcelWriter.finishHeader(m, parcel);
    }
}
