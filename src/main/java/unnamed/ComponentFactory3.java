/*
 * Creates one of two components from the process-wide ComponentRegistry, picked by a variant fixed
 * at construction. Variant 0 takes LoggingOptions and builds an OptionalModuleManager from the
 * registry's Context and ComponentSettings, plus an EventTransportHolder made from that context,
 * the options and their library name. Any other variant takes ModuleOptions and first sets up
 * DataTransport with the Context, registering TransportDestination on it. It then returns an
 * MlKitComponent built from Context and ComponentSettings.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ComponentFactory3 extends ComponentFactory {
    public final int variant;

    public ComponentFactory3(int i2) {
        super(5);
        this.variant = i2;
    }

    @Override
    public final Object create(Object obj) {
        switch (this.variant) {
            case 0: {
                LoggingOptions loggingOptions = (LoggingOptions) obj;
                Object instance = OptionalModuleManager.instance;
                ComponentRegistry componentRegistry = ComponentRegistry.getInstance();
                Context context = (Context) ComponentRegistry.getInstance().get(Context.class);
                EventTransportHolder eventTransportHolder = new EventTransportHolder(context, loggingOptions, 0);
                String str = loggingOptions.libraryName;
                Context context2 = (Context) componentRegistry.get(Context.class);
                ComponentSettings componentSettings = (ComponentSettings) componentRegistry.get(ComponentSettings.class);
                return new OptionalModuleManager(context2, componentSettings, eventTransportHolder, str);
            }
            default: {
                ModuleOptions moduleOptions = (ModuleOptions) obj;
                Object instance = MlKitComponent.instance;
                ComponentRegistry componentRegistry = ComponentRegistry.getInstance();
                Context context = (Context) ComponentRegistry.getInstance().get(Context.class);
                ArrayList list = new ArrayList<>();
                TransportSupplier transportSupplier = new TransportSupplier(10);
                TransportDestination destination = TransportDestination.instance;
                // initialize is called with the registry Context before getInstance is used on the
                // next line, so the registration runs only after DataTransport has been given the
                // Context.
                DataTransport.initialize(context);
                DataTransport.getInstance().register(destination);
                TransportDestination.supportedEncodings.contains(new EncodingName("json"));
                list.add(transportSupplier);
                Context context2 = (Context) componentRegistry.get(Context.class);
                ComponentSettings componentSettings = (ComponentSettings) componentRegistry.get(ComponentSettings.class);
                return new MlKitComponent(context2, componentSettings);
            }
        }
    }
}
