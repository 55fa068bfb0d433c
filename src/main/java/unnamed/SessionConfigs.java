/*
 * Immutable value of five nullable session settings: enabled flag, sampling rate, timeout, cache
 * duration and cache update time. A serializer builds it through the constructor that takes a
 * bitmask of the fields it saw, which refuses input that lacks any of the five. Code can also
 * build it directly through the constructor without the mask. equals, hashCode and toString cover
 * all five fields in the same order, so two configs with equal values are interchangeable as map
 * keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    /**
     * Single shared companion instance, created when the class loads.
     */
    public static final SessionConfigsCompanion Companion = new SessionConfigsCompanion();
    public final Boolean sessionsEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionTimeoutSeconds;
    public final Integer cacheDurationSeconds;
    public final Long cacheUpdatedTimeSeconds;

    public SessionConfigs(int seen, Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
        // 0x1f is five set bits, one per field. A seen value of 0x0f lacks the fifth bit and fails
        // the check, while 0x3f passes because bits above the fifth are masked off.
        if (0x1f != (seen & 0x1f)) {
            MissingFieldErrors.throwMissingFields(seen, 0x1f, SessionConfigsSerializer.INSTANCE.getDescriptor());
            // Keeps the constructor from finishing with missing fields even if the call above
            // returns, since throw null raises NullPointerException.
            throw null;
        }
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
    }

    /**
     * Accepts any combination of nulls without checking.
     */
    public SessionConfigs(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionConfigs)) return false;
        SessionConfigs that = (SessionConfigs) other;
        // areEqual treats two nulls as equal and null against a value as unequal. Otherwise it
        // uses equals, so a NaN rate equals NaN, but 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.sessionsEnabled, that.sessionsEnabled)) return false;
        if (!Intrinsics.areEqual(this.sessionSamplingRate, that.sessionSamplingRate)) return false;
        if (!Intrinsics.areEqual(this.sessionTimeoutSeconds, that.sessionTimeoutSeconds)) return false;
        if (!Intrinsics.areEqual(this.cacheDurationSeconds, that.cacheDurationSeconds)) return false;
        if (!Intrinsics.areEqual(this.cacheUpdatedTimeSeconds, that.cacheUpdatedTimeSeconds)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields add 0, so all-null gives 0. With only sessionsEnabled set to TRUE, its hash
        // 1231 is multiplied by 31 four more times: 1231 × 923521 = 1136854351. Larger sums wrap
        // around in int arithmetic.
        int result = 0;
        result = (result * 31) + (this.sessionsEnabled != null ? this.sessionsEnabled.hashCode() : 0);
        result = (result * 31) + (this.sessionSamplingRate != null ? this.sessionSamplingRate.hashCode() : 0);
        result = (result * 31) + (this.sessionTimeoutSeconds != null ? this.sessionTimeoutSeconds.hashCode() : 0);
        result = (result * 31) + (this.cacheDurationSeconds != null ? this.cacheDurationSeconds.hashCode() : 0);
        result = (result * 31) + (this.cacheUpdatedTimeSeconds != null ? this.cacheUpdatedTimeSeconds.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "SessionConfigs(sessionsEnabled=" + this.sessionsEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionTimeoutSeconds=" + this.sessionTimeoutSeconds + ", cacheDurationSeconds=" + this.cacheDurationSeconds + ", cacheUpdatedTimeSeconds=" + this.cacheUpdatedTimeSeconds + ")";
    }
}
