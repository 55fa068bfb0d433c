/*
 * Immutable record of a timeline key, a count and a timestamp in milliseconds.
 */
package unnamed;

public final class ScheduledEntry {

    public final MediaTimeline key;

    public final int count;

    public final long timestampMillis;

    public ScheduledEntry(MediaTimeline key, int count, long timestampMillis) {
        this.key = key;
        this.count = count;
        this.timestampMillis = timestampMillis;
    }

}
