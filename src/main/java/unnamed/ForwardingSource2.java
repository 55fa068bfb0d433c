/*
 * A final BaseCache subclass that only hands its CacheConfig2 to the parent constructor.
 */
package unnamed;

public final class ForwardingSource2 extends BaseCache {
    public ForwardingSource2(CacheConfig2 cacheConfig) {
        super(cacheConfig);
    }
}
