/*
 * Defines one boolean measurement flag, off by default, through the shared flag factory.
 */
package unnamed;

public final class FlagsConfig {

     public static final BooleanFlag disableFirebaseInstanceId = FlagFactory.factory.defineBoolean("measurement.integration.disable_firebase_instance_id", false);
}
