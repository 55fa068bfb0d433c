/*
 * Immutable parcelable that pairs a label string with an int count. writeToParcel writes the label
 * and then the count as a raw int, between SafeParcelWriter's opening and closing calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelCountParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelCountParcelable> CREATOR = new FlagOverridesCreator(18);

    public final int count;

    public final String label;

    public LabelCountParcelable(String str, int i) {
        this.label = str;
        this.count = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.m(20293, parcel);
        SafeParcelWriter.h(parcel, 1, this.label);
        SafeParcelWriter.l(parcel, 2, 4);
        parcel.writeInt(this.count);
        SafeParcelWriter.n(start, parcel);
    }
}
