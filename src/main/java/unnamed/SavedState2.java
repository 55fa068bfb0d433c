/*
 * Saves a selected index alongside the base saved state so it survives a parcel round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class SavedState2 extends SavedStateBase {
    public static final Parcelable.Creator<SavedState2> CREATOR = new ParcelableCreator(1);
    public final int selectedIndex;

    public SavedState2(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // The int is read after the base state because writeToParcel writes the base first;
        // changing either order would misread the parcel.
        this.selectedIndex = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.selectedIndex);
    }

    public SavedState2(int selectedIndex) {
        // Starts from the empty base state, so only the index carries data.
        super(AbsSavedState.EMPTY_STATE);
        this.selectedIndex = selectedIndex;
    }
}
