/*
 * Declares lookups by index and time over a counted set of segments.
 */
package unnamed;

import java.util.List;

public interface SegmentIndex {
    long getTimeUs(int i);

    List getSegments(long j);

    int getSegmentCount();

    int findSegment(long j);
}
