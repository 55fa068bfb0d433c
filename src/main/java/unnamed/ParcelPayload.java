/*
 * Holds a timestamp, a duration, a flag, an extras bundle and a label, and writes them into a
 * Parcel as one block of numbered fields. Reading a payload back goes through the shared CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayload extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelPayload> CREATOR =
            new FlagOverridesCreator(19);

    public final long timestamp;

    public final long duration;

    public final boolean enabled;

    public final Bundle extras;

    public final String label;

    public ParcelPayload(
            long timestamp,
            long duration,
            boolean enabled,
            Bundle extras,
            String label
    ) {

        this.timestamp = timestamp;
        this.duration = duration;
        this.enabled = enabled;
        this.extras = extras;
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields 1 to 3 get explicit headers whose size matches the payload, 8 for each long and 4
        // for the boolean written as an int. The bundle and string helpers take their own field
        // ids, 7 and 8. endBlock receives the start value returned here, after all fields.
        int start = ParcelWriter.startBlock(20293, dest);
        ParcelWriter.writeFieldHeader(dest, 1, 8);
        dest.writeLong(timestamp);

        ParcelWriter.writeFieldHeader(dest, 2, 8);
        dest.writeLong(duration);

        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(enabled ? 1 : 0);

        ParcelWriter.writeBundle(dest, 7, extras);
        ParcelWriter.writeString(dest, 8, label);
        ParcelWriter.endBlock(start, dest);
    }
}
