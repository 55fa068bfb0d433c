/*
 * Parcelable record of a start offset, an end offset and a byte payload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedBlob extends BaseRecord {
    public final long startOffset;
    public final long endOffset;
    public final byte[] payload;

    // Parcelable implementation
    public static final Parcelable.Creator<TimedBlob> CREATOR = new CreatorFactory(13);

    public TimedBlob(Parcel parcel) {
        // The read order must match writeToParcel: start, then end, then payload.
        this.startOffset = parcel.readLong();
        this.endOffset = parcel.readLong();
        this.payload = parcel.createByteArray();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startOffset);
        dest.writeLong(endOffset);
        dest.writeByteArray(payload);
    }

    /**
     * The parameters come in the order end, payload, start, unlike the field and parcel order, so
     * callers must not pass start first.
     */
    public TimedBlob(long endOffset, byte[] payload, long startOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.payload = payload;
    }
}
