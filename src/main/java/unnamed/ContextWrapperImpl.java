/*
 * Passes its cache configuration straight to BaseCache and adds nothing of its own.
 */
package unnamed;

public final class ContextWrapperImpl extends BaseCache {
    public ContextWrapperImpl(CacheConfig2 config) {
        super(config);
    }
}
