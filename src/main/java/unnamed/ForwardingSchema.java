/*
 * Cache subclass that only passes its config to BaseCache.
 */
package unnamed;

public final class ForwardingSchema extends BaseCache {
    public ForwardingSchema(CacheConfig2 cacheConfig2) {
        super(cacheConfig2);
    }
}
