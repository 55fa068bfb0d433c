/*
 * Immutable holder of settings: all six fields are final and set once by the constructor.
 */
package unnamed;

/**
 * Settings of the crash reporting, as built from the fetched settings JSON (see
 * DataHub.buildConfig): when they expire, the session limits, which reports are collected and how
 * on-demand uploads are paced.
 */
public final class CachedSettings {
    public final long expiresAtMillis;
    public final HpkeAeadParams sessionData;
    public final FeatureFlagSet featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    /**
     * Values are stored exactly as given, with no checks, so null references and any numbers are
     * kept.
     */
    public CachedSettings(long expiresAtMillis, HpkeAeadParams sessionData, FeatureFlagSet featureFlags, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
