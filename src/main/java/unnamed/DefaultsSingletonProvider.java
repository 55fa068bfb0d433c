/*
 * A shared supplier that wraps a newly built DefaultValues in an InstanceSupplier, and whose get
 * returns that supplier's instance field cast to DefaultValues.
 */
package unnamed;

public final class DefaultsSingletonProvider implements ValueSupplier {
    public static final DefaultsSingletonProvider INSTANCE = new DefaultsSingletonProvider();
    public final InstanceSupplier supplier;

    public DefaultsSingletonProvider() {
        DefaultValues values = new DefaultValues();
        this.supplier = new InstanceSupplier(values);
    }

    @Override
    public final Object get() {
        return (DefaultValues) this.supplier.instance;
    }
}
