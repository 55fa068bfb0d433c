package unnamed;

/**
 * One track group of the player's current tracks: the group and, per track, whether it is
 * selected.
 */
public final class FlaggedGroup {
    public final TrackGroupId trackGroup;
    public final boolean[] flags;

    public FlaggedGroup(TrackGroupId trackGroup, boolean[] flags) {
        this.trackGroup = trackGroup;
        this.flags = flags;
    }
}
