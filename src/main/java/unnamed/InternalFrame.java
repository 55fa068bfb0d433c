/*
 * Parcelable value holding three strings, domain, description and value, under the fixed name
 * "----" passed to StringParcelable. Equality and hash code cover all three strings, while
 * toString shows only the name, domain and description.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class InternalFrame extends StringParcelable {
    public static final Parcelable.Creator<InternalFrame> CREATOR = new CreatorFactory2(23);
    public final String domain;
    public final String description;
    public final String value;

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other would shift values between fields.
     */
    public InternalFrame(Parcel parcel) {
        super("----");
        String readString = parcel.readString();
        int sdkInt = BuildInfo.SDK_INT;
        this.domain = readString;
        this.description = parcel.readString();
        this.value = parcel.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && InternalFrame.class == obj.getClass()) {
            InternalFrame internalFrame = (InternalFrame) obj;
            return BuildInfo.areEqual(this.description, internalFrame.description) && BuildInfo.areEqual(this.domain, internalFrame.domain) && BuildInfo.areEqual(this.value, internalFrame.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.domain;
        // Starts from 527 (17 * 31) and folds in each string with factor 31, counting null as 0;
        // three null fields give (527 * 31) * 31 = 506447.
        int hashCode = (527 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.description;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.value;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.name + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.value);
    }

    public InternalFrame(String domain, String description, String value) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.value = value;
    }
}
