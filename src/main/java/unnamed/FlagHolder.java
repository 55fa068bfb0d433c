/*
 * Bundles several single-method callbacks in one class. The interface method called, and for
 * provideValue the kind field, picks the behaviour. provideValue reads one measurement
 * configuration value per kind. createMac returns a javax.crypto Mac, optionally from a given
 * provider. accept sends a binder request to the app set service, and the answer comes back
 * through a callback that holds the task source. provideComponent returns a new ComponentInstance.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.Mac;

public final class FlagHolder implements ValueProvider, ComponentFactory2, PairConsumer, EngineFactory {

    /**
     * Kind discriminant
     */
    public final int kind;
    /**
     * One shared instance per provideValue case. Kind 7, like any value above 6, takes the default
     * branch.
     */
    public static final FlagHolder FLAG_0 = new FlagHolder(0);
    public static final FlagHolder FLAG_1 = new FlagHolder(1);
    public static final FlagHolder FLAG_2 = new FlagHolder(2);
    public static final FlagHolder FLAG_3 = new FlagHolder(3);
    public static final FlagHolder FLAG_4 = new FlagHolder(4);
    public static final FlagHolder FLAG_5 = new FlagHolder(5);
    public static final FlagHolder FLAG_6 = new FlagHolder(6);
    public static final FlagHolder FLAG_7 = new FlagHolder(7);

    @Override
    public Object provideValue() {
        switch (kind) {
            case 0: {
                List flags = MeasurementFlagRegistry.flags;
                MeasurementConfigHolder.supplier.get();
                // The Long flag value is narrowed by an int cast, which keeps only its low 32
                // bits. Cases 1 and 2 do the same.
                return (int) ((Long) MeasurementConfigFlags.factory.createLong(17, 4L,
                        "measurement.lifetimevalue.max_currency_tracked")
                        .get()).longValue();
            }
            case 1: {
                List flags = MeasurementFlagRegistry.flags;
                TestFlagsHolder.supplier.get();
                return (int) ((Long) TestFlags.factory.createLong(3, -2L,
                        "measurement.test.int_flag")
                        .get()).longValue();
            }
            case 2: {
                List flags = MeasurementFlagRegistry.flags;
                MeasurementConfigHolder.supplier.get();
                return (int) ((Long) MeasurementConfigFlags.factory.createLong(26, 7L,
                        "measurement.rb.attribution.client.min_ad_services_version")
                        .get()).longValue();
            }
            case 3: {
                List flags = MeasurementFlagRegistry.flags;
                MeasurementConfigHolder.supplier.get();
                return (String) MeasurementConfigFlags.factory.createString(13,
                        "measurement.rb.attribution.event_params",
                        "value|currency")
                        .get();
            }
            case 4: {
                List flags = MeasurementFlagRegistry.flags;
                MeasurementConfigHolder.supplier.get();
                // For Boolean flags the name comes first, unlike the createLong and createString
                // calls.
                return (Boolean) MeasurementConfigFlags.factory.createBoolean(
                        "measurement.config.notify_trigger_uris_on_backgrounded", 31, true)
                        .get();
            }
            case 5: {
                List flags = MeasurementFlagRegistry.flags;
                // Cases 5 to 7 read a static enabled supplier on a toggle class instead of
                // building a flag by name.
                FeatureToggle toggle = (FeatureToggle) FeatureToggleHolder.instance.supplier.value;
                return (Boolean) FeatureToggle.enabled.get();
            }
            case 6: {
                List flags = MeasurementFlagRegistry.flags;
                RolloutFlag toggle = (RolloutFlag) RolloutFlagHolder.instance.supplier.value;
                return (Boolean) RolloutFlag.enabled.get();
            }
            default: {
                List flags = MeasurementFlagRegistry.flags;
                ServiceFlag toggle = (ServiceFlag) ServiceFlagHolder.instance.supplier.value;
                return (Boolean) ServiceFlag.enabled.get();
            }
        }
    }

    public FlagHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createMac(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup, which throws NoSuchAlgorithmException
        // when no installed provider supports the algorithm.
        if (provider == null) {
            return Mac.getInstance(str);
        } else {
            return Mac.getInstance(str, provider);
        }
    }

    /**
     * Sets kind 9, which no provideValue case names, so provideValue on such an instance takes the
     * default branch.
     */
    public FlagHolder(RegistrarMarker ignored) {
        this.kind = 9;
    }

    @Override
    public void accept(Object o, Object o1) {
        try {
            // If the arguments are not an app set client and a task source, these casts throw
            // ClassCastException, and the catch below rethrows it unchanged.
            RemoteServiceClient client = (AppSetServiceClient) o;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o1;
            AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
            AppSetInfoCallback callback = new AppSetInfoCallback(taskCompletionSource);
            service.getClass();
            Parcel obtain = Parcel.obtain();
            // The remote side checks this token before it reads the rest of the parcel.
            obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int marker = ParcelHelper.marker;
            obtain.writeInt(1);
            // Writes an empty request object.
            ParcelWriter.finishHeader(ParcelWriter.beginHeader(20293, obtain), obtain);
            // The callback holds the task source, so the answer arrives through it rather than
            // through the reply parcel.
            obtain.writeStrongBinder(callback);
            Parcel obtain2 = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a blocking call. readException rethrows any
                // exception the service wrote into the reply.
                service.remote.transact(1, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                // Both parcels go back to the pool even when the transaction throws.
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object provideComponent(ComponentRegistry2 componentRegistry2) {
        Object instance = ComponentInstance.sharedInstance;
        RegistryDependency dependency = (RegistryDependency) componentRegistry2.get(RegistryDependency.class);
        Class<SharedResources> lock = SharedResources.class;
        synchronized (lock) {
            FactoryKey key = new FactoryKey();
            synchronized (lock) {
                if (SharedResources.factoryCache == null) {
                    SharedResources.factoryCache = new KeyedFactory(1);
                }
                CachedEntry entry = (CachedEntry) SharedResources.factoryCache.get(key);
            }
        }
        return new ComponentInstance(0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
