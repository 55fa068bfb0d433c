/*
 * Wraps a Bundle so it can cross a Parcel: writeToParcel writes the bundle, the Parcel constructor
 * reads it back, and CREATOR is the creator the Parcelable contract looks up.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable implements Parcelable {

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelableCreator(4);

    public final Bundle bundle;

    public BundleParcelable(Parcel parcel, ClassLoader classLoader) {
        Bundle bundle = parcel.readBundle();
        // The loader is set only when both are present; readBundle gives null for a bundle written
        // as null, and the field then stays null.
        if (classLoader != null && bundle != null) {
            bundle.setClassLoader(classLoader);
        }
        this.bundle = bundle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(bundle);
    }
}
