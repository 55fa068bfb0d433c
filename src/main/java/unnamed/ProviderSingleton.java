/*
 * A shared Provider3 whose get returns, as a Resource, the instance held by an InstanceSupplier
 * created around a new Resource.
 */
package unnamed;

public final class ProviderSingleton implements Provider3 {
  public final InstanceSupplier provider;
  public static final ProviderSingleton instance = new ProviderSingleton();

  public ProviderSingleton() {
    Resource DEFAULT_ROOT = new Resource();
    this.provider = new InstanceSupplier(DEFAULT_ROOT);
  }

  @Override
  public final Object get() {
    return (Resource) this.provider.instance;
  }
}
