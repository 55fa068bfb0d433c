/*
 * Eager singleton provider that builds one DefaultFlags2 when the class loads and, from get,
 * returns the supplier's instance cast to DefaultFlags2.
 */
package unnamed;

public final class TnSingletonProvider implements Provider3
{
    public static final TnSingletonProvider INSTANCE;
    public final InstanceSupplier provider;
    
    static {
        INSTANCE = new TnSingletonProvider();
    }
    
    public TnSingletonProvider() {
        super();
        final DefaultFlags2 defaultFlags2 = new DefaultFlags2();
        this.provider = new InstanceSupplier(defaultFlags2);
    }
    
    @Override
    public final Object get() {
        return (DefaultFlags2)this.provider.instance;
    }
}
