/*
 * Singleton ValueProvider whose get returns the ProviderDelegate held by the one InstanceSupplier
 * created along with the class.
 */
package unnamed;

public final class CachedProvider implements ValueProvider {
    public static final CachedProvider INSTANCE = new CachedProvider();
    public final InstanceSupplier lazy = new InstanceSupplier(new ProviderDelegate());

    @Override
    public final Object get() {
        return (ProviderDelegate) lazy.value;
    }
}
