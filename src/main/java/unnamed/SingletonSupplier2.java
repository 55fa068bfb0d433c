/*
 * Provider3 whose get returns, cast to ConfigValues, the value of an InstanceSupplier built around
 * the one ConfigValues made in the constructor.
 */
package unnamed;

public final class SingletonSupplier2 implements Provider3 {
    public static final SingletonSupplier2 INSTANCE = new SingletonSupplier2();
    public final InstanceSupplier supplier;

    public SingletonSupplier2() {
        ConfigValues instance = new ConfigValues();
        supplier = new InstanceSupplier(instance);
    }

    @Override
    public final Object get() {
        return (ConfigValues) supplier.value;
    }
}
