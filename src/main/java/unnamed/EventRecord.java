/*
 * Immutable event holding a name, an origin, a parameter bundle and start and end times. It
 * converts to and from an EventDetails record and prints as a short summary.
 */
package unnamed;

import android.os.Bundle;

public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long startTime;
    public final long endTime;

    public EventRecord(long startTime, long endTime, Bundle bundle, String name, String origin) {
        this.name = name;
        this.origin = origin;
        this.params = bundle;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static EventRecord fromRecord(EventDetails record) {
        String name = record.name;
        String origin = record.origin;
        Bundle bundle = record.params.toBundle();
        return new EventRecord(record.startTime, record.endTime, bundle, name, origin);
    }

    public final EventDetails toRecord() {
        // The bundle is copied through the Bundle copy constructor before it is wrapped, so the
        // new record does not hold this object's own Bundle instance.
        return new EventDetails(this.name, new EventParams(new Bundle(this.params)), this.origin, this.startTime, this.endTime);
    }

    @Override
    public final String toString() {
        String bundle = this.params.toString();
        String origin = this.origin;
        int length = String.valueOf(origin).length();
        String name = this.name;
        int length2 = String.valueOf(name).length();
        // The capacity is the exact output length: 13 covers "origin=" and ",name=", and 8 covers
        // ",params=". String.valueOf makes a null origin or name count as the four characters of
        // "null".
        StringBuilder sb = new StringBuilder(length + 13 + length2 + 8 + bundle.length());
        sb.append("origin=").append(origin).append(",name=").append(name);
        return sb.append(",params=").append(bundle).toString();
    }
}
