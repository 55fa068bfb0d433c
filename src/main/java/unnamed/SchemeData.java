/*
 * Parcelable set of ExoPlayer DRM scheme entries with an optional MIME type, held in the order
 * produced by the class's own comparator so that equality and hashing see a normalized order. The
 * varargs and list constructors hand a copied or freshly built array to the in-place sort. The
 * Parcel constructor keeps entries in the order they were written. withMimeType returns a variant
 * with another type that shares the same entries.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class SchemeData implements Comparator, Parcelable {
    public static final Parcelable.Creator<SchemeData> CREATOR = new Parcelable.Creator<SchemeData>() {
        @Override
        public SchemeData createFromParcel(Parcel parcel) {
            return new SchemeData(parcel);
        }

        @Override
        public SchemeData[] newArray(int size) {
            return new SchemeData[size];
        }
    };
    /**
     * Filled lazily by hashCode; 0 means not yet computed.
     */
    public int cachedHash;
    public final String mimeType;
    public final DrmInitData.SchemeData[] schemeList;
    public final int schemeCount;

    public SchemeData(Parcel parcel) {
        this.mimeType = parcel.readString();
        // Entries arrive in the order writeToParcel wrote them and are not sorted again.
        DrmInitData.SchemeData[] schemeItemArr = (DrmInitData.SchemeData[]) parcel.createTypedArray(DrmInitData.SchemeData.CREATOR);
        int i = Util.SDK_INT;
        this.schemeList = schemeItemArr;
        this.schemeCount = schemeItemArr.length;
    }

    /**
     * A type equal to the current one (null-safe) returns this; otherwise the new instance shares
     * this entry array without copying it.
     */
    public final SchemeData withMimeType(String str) {
        if (Util.areEqual(this.mimeType, str)) {
            return this;
        }
        return new SchemeData(str, false, this.schemeList);
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        DrmInitData.SchemeData schemeItem = (DrmInitData.SchemeData) obj;
        DrmInitData.SchemeData schemeItem2 = (DrmInitData.SchemeData) obj2;
        UUID uuid = C.COMMON_PSSH_UUID;
        if (uuid.equals(schemeItem.uuid)) {
            return uuid.equals(schemeItem2.uuid) ? 0 : 1;
        }
        return schemeItem.uuid.compareTo(schemeItem2.uuid);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SchemeData schemeData = (SchemeData) obj;
        // The arrays compare element by element in their stored order.
        return Util.areEqual(this.mimeType, schemeData.mimeType) && Arrays.equals(this.schemeList, schemeData.schemeList);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A computed hash of 0 can't be told apart from "not computed", so it is worked out again
        // on each call.
        if (this.cachedHash == 0) {
            String str = this.mimeType;
            this.cachedHash = ((str == null ? 0 : str.hashCode()) * 31) + Arrays.hashCode(this.schemeList);
        }
        return this.cachedHash;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mimeType);
        parcel.writeTypedArray(this.schemeList, 0);
    }

    public SchemeData(DrmInitData.SchemeData... schemeItemArr) {
        this(null, true, schemeItemArr);
    }

    public SchemeData(String str, boolean z, DrmInitData.SchemeData... schemeItemArr) {
        this.mimeType = str;
        // Cloning keeps the in-place sort from reordering the caller's array; when z is false, the
        // given array itself is sorted and kept.
        if (z) {
            schemeItemArr = (DrmInitData.SchemeData[]) schemeItemArr.clone();
        }
        this.schemeList = schemeItemArr;
        this.schemeCount = schemeItemArr.length;
        Arrays.sort(schemeItemArr, this);
    }

    public SchemeData(String str, ArrayList arrayList) {
        // toArray yields a fresh array, so no clone is needed before sorting.
        this(str, false, (DrmInitData.SchemeData[]) arrayList.toArray(new DrmInitData.SchemeData[0]));
    }
}
