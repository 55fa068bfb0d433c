/*
 * Pairs a track group with one boolean per track; the array is stored as given, not copied, so
 * later writes to it show through.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * One track group of the player's current tracks: the group and, per track, whether it is
 * selected.
 */
public final class FlaggedGroup {
    public final TrackGroup trackGroup;
    public final boolean[] flags;

    public FlaggedGroup(TrackGroup trackGroup, boolean[] flags) {
        this.trackGroup = trackGroup;
        this.flags = flags;
    }
}
