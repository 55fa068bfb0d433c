/*
 * Provider whose get returns the instance held by its InstanceSupplier, which is created once for
 * each provider object. INSTANCE is the shared provider.
 */
package unnamed;

public final class SingletonProvider3 implements Provider2 {
   public static final SingletonProvider3 INSTANCE = new SingletonProvider3();
   public final InstanceSupplier provider = new InstanceSupplier(new ProvidedInstance());

   @Override
   public final Object get() {
      return (ProvidedInstance)this.provider.instance;
   }
}
