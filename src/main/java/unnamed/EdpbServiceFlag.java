/*
 * Defines one boolean config flag under the key shown, off by default.
 */
package unnamed;

public final class EdpbServiceFlag {
   public static final ConfigFlag edpbServiceEnabled = FlagFactory.INSTANCE.booleanFlag("measurement.edpb.service", false);
}
