/*
 * A cache whose title is the name of its inherited message, cast to StringFieldMessage.
 */
package unnamed;

public final class TitleViewHolder extends BaseCache {

    public final String getTitle() {
        return ((StringFieldMessage) message).getName();
    }

    public TitleViewHolder(CacheConfig2 cacheConfig2) {
        super(cacheConfig2);
    }
}
