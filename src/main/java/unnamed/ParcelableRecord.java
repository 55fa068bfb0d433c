/*
 * Record of titles, an image, timing values, a URL and three RecordPart parts. It can be copied
 * field by field or written to a Parcel in SafeParcelWriter's tagged-field layout, and CREATOR
 * rebuilds it from a parcel. Each field is written under its own id from 2 to 12, and reading must
 * use the same ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new FlagOverridesCreator(11);
    public String title;
    public String subtitle;
    public RecordImage image;
    public long duration;
    public boolean isLive;
    public String url;
    public final RecordPart header;
    public long position;
    public RecordPart extra;
    public final long size;
    public final RecordPart footer;

    public ParcelableRecord(ParcelableRecord mediaQueueRecord) {
        // A null source is rejected before any field is read. References are assigned, so the copy
        // shares the image and part objects with the source.
        PreconditionUtils.checkNotNull(mediaQueueRecord);
        this.title = mediaQueueRecord.title;
        this.subtitle = mediaQueueRecord.subtitle;
        this.image = mediaQueueRecord.image;
        this.duration = mediaQueueRecord.duration;
        this.isLive = mediaQueueRecord.isLive;
        this.url = mediaQueueRecord.url;
        this.header = mediaQueueRecord.header;
        this.position = mediaQueueRecord.position;
        this.extra = mediaQueueRecord.extra;
        this.size = mediaQueueRecord.size;
        this.footer = mediaQueueRecord.footer;
    }

    public ParcelableRecord(String title, String subtitle, RecordImage image, long duration, boolean isLive, String url, RecordPart header, long position, RecordPart extra, long size, RecordPart footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.duration = duration;
        this.isLive = isLive;
        this.url = url;
        this.header = header;
        this.position = position;
        this.extra = extra;
        this.size = size;
        this.footer = footer;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Returns the start position that finishObjectHeader uses to close the object; every field
        // write must come between the two calls.
        int struct = SafeParcelWriter.beginObjectHeader(20293, parcel);
        SafeParcelWriter.writeString(parcel, 2, this.title);
        SafeParcelWriter.writeString(parcel, 3, this.subtitle);
        // The write flags n are passed on to each nested parcelable.
        SafeParcelWriter.writeParcelable(parcel, 4, this.image, n);
        long duration = this.duration;
        // Primitive fields get an explicit header of field id and byte length: 8 for each long, 4
        // for the boolean.
        SafeParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(duration);
        // The boolean travels as an int, 1 for true and 0 for false.
        int isLive = this.isLive ? 1 : 0;
        SafeParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(isLive);
        SafeParcelWriter.writeString(parcel, 7, this.url);
        SafeParcelWriter.writeParcelable(parcel, 8, this.header, n);
        long position = this.position;
        SafeParcelWriter.writeHeader(parcel, 9, 8);
        parcel.writeLong(position);
        SafeParcelWriter.writeParcelable(parcel, 10, this.extra, n);
        // size is written the same way as the other longs, under id 11 with 8 bytes.
        SafeParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(this.size);
        SafeParcelWriter.writeParcelable(parcel, 12, this.footer, n);
        SafeParcelWriter.finishObjectHeader(struct, parcel);
    }
}
