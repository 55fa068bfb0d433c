/*
 * Eager singleton provider that builds one DefaultConfigs when the class loads and, from get,
 * returns the supplier's instance cast to DefaultConfigs.
 */
package unnamed;

public final class TmSingletonProvider implements Provider3
{
    public static final TmSingletonProvider INSTANCE;
    public final InstanceSupplier provider;
    
    static {
        INSTANCE = new TmSingletonProvider();
    }
    
    public TmSingletonProvider() {
        super();
        final DefaultConfigs defaultConfigs = new DefaultConfigs();
        this.provider = new InstanceSupplier(defaultConfigs);
    }
    
    @Override
    public final Object get() {
        return (DefaultConfigs)this.provider.instance;
    }
}
