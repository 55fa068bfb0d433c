/*
 * Builds one of three objects on each get from a module context and a provider, chosen by kind.
 * Kind 0 creates a store through StoreFactory, using the provided dispatcher's scope and a file
 * supplier over the context. Kind 1 wraps the context and a provided LocalStore in a
 * ContextRepository. Any other kind, which the two-argument constructor sets to 2, builds a
 * RemoteRepository from a provided ServiceApi and the module's context.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory2 implements ObjectFactory {
   public final int kind;
   public final SpringDebugger module;
   public final SupplierProvider provider;

   public ProviderFactory2(SupplierProvider provider, SpringDebugger module) {
      this.kind = 2;
      this.provider = provider;
      this.module = module;
   }

   public ProviderFactory2(SpringDebugger module, SupplierProvider provider, int kind) {
      this.kind = kind;
      this.module = module;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      SpringDebugger module = this.module;
      InstanceProvider provider = this.provider;
      switch (kind) {
         case 0: {
            Context context = (Context) module.context;
            DispatcherContext dispatcher = (DispatcherContext) provider.get();
            return StoreFactory.create(
               StoreSerializer.DEFAULT,
               new FallbackHandler(new ValueSupplier(17), 16),
               ScopeUtils.scopeOf(dispatcher),
               new FileSupplier(context, 0)
            );
         }
         case 1: {
            Context context = (Context) module.context;
            LocalStore store = (LocalStore) provider.get();
            return new ContextRepository(context, store);
         }
         default: {
            ServiceApi api = (ServiceApi) provider.get();
            // Here module.context must be a DispatcherContext, whereas kinds 0 and 1 need it to be
            // a Context.
            DispatcherContext dispatcher = (DispatcherContext) module.context;
            return new RemoteRepository(api, dispatcher);
         }
      }
   }
}
