/*
 * Final cache type that passes its configuration unchanged to BaseCache.
 */
package unnamed;

public final class BasicCache extends BaseCache
{
    public BasicCache(final CacheConfig2 cacheConfig)
    {
        super(cacheConfig);
    }
}
