/*
 * Read-only iterator that passes each element of the transformer's source through its transform as
 * next is called, so mapping is lazy and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final TransformingIterable mapper;
    public final Iterator sourceIterator;

    public MappingIterator(TransformingIterable transformingIterable) {
        this.mapper = transformingIterable;
        // The source is cast to IterableSource, throwing ClassCastException for any other type.
        this.sourceIterator = ((IterableSource) transformingIterable.source).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.mapper.transform.invoke(this.sourceIterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
