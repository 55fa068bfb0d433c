/*
 * Writes selected and pending positions into the cached instance; each setter calls ensureMutable
 * first, then casts instance to PositionMessage and sets the value.
 */
package unnamed;

public final class PositionPresenter extends BaseCache {

    public final void setSelectedPosition(int position) {
        // Must come before the write below, which assumes instance is a PositionMessage.
        ensureMutable();
        ((PositionMessage) instance).setSelectedPosition(position);
    }

    public final void setPendingPosition(int position) {
        ensureMutable();
        ((PositionMessage) instance).setPendingPosition(position);
    }

    public PositionPresenter(BaseCacheConfig cacheConfig) {
        super(cacheConfig);
    }
}
