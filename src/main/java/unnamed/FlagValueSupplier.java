/*
 * One class plays two unrelated roles. As a JCA engine factory it returns a KeyFactory for an
 * algorithm name. As a ValueProvider it reads one configuration flag chosen by its ordinal. The
 * nine static instances fix ordinals 0 to 8, and provideValue switches on that ordinal. Cases 0 to
 * 7 first read FlagRegistry.ALL_FLAGS and touch their provider singleton before reading a flag.
 * Ordinal 8, like any ordinal without a case, takes the default branch and reads
 * DefaultFlags.ENABLED.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

public final class FlagValueSupplier implements JcaEngineFactory, ValueProvider
{
    public static final FlagValueSupplier LONG_MAX_QUEUE_TIME = new FlagValueSupplier(0);
    public static final FlagValueSupplier LONG_TEST_FLAG = new FlagValueSupplier(1);
    public static final FlagValueSupplier LONG_INSTANCE_ID_TTL = new FlagValueSupplier(2);
    public static final FlagValueSupplier STRING_ALLOWLIST = new FlagValueSupplier(3);
    public static final FlagValueSupplier INT_MAX_REGISTRATIONS = new FlagValueSupplier(4);
    public static final FlagValueSupplier BOOLEAN_FLAG_TRIGGER = new FlagValueSupplier(5);
    public static final FlagValueSupplier BOOLEAN_FLAG_VENDOR = new FlagValueSupplier(6);
    public static final FlagValueSupplier BOOLEAN_FLAG_SERVICE = new FlagValueSupplier(7);
    public static final FlagValueSupplier BOOLEAN_FLAG_DEFAULT = new FlagValueSupplier(8);
    public final int ordinal;

    public FlagValueSupplier(final int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public Object createKeyFactory(final String s, final Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the platform's default provider lookup; otherwise the algorithm
        // must come from the given provider.
        if (provider == null) {
            return KeyFactory.getInstance(s);
        }
        return KeyFactory.getInstance(s, provider);
    }

    @Override
    public Object provideValue() {
        switch (this.ordinal) {
            // Ordinal 8 has no case of its own and lands here. The supplier value is cast to
            // DefaultFlags before the flag is read, so a value of another type throws
            // ClassCastException. The Boolean flag value is then boxed again into a new Boolean.
            default: {
                final DefaultFlags flags = (DefaultFlags)DefaultFlagsProvider.INSTANCE.supplier.value;
                final boolean booleanValue = (Boolean)DefaultFlags.ENABLED.get();
                return new Boolean(booleanValue);
            }
            case 7: {
                // Reading the static list forces FlagRegistry to be initialised before the
                // provider and its flag are touched.
                final List registry = FlagRegistry.ALL_FLAGS;
                AttributionFlagsProvider.INSTANCE.get();
                // Boolean flag registered with true as its default.
                return AttributionFlags.FACTORY.booleanFlag("measurement.rb.attribution.service.trigger_uris_high_priority", 2, true).get();
            }
            case 6: {
                final List registry = FlagRegistry.ALL_FLAGS;
                final VendorFlags flags = (VendorFlags)VendorFlagsProvider.INSTANCE.supplier.value;
                return VendorFlags.ENABLED.get();
            }
            case 5: {
                final List registry = FlagRegistry.ALL_FLAGS;
                final TriggerFlags flags = (TriggerFlags)TriggerFlagsProvider.INSTANCE.supplier.value;
                return TriggerFlags.ENABLED.get();
            }
            case 4: {
                final List registry = FlagRegistry.ALL_FLAGS;
                UploadFlagsProvider.INSTANCE.get();
                // The long flag, registered with a default of 1000, is narrowed to int, so a value
                // above Integer.MAX_VALUE wraps: 4294967297 becomes 1.
                return (int)(long)UploadFlags.FACTORY.longFlag(24, 1000L, "measurement.rb.max_trigger_registrations_per_day").get();
            }
            case 3: {
                final List registry = FlagRegistry.ALL_FLAGS;
                UploadFlagsProvider.INSTANCE.get();
                // String flag registered with an empty default.
                return UploadFlags.FACTORY.stringFlag(32, "measurement.rb.attribution.app_allowlist", "").get();
            }
            case 2: {
                final List registry = FlagRegistry.ALL_FLAGS;
                UploadFlagsProvider.INSTANCE.get();
                return UploadFlags.FACTORY.longFlag(62, 7200000L, "measurement.redaction.app_instance_id.ttl").get();
            }
            case 1: {
                final List registry = FlagRegistry.ALL_FLAGS;
                TestFlagsProvider.INSTANCE.get();
                // Long flag registered with -1 as its default.
                return TestFlags.FACTORY.longFlag(4, -1L, "measurement.test.long_flag").get();
            }
            case 0: {
                final List registry = FlagRegistry.ALL_FLAGS;
                UploadFlagsProvider.INSTANCE.get();
                return UploadFlags.FACTORY.longFlag(73, 518400000L, "measurement.upload.max_queue_time").get();
            }
        }
    }
}
