/*
 * Defines two boolean flags about storing safelists, both created once when the class loads, from
 * the shared factory in FlagSources with true as the second argument.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final BooleanFlag STORE_NULL_SAFELIST_FLAG;
    public static final BooleanFlag STORE_SAFELIST_FLAG;

    static {
        FlagFactory flagFactory = FlagSources.factory;
        STORE_NULL_SAFELIST_FLAG = flagFactory.createFlag("measurement.service.store_null_safelist", true);
        STORE_SAFELIST_FLAG = flagFactory.createFlag("measurement.service.store_safelist", true);
    }
}
