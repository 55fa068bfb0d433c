/*
 * Time source built from a fixed time whose toMediaTime always returns 0 and whose getDurationUs
 * returns -1.
 */
package unnamed;

public final class FixedTimeSource extends BaseTimeSource implements TimelineClock {
    public FixedTimeSource(long time) {
        super(time);
    }

    @Override
    public final long toMediaTime(long j) {
        return 0L;
    }

    @Override
    public final long getDurationUs() {
        return -1L;
    }

}
