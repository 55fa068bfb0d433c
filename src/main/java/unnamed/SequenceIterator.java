/*
 * Lazily walks a sequence built from a seed and a step: the first value comes from the source
 * holder, each later value from applying the step to the previous one, and a null result ends it.
 * state is -2 before the seed, -1 when a successor is due, 0 when finished and 1 when nextValue is
 * ready.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator<Object>, ReadOnlyMarker {
    public final SequenceSource source;
    public Object nextValue;
    public int state;

    public SequenceIterator(SequenceSource source) {
        this.source = source;
        this.state = -2;
    }

    public final void computeNext() {
        final Object next;
        int state1 = this.state;
        SequenceSource sequenceSource = this.source;
        if (state1 == -2)
            next = ((SequenceHolder) sequenceSource.source).invoke();
        else {
            SequenceStep fn = sequenceSource.step;
            Object v = this.nextValue;
            v.getClass();
            next = fn.invoke(v);
        }
        nextValue = next;
        state = next == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (this.state < 0) {
            computeNext();
        }

        return this.state == 1;
    }

    @Override
    public Object next() {
        if (this.state < 0) {
            computeNext();
        }
        if (this.state == 0) {
            NoSuchElementReporter.report();
            return null;
        } else {
            Object self = this.nextValue;
            self.getClass();
            // Marks the value as consumed so the next call computes its successor from nextValue.
            this.state = -1;
            return self;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
