/*
 * Saves a view's checked flag alongside the superclass state, writing it as one byte after the
 * parent's data and reading it back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new CreatorFactory2(2);
    public boolean checked;

    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.checked ? (byte) 1 : 0);
    }

    public CheckedSavedState(Parcel parcel) {
        super(parcel);
        // Any nonzero byte reads back as true.
        this.checked = parcel.readByte() != 0;
    }
}
