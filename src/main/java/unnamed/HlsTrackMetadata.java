/*
 * Holds a group ID, a name and an immutable list of track entries, and moves them through Android
 * Parcels. The Parcel constructor reads in exactly the order writeToParcel writes: group ID, name,
 * entry count, then each entry. A change on one side must therefore be made on the other. equals
 * and hashCode cover all three fields, and both treat null strings as equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadata implements ShareableContent {
    public static final Parcelable.Creator<HlsTrackMetadata> CREATOR = new CreatorFactory2(18);
    public final String groupId;
    public final String name;
    public final List entries;

    public HlsTrackMetadata(Parcel parcel) {
        this.groupId = parcel.readString();
        this.name = parcel.readString();
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            // Entries are unparcelled with TrackItem's class loader, so each entry must be a type
            // that loader can resolve.
            arrayList.add(parcel.readParcelable(TrackItem.class.getClassLoader()));
        }
        this.entries = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class. TextUtils.equals treats two null strings as equal.
        if (obj != null && HlsTrackMetadata.class == obj.getClass()) {
            HlsTrackMetadata hlsTrackMetadata = (HlsTrackMetadata) obj;
            return TextUtils.equals(this.groupId, hlsTrackMetadata.groupId) && TextUtils.equals(this.name, hlsTrackMetadata.name) && this.entries.equals(hlsTrackMetadata.entries);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.groupId;
        int i = 0;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.name;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Null strings hash as 0. With both strings null and no entries, the result is (0*31+0)*31
        // plus the empty list's hash of 1, giving 1.
        return ((((hashCode * 31) + i) * 31) + this.entries.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        String suffix;
        String str = this.groupId;
        // The name appears only when groupId is set; otherwise the result is just
        // HlsTrackMetadataEntry.
        if (str != null) {
            StringBuilder builder = ErrorLogger4.newBuilder(" [", str, ", ");
            suffix = DimenUtil.finish(builder, this.name, "]");
        } else {
            suffix = "";
        }
        return "HlsTrackMetadataEntry".concat(suffix);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.groupId);
        parcel.writeString(this.name);
        List list = this.entries;
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            // Each entry is cast to Parcelable, so a non-Parcelable element throws
            // ClassCastException here.
            parcel.writeParcelable((Parcelable) list.get(i2), 0);
        }
    }

    public HlsTrackMetadata(String str, List list, String str2) {
        this.groupId = str;
        this.name = str2;
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // reach entries. The parameter order is group ID, entries, name.
        this.entries = Collections.unmodifiableList(new ArrayList(list));
    }
}
