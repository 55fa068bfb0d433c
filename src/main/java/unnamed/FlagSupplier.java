/*
 * Combines a cipher lookup, a comparison of two permission-check results and typed configuration
 * flag reads in one class. Nine shared instances differ only in flagIndex, which provideValue uses
 * to pick one named flag with its default, while getCipher and resolveLibraryState ignore the
 * index. Each flag case first reads its holder's init supplier or instance, then creates or reads
 * the flag on that holder and returns its current value.
 */
package unnamed;

import android.content.Context;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class FlagSupplier implements ValueProvider, CipherFactory, ModuleVersionPolicy, FlagSource {
    /**
     * Each constant's number is the case provideValue selects; index 8 falls through to the
     * default branch.
     */
    public static final FlagSupplier LONG_FLAG_RETRY_TIME = new FlagSupplier(0);
    public static final FlagSupplier STRING_FLAG_TEST = new FlagSupplier(1);
    public static final FlagSupplier LONG_FLAG_BUNDLES = new FlagSupplier(2);
    public static final FlagSupplier STRING_FLAG_ATTRIBUTION_PATH = new FlagSupplier(3);
    public static final FlagSupplier LONG_FLAG_BOOT_DELAY = new FlagSupplier(4);
    public static final FlagSupplier BOOLEAN_FLAG_TRIGGER_URIS = new FlagSupplier(5);
    public static final FlagSupplier BOOLEAN_FLAG_ATTRIBUTION_ENABLED = new FlagSupplier(6);
    public static final FlagSupplier BOOLEAN_FLAG_SERVICE_ENABLED = new FlagSupplier(7);
    public static final FlagSupplier BOOLEAN_FLAG_DEFAULT = new FlagSupplier(8);
    public final int flagIndex;

    public FlagSupplier(int flagIndex) {
        this.flagIndex = flagIndex;
    }

    @Override
    public Object getCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the platform's default provider search, and otherwise the lookup is
        // bound to the given provider; lookup exceptions propagate to the caller.
        if (provider == null) {
            return Cipher.getInstance(transformation);
        }
        return Cipher.getInstance(transformation, provider);
    }

    @Override
    public ModuleSelection resolveLibraryState(Context context, String packageName, FontPermissionChecker granularity) {
        ModuleSelection state = new ModuleSelection();
        // The local result also decides the flag passed to queryPermission: true when it is 0,
        // false otherwise.
        int localState = state.localState = granularity.checkPermission(context, packageName);
        int selection = 1;
        int comparedLocal = 0;
        int remoteState;
        if (localState != 0) {
            remoteState = granularity.queryPermission(context, packageName, false);
            state.remoteState = remoteState;
        } else {
            remoteState = granularity.queryPermission(context, packageName, true);
            state.remoteState = remoteState;
        }
        // 0 when both values are zero, -1 when the local value is at least the remote one, otherwise 1
        int storedLocal = state.localState;
        if (storedLocal == 0) {
            if (remoteState == 0) {
                selection = 0;
                state.selection = selection;
                return state;
            }
        } else {
            comparedLocal = storedLocal;
        }
        // Example: local 3 and remote 5 give 3 < 5, so selection 1; local 0 and remote 2 compare 0
        // with 2 and also give 1; local 4 and remote 4 give -1.
        if (comparedLocal >= remoteState) {
            selection = -1;
        }
        state.selection = selection;
        return state;
    }

    @Override
    public Object provideValue() {
        switch (this.flagIndex) {
            case 0: {
                List flags = ConfigFlags.flags;
                ConfigHolder2Init.supplier.get();
                return (Long) ConfigHolder2.defaultSettings.createLongFlag(77, 1800000L, "measurement.upload.retry_time").get();
            }
            case 1: {
                List flags = ConfigFlags.flags;
                SharedConfigInit.supplier.get();
                return (String) SharedConfig.DEFAULT_SETTINGS.createStringFlag(5, "measurement.test.string_flag", "---").get();
            }
            case 2: {
                List flags = ConfigFlags.flags;
                ConfigHolder2Init.supplier.get();
                // The long flag is narrowed to int: the default 100 yields Integer 100, but a
                // value beyond int range would wrap.
                return Integer.valueOf((int) ((Long) ConfigHolder2.defaultSettings.createLongFlag(3, 100L, "measurement.max_bundles_per_iteration").get()).longValue());
            }
            case 3: {
                List flags = ConfigFlags.flags;
                ConfigHolder2Init.supplier.get();
                return (String) ConfigHolder2.defaultSettings.createStringFlag(58, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion").get();
            }
            case 4: {
                List flags = ConfigFlags.flags;
                ConfigHolder2Init.supplier.get();
                // Same narrowing to int as case 2, with default 90.
                return Integer.valueOf((int) ((Long) ConfigHolder2.defaultSettings.createLongFlag(55, 90L, "measurement.rb.attribution.client.min_time_after_boot_seconds").get()).longValue());
            }
            case 5: {
                List flags = ConfigFlags.flags;
                // Reads the holder's supplier value before the static flag, as cases 6 and the
                // default branch also do.
                TriggerUriFlags flagsInstance = (TriggerUriFlags) TriggerUriFlagsHolder.instance.supplier.value;
                return (Boolean) TriggerUriFlags.flag.get();
            }
            case 6: {
                List flags = ConfigFlags.flags;
                AttributionFlags flagsInstance = (AttributionFlags) AttributionFlagsHolder.instance.supplier.value;
                return (Boolean) AttributionFlags.flag.get();
            }
            case 7: {
                List flags = ConfigFlags.flags;
                ConstantsHolderInit.supplier.get();
                return (Boolean) ConstantsHolder.sharedSpec.createBooleanFlag("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", 4, true).get();
            }
            // Index 8 and any index above 7 land here; the value is returned as a newly boxed
            // Boolean.
            default: {
                DefaultFlags flagsInstance = (DefaultFlags) DefaultFlagsHolder.instance.supplier.value;
                boolean booleanValue = (Boolean) DefaultFlags.flag.get();
                return new Boolean(booleanValue);
            }
        }
    }
}
