/*
 * Immutable pair of long bounds; no ordering between start and end is checked.
 */
package unnamed;

public final class RangePair {
    public final long start;
    public final long end;

    public RangePair(long j, long j2) {
        this.start = j;
        this.end = j2;
    }
}
