/*
 * Immutable holder of six values that writes itself to a Parcel as numbered fields 1 to 6 between
 * a start and an end marker. The two arrays are stored by reference, not copied.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTokenState extends v1 {
    public static final Parcelable.Creator<ParcelableTokenState> CREATOR = new ParcelCreator(2);
    public final ParcelableData parcelableData;
    public final boolean enabled;
    public final boolean active;
    public final int[] idList;
    public final int count;
    public final int[] valueList;

    public ParcelableTokenState(ParcelableData parcelableData, boolean enabled, boolean active, int[] idList, int count, int[] valueList) {
        this.parcelableData = parcelableData;
        this.enabled = enabled;
        this.active = active;
        this.idList = idList;
        this.count = count;
        this.valueList = valueList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The returned position is handed to yb5.n at the end, so every field write has to sit
        // between these two calls.
        int start = yb5.m(20293, parcel);
        yb5.g(parcel, 1, parcelableData, i);
        yb5.l(parcel, 2, 4);
        // Booleans are written as the int 1 or 0.
        parcel.writeInt(enabled ? 1 : 0);
        yb5.l(parcel, 3, 4);
        parcel.writeInt(active ? 1 : 0);
        yb5.f(parcel, 4, idList);
        yb5.l(parcel, 5, 4);
        parcel.writeInt(count);
        yb5.f(parcel, 6, valueList);
        yb5.n(start, parcel);
    }
}
