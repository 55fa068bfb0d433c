/*
 * Immutable value holding start, end and duration in milliseconds plus a minimum and maximum rate.
 * UNSET marks every field as unset. The value can be copied into a TimedRangeBuilder, compared
 * field by field, and rebuilt from a bundle by CREATOR, which falls back to the UNSET values for
 * any missing key.
 */
package unnamed;

public final class TimedRange implements Bundleable {

    /**
     * Each field holds the same sentinel that CREATOR uses as its default, so a bundle with no
     * keys rebuilds an object equal to UNSET.
     */
    public static final TimedRange UNSET =
            new TimedRange(
                    /* startMs= */ -9223372036854775807L,
                    /* endMs= */ -9223372036854775807L,
                    /* durationMs= */ -9223372036854775807L,
                    /* minRate= */ -3.4028235E38F,
                    /* maxRate= */ -3.4028235E38F);

    /**
     * Keys are each field's index written in base 36, so the five keys are "0" to "4".
     */
    public static final String FIELD_START_MS = Integer.toString(0, 36);

    public static final String FIELD_END_MS = Integer.toString(1, 36);

    public static final String FIELD_DURATION_MS = Integer.toString(2, 36);

    public static final String FIELD_MIN_RATE = Integer.toString(3, 36);

    public static final String FIELD_MAX_RATE = Integer.toString(4, 36);

    public TimedRange(long startMs, long endMs, long durationMs, float minRate, float maxRate) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.durationMs = durationMs;
        this.minRate = minRate;
        this.maxRate = maxRate;
    }

    public final long startMs;

    public final long endMs;

    public final long durationMs;

    public final float minRate;

    public final float maxRate;

    public final TimedRangeBuilder toBuilder() {
        TimedRangeBuilder timedRangeBuilder = new TimedRangeBuilder(0);
        timedRangeBuilder.startMs = startMs;
        timedRangeBuilder.endMs = endMs;
        timedRangeBuilder.durationMs = durationMs;
        timedRangeBuilder.minRate = minRate;
        timedRangeBuilder.maxRate = maxRate;
        return timedRangeBuilder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is enough here because the class is final.
        if (!(o instanceof TimedRange)) return false;
        TimedRange that = (TimedRange) o;
        return startMs == that.startMs
                && endMs == that.endMs
                && durationMs == that.durationMs
                && minRate == that.minRate
                && maxRate == that.maxRate;
    }

    @Override
    public final int hashCode() {
        // Each long is folded by XORing its high 32 bits into its low 32 bits before the
        // 31-multiply chain.
        int result = (int) (startMs ^ (startMs >>> 32));
        result = 31 * result + (int) (endMs ^ (endMs >>> 32));
        result = 31 * result + (int) (durationMs ^ (durationMs >>> 32));
        // -0.0f compares equal to 0, so both zeros hash to 0. This keeps the hash consistent with
        // equals, which treats them as the same.
        result = 31 * result + (minRate != 0 ? Float.floatToIntBits(minRate) : 0);
        result = 31 * result + (maxRate != 0 ? Float.floatToIntBits(maxRate) : 0);
        return result;
    }

    public static final BundleableCreator<TimedRange> CREATOR =
            bundle -> {
                return new TimedRange(
                        bundle.getLong(FIELD_START_MS, -9223372036854775807L),
                        bundle.getLong(FIELD_END_MS, -9223372036854775807L),
                        bundle.getLong(FIELD_DURATION_MS, -9223372036854775807L),
                        bundle.getFloat(FIELD_MIN_RATE, -3.4028235E38F),
                        bundle.getFloat(FIELD_MAX_RATE, -3.4028235E38F));
            };
}
