/*
 * Immutable width and height pair that sorts by width then height and writes itself to a Parcel in
 * the safe-parcelable field format.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends AbstractSafeParcelable implements Comparable {
    public static final Parcelable.Creator<GenericDimension> CREATOR = new ParcelCreator(0);
    public final int height;
    public final int width;

    public GenericDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by width, then height: (2, 9) sorts before (3, 1), and (3, 1) before (3, 4). A
        // non-GenericDimension argument throws ClassCastException.
        GenericDimension genericDimension2 = (GenericDimension) obj;
        int i = this.width;
        int i2 = genericDimension2.width;
        if (i < i2) {
            return -1;
        }
        if (i > i2) {
            return 1;
        }
        int i3 = this.height;
        int i4 = genericDimension2.height;
        if (i3 >= i4) {
            return i3 > i4 ? 1 : 0;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GenericDimension) {
            GenericDimension genericDimension = (GenericDimension) obj;
            // Each pair of >= and <= checks amounts to equality, so two dimensions are equal
            // exactly when widths and heights match, consistent with compareTo returning 0.
            if (this.width >= genericDimension.width && this.width <= genericDimension.width && this.height >= genericDimension.height && this.height <= genericDimension.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For (2, 3) this gives 65; equal dimensions give equal hashes.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        int i = this.width;
        int i2 = this.height;
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 19 + String.valueOf(i2).length() + 1);
        sb.append("GenericDimension(");
        sb.append(i);
        sb.append(", ");
        sb.append(i2);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Width goes out as field 1 and height as field 2 inside an object header, whose start
        // position finishObjectHeader needs to close it.
        int headerStart = SafeParcelWriter.beginObjectHeader(20293, parcel);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.width);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.height);
        SafeParcelWriter.finishObjectHeader(headerStart, parcel);
    }
}
