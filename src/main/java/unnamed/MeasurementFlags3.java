/*
 * Declares one boolean flag obtained from the shared flag provider, with a default of true.
 */
package unnamed;

public final class MeasurementFlags3 {
    public static final BooleanFlag backgroundEngagementFix = FlagProvider.provider.booleanFlag("measurement.client.sessions.enable_fix_background_engagement", true);
}
