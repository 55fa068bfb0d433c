/*
 * Creates event backends by name on first request and caches them. The resolver finds a factory
 * for the name, and the factory builds the backend from the stored context and the two clocks.
 * Later calls return the cached instance. The whole lookup runs under the registry's lock, so
 * concurrent callers asking for the same name get a single backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class CachingBackendRegistry {
   public final HashMap backends;
   public final BackendDependencies backendConfig;
   public final BackendFactoryResolver factoryLookup;

   public CachingBackendRegistry(Context context, BackendDependencies dependencies) {
      BackendFactoryResolver resolver = new BackendFactoryResolver(context, 24);
      this.backends = new HashMap();
      this.factoryLookup = resolver;
      this.backendConfig = dependencies;
   }

   public final EventBackend getBackend(String name) {
      synchronized (this) {
         if (!this.backends.containsKey(name)) {
            CctBackendFactory factory = this.factoryLookup.findFactory(name);
            // An unknown name returns null and nothing is cached, so the factory lookup runs again
            // on the next call for that name.
            if (factory == null) {
               return null;
            }
            BackendDependencies dependencies = this.backendConfig;
            Context context = (Context) dependencies.context;
            EventClock wallClock = (EventClock) dependencies.wallClock;
            EventClock monotonicClock = (EventClock) dependencies.monotonicClock;
            EventBackend backend = factory.create(new BackendContext(context, wallClock, monotonicClock, name));
            this.backends.put(name, backend);
            return backend;
         }
         return (EventBackend) this.backends.get(name);
      }
   }
}
