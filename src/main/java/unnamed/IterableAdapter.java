/*
 * Turns a source into an Iterator according to kind: 0 iterates an Iterable, 1 wraps a Function22
 * block in an ObservableIterator whose nextStep is a continuation built from the block, and any
 * other value returns the source itself. In that last case every call returns the same Iterator.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements IterableSource {
    public final int kind;
    public final Object source;

    public IterableAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (kind){
            default:
                return (Iterator)source;
            case 1: {
                Function22 block = (Function22)source;
                ObservableIterator iterator = new ObservableIterator();
                iterator.nextStep = CoroutineStarter.createContinuation(block, iterator, iterator);
                return iterator;
            }
            case 0:
                return ((Iterable)source).iterator();
        }

    }
}
