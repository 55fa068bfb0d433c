/*
 * Iterable that pairs a source with a ValueMapper and delegates the iteration to an iterator
 * chosen by which constructor ran. A DispatchTask4 source gets a SequenceIterator, and an
 * IterableSource source gets a MappingIterator. Each iterator receives this object itself.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterable implements IterableSource {
    public final Object source;
    public final ValueMapper transform;
    // selects which iterator iterator() hands out
    public final int field;

    public TransformingIterable(IterableSource source, ValueMapper transform) {
        this.field = 1;
        this.source = source;
        this.transform = transform;
    }

    public TransformingIterable(DispatchTask4 source, ValueMapper transform) {
        this.field = 0;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch(this.field) {
        case 0:
            return new SequenceIterator(this);
        default:
            return new MappingIterator(this);
        }
    }
}
