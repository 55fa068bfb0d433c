/*
 * Immutable pair of an integer control code and a URL that can be written to an Android Parcel and
 * printed as "Ait(controlCode=…,url=…)".
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitInfo implements ShareableContent {

    public static final Parcelable.Creator<AitInfo> CREATOR = new CreatorFactory2(3);
    public final int controlCode;
    public final String url;

    public AitInfo(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return DimenUtil.appendValue(sb, this.url, ")");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The Parcel layout is the url first and then controlCode, so anything that reads it back
        // through CREATOR must read in that same order.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
