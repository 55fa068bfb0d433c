/*
 * An immutable record of an item, a position and a count. isForced is worked out once, from the
 * item alone: it is true only for a TrackGroupInfo2 whose own isForced is set.
 */
package unnamed;

public final class SourceInfo
{
    public final TimedItem item;
    public final long position;
    public final int count;
    public final boolean isForced;

    public SourceInfo(TimedItem item, long position, int count)
    {
        this.item = item;
        this.position = position;
        this.count = count;
        isForced = item instanceof TrackGroupInfo2 && (( TrackGroupInfo2)item).isForced;
    }
}
