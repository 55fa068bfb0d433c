/*
 * Final BaseCache subclass whose constructor only forwards the cache configuration.
 */
package unnamed;

public final class SimpleCache extends BaseCache
{
    public SimpleCache(final CacheConfig2 cacheConfig)
    {
        super(cacheConfig);
    }
}
