/*
 * Immutable pairing of a TimeSource with a map from SchedulerKey to BackoffConfig, with
 * value-based equals, hashCode and toString.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {

    public final HashMap values;
    public final TimeSource clock;

    public SchedulerConfig(TimeSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * The delay is baseDelay times 3^(attempt-1) times a factor of at least 1. It is then raised
     * to at least the time since the clock's reading and capped at maxDelay; the key must be in
     * values. For example, base 1000 at attempt 3 gives 9000, and log(10000)/log(2000) is about
     * 1.21, so about 10905 before the cap.
     */
    public final long computeNextDelay(SchedulerKey priority, long nowMs, int attemptNumber) {
        long elapsedTimeMs = nowMs - this.clock.getTime();
        BackoffConfig backoff = (BackoffConfig)this.values.get(priority);
        long initialDelayMs = backoff.baseDelay;
        double factor = Math.max(1.0, Math.log(10000.0) / Math.log((double)((initialDelayMs > 1L ? initialDelayMs : 2L) * (attemptNumber - 1))));
        return Math.min(Math.max((long)(initialDelayMs * Math.pow(3.0, (double)(attemptNumber - 1)) * factor), elapsedTimeMs), backoff.maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig)obj;
            return this.clock.equals(other.clock) && this.values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
