/*
 * Defines one boolean measurement flag under the key shown, off by default.
 */
package unnamed;

public final class SessionStitchingFlag {
   public static final BooleanFlag sessionStitchingEnabled = FlagFactory.INSTANCE.booleanFlag("measurement.session_stitching_token_enabled", false);
}
