/*
 * A Parcelable record of a UUID, an int and two Bundles, built either from a navigation entry or
 * from a Parcel. writeToParcel writes the UUID as a string, then the int, then both bundles, and
 * the Parcel constructor reads them back in that same order, so changing either order breaks
 * restoring.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public final class u82 implements Parcelable {
    public static final Parcelable.Creator<u82> CREATOR = new StateCreator(6);
    public final UUID a;
    public final int b;
    public final Bundle c;
    public final Bundle d;

    public u82(androidx.navigation.a entry) {
        this.a = entry.f;
        this.b = entry.b.getId();
        this.c = entry.c;
        Bundle bundle = new Bundle();
        this.d = bundle;
        entry.e.b(bundle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.a.toString());
        parcel.writeInt(this.b);
        parcel.writeBundle(this.c);
        parcel.writeBundle(this.d);
    }

    public u82(Parcel parcel) {
        // UUID.fromString fails on a missing or malformed string, so the Parcel must come from
        // writeToParcel.
        this.a = UUID.fromString(parcel.readString());
        this.b = parcel.readInt();
        this.c = parcel.readBundle(u82.class.getClassLoader());
        this.d = parcel.readBundle(u82.class.getClassLoader());
    }
}
