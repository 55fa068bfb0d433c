/*
 * Base for components with one-time setup: the constructor counts the instance in the shared
 * handler's initCount, and initialize runs doInitialize once.
 */
package unnamed;

public abstract class InitializableComponent extends MemoryAccessor {
   public boolean initialized;

   public InitializableComponent(ChunkErrorHandler handler) {
      super(handler);
      ((ChunkErrorHandler)this.store).initCount++;
   }

   public final void checkInitialized() {
      if (!this.initialized) {
         BundleHelper.failWithMessage("Not initialized");
      }

   }

   public abstract boolean doInitialize();

   public final void initialize() {
      if (!this.initialized) {
         // A false return counts as success, and only then are activeCount and the flag updated. A
         // true return lets initialize be retried.
         if (!this.doInitialize()) {
            ((ChunkErrorHandler)this.store).activeCount.incrementAndGet();
            this.initialized = true;
         }

      } else {
         BundleHelper.failWithMessage("Can't initialize twice");
      }
   }
}
