/*
 * Adds two booleans to the base timed item; every other constructor argument passes straight to
 * the superclass.
 */
package unnamed;

public final class TrackGroupInfo2 extends TimedItem {
    public final boolean isForced;
    public final boolean isDefault;

    public TrackGroupInfo2(String trackId, PartItem partItem, long sortChannel, int duration, long size, SchemeData title, String segmentId, String url, long time, long number, boolean sequence, boolean variantId, boolean attributes) {
        super(trackId, partItem, sortChannel, duration, size, title, segmentId, url, time, number, sequence);
        // The variantId argument fills isDefault and attributes fills isForced, so callers must
        // pass them in that order.
        this.isDefault = variantId;
        this.isForced = attributes;
    }
}
