/*
 * Immutable description of a Lottie trim path: start, end and offset properties, an int type and a
 * hidden flag. createContent turns it into a CompositeObserver for the given layer and ignores the
 * drawable; the name parameter is not stored.
 */
package unnamed;

public final class TrimPathSpec implements ContentFactory
{
    public final TransformProperty start;
    public final boolean hidden;
    public final TransformProperty offset;
    public final int type;
    public final TransformProperty end;
    
    public TrimPathSpec(final String name, final int type, final TransformProperty start, final TransformProperty end, final TransformProperty offset, final boolean hidden) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
    
    @Override
    public final Content createContent(final LottieDrawable drawable, final BaseLayer layer) {
        return new CompositeObserver(layer, this);
    }
    
    @Override
    public final String toString() {
        // The text covers start, end and offset only.
        return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
    }
}
