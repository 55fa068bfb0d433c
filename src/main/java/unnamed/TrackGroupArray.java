/*
 * Holds an immutable, ordered list of track groups, with lookup by index or by group, value
 * equality and a lazily cached hash. The constructor copies the given groups and checks every pair
 * for equal groups. A duplicate is logged as an error instead of thrown, so duplicates are still
 * kept.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

public final class TrackGroupArray implements Bundleable {
    public static final TrackGroupArray EMPTY;
    public static final String FIELD_TRACKS;
    public int cachedHashCode;
    public final ImmutableList trackGroups;
    public final int length;

    static {
        EMPTY = new TrackGroupArray();
        int i = Util.SDK_INT;
        // Integer.toString(0, 36) is "0", so FIELD_TRACKS is the string "0".
        FIELD_TRACKS = Integer.toString(0, 36);
    }

    public TrackGroupArray(TrackGroup... groupsArray) {
        TrackGroup[] mGroups = groupsArray;
        this.trackGroups = ImmutableList.copyOf(mGroups);
        this.length = mGroups.length;
        // Each pair is compared once because j starts past i, so n groups cost n(n-1)/2 equals
        // calls; for example, 4 groups take 6.
        for (int i = 0; i < this.trackGroups.size(); i++) {
            for (int j = i + 1; j < this.trackGroups.size(); j++) {
                if (this.trackGroups.get(i).equals(this.trackGroups.get(j))) {
                    FontXmlParser.logErrorWithThrowable("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    public final TrackGroup getTrackGroup(int n) {
        return (TrackGroup) this.trackGroups.get(n);
    }

    public final int indexOf(TrackGroup pGroups) {
        int n = this.trackGroups.indexOf(pGroups);
        if (n >= 0) {
            return n;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                Class<?> other = TrackGroupArray.class;
                if (other == object.getClass()) {
                    TrackGroupArray mGroups = (TrackGroupArray) object;
                    return this.length == mGroups.length && this.trackGroups.equals(mGroups.trackGroups);
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A value of 0 marks the hash as not yet computed, so a list whose hash is 0 is rehashed
        // on every call. The result stays the same because the list is immutable.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = trackGroups.hashCode();
        }
        return this.cachedHashCode;
    }
}
