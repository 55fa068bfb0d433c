/*
 * Hands out, through one shared instance, the single MeasurementFlags object created with the
 * supplier and held by its delegate.
 */
package unnamed;

public final class SingletonSupplier implements Provider3 {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final InstanceSupplier delegate = new InstanceSupplier(new MeasurementFlags());

    @Override
    public final Object get() {
        return (MeasurementFlags) delegate.instance;
    }

}
