/*
 * Parcelable saved state for a search view that adds one isIconified flag after the base class's
 * state. writeToParcel writes the base state and then the flag as a Boolean value, and the parcel
 * constructor reads them in the same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends SavedStateBase {

    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new ParcelableCreator(6);
    public boolean isIconified;

    public SearchViewSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // A null class loader is enough for reading a Boolean; a null or non-Boolean value here
        // fails the unboxing or the cast.
        this.isIconified = ((Boolean) in.readValue((ClassLoader) null)).booleanValue();
    }

    public SearchViewSavedState(Parcelable p) {
        super(p);
    }

    @Override
    public String toString() {
        return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.isIconified + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(Boolean.valueOf(this.isIconified));
    }
}
