/*
 * Adds nothing to BaseCache; it only passes its config to the superclass constructor.
 */
package unnamed;

public final class SavedStateViewModelWrapper extends BaseCache {
   public SavedStateViewModelWrapper(CacheConfig2 config) {
      super(config);
   }
}
