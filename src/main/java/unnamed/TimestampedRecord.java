/*
 * Parcelable record of a timestamp, a count and a duration, written in the SafeParcelable field
 * layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimestampedRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimestampedRecord> CREATOR = new FlagOverridesCreator(9);
    public final long timestamp;
    public final int count;
    public final long duration;

    /**
     * Constructor order is timestamp, duration, then count, unlike the field order.
     */
    public TimestampedRecord(long j, long j2, int i) {
        this.timestamp = j;
        this.count = i;
        this.duration = j2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int m = SafeParcelWriter.beginHeader(20293, parcel);
        // Each header carries the field id and the byte size of the value written next: 8 for a
        // long, 4 for an int.
        SafeParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timestamp);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        SafeParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.duration);
        SafeParcelWriter.finishHeader(m, parcel);
    }
}
