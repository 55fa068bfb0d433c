/*
 * BaseCache subclass that only passes its CacheConfig2 to the parent.
 */
package unnamed;

public final class WrapperCache extends BaseCache {
    public WrapperCache(CacheConfig2 config) {
        super(config);
    }
}
