/*
 * Base for a source that pairs a ranged URI with start and end offsets. resolveSource ignores the
 * request and returns the stored URI.
 */
package unnamed;

public abstract class RangedSource {
    public final RangedUri source;
    public final long startOffset;
    public final long endOffset;

    public RangedSource(RangedUri rangedUri, long startOffset, long endOffset) {
        this.source = rangedUri;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public RangedUri resolveSource(BaseRequest baseRequest) {
        return this.source;
    }
}
