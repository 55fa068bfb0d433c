/*
 * Holds slow-motion segments that the constructor checks are in order and do not overlap. Equality
 * and hash use only the segment list, and parceling writes the list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Slow motion data for a media file.
 */
public final class SlowMotionData implements ShareableContent {

    /** The slow motion segments; each one starts no earlier than the previous one ends. */
    public final ArrayList segments;

    public SlowMotionData(ArrayList segments) {
        this.segments = segments;
        boolean overlapping = false;
        // An empty list passes. A segment may start exactly where the previous one ends: [0,100]
        // then [100,200] passes, but [0,100] then [50,200] makes checkArgument fail.
        if (!segments.isEmpty()) {
            long lastEndTimeMs = ((MotionSegment) segments.get(0)).endTimeMs;
            for (int i = 1; i < segments.size(); i++) {
                if (((MotionSegment) segments.get(i)).startTimeMs < lastEndTimeMs) {
                    overlapping = true;
                    break;
                }
                lastEndTimeMs = ((MotionSegment) segments.get(i)).endTimeMs;
            }
        }
        Validators.checkArgument(!overlapping);
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + segments;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SlowMotionData that = (SlowMotionData) other;
        // Equality and hashCode both depend only on segments, which keeps them consistent with
        // each other.
        return segments.equals(that.segments);
    }

    @Override
    public final int hashCode() {
        return segments.hashCode();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(segments);
    }

    /**
     * Building instances back from a Parcel is delegated to CreatorFactory.
     */
    public static final Parcelable.Creator<SlowMotionData> CREATOR = new CreatorFactory(16);

}
