/*
 * Holds a fixed value together with a replaceable MediaTimeline tag, which getDescriptor returns.
 */
package unnamed;

public final class SimpleHolder implements ValueHolder2 {
    public final Object value;
    public MediaTimeline tag;

    public SimpleHolder(Object obj, MediaTimeline tag) {
        this.value = obj;
        this.tag = tag;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final MediaTimeline getDescriptor() {
        return tag;
    }
}
