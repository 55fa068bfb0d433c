/*
 * Concrete BaseCache that only hands its config to the superclass.
 */
package unnamed;

public final class BaseSubscriberImpl extends BaseCache {
   public BaseSubscriberImpl(CacheConfig2 config) {
      super(config);
   }
}
