/*
 * Iterator with two modes fixed at construction. Mode 0 walks the set bits of an ImmutableBitSet
 * through a BitSetIterator and returns its elements unchanged. Mode 1 wraps any iterator of
 * Strings and returns each one wrapped in a StringElement.
 */
package unnamed;

import java.util.Iterator;

public final class ConvertingIterator implements Iterator {
    public final int mode;
    public final Iterator source;

    public ConvertingIterator(ImmutableBitSet immutableBitSet) {
        this.mode = 0;
        this.source = new BitSetIterator(immutableBitSet);
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return ((BitSetIterator) this.source).hasNext();
            default:
                return this.source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((BitSetIterator) this.source).next();
            default:
                // A source element that is not a String fails here with ClassCastException.
                return new StringElement((String) this.source.next());
        }
    }

    public ConvertingIterator(Iterator it) {
        this.mode = 1;
        this.source = it;
    }
}
