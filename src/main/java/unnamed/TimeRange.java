package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRange extends BaseRecord {

    public final long startTime;
    public final long endTime;

    public static final Parcelable.Creator<TimeRange> CREATOR = new CreatorFactory(26);

    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Reads a 33-bit time value when the flag bit 0x80 is set and adds the offset to it,
     * wrapped to 33 bits.
     *
     * @param offset Value added to the time read
     * @param reader ByteReader from which the time is read
     * @return The time value, or -9223372036854775807L when the flag bit is not set
     */
    public static long readTimestamp(long offset, ByteReader reader) {
        long l = reader.readUnsignedByte();
        if ((l & 0x80) != 0) {
            // Bit 0 of the flag byte becomes bit 32 of the time. For example, flag 0x81, int
            // 0xFFFFFFFF and offset 1 give 0x200000000, which the mask wraps to 0.
            return 0x1ffffffffL & (((l & 1) << 32 | reader.readUnsignedInt()) + offset);
        }
        return -9223372036854775807L;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Start is written before end, so CREATOR must read them back in that order.
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
    }
}
