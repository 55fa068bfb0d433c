/*
 * Serves a subtitle index with exactly one segment at time zero, holding one cue or none (EMPTY).
 * A time before zero yields segment 0 and no cues; from zero on, findSegment gives -1 and
 * getSegments gives the stored cues.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements SegmentIndex {
    public static final StaticSubtitle EMPTY = new StaticSubtitle();
    public final List cues;

    public StaticSubtitle(CueItem cue) {
        this.cues = Collections.singletonList(cue);
    }

    public StaticSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public final int findSegment(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final long getTimeUs(int index) {
        // Only index 0 exists; any other index fails the state check.
        Validators.checkState(index == 0);
        return 0L;
    }

    @Override
    public final List getSegments(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final int getSegmentCount() {
        return 1;
    }
}
