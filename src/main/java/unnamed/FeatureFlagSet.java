/*
 * Immutable value of three independent booleans, set once through the constructor and read through
 * public final fields.
 */
package unnamed;

/**
 * Which crash-reporting data is collected: crash reports, ANR reports and build ids.
 */
public final class FeatureFlagSet {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureFlagSet(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
