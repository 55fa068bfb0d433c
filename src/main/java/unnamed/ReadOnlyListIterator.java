/*
 * Bidirectional iterator over a ReadOnlyList that rejects add and set. The cursor index lives in
 * the superclass and is checked against the list size at construction.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends AbstractListIterator implements ListIterator {
    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList readOnlyList, int i) {
        super(readOnlyList);
        this.list = readOnlyList;
        ListCompanion.checkPositionIndex(i, readOnlyList.size());
        this.index = i;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    /**
     * Decrements before reading: from index 2 it returns element 1 and leaves the index at 1. At
     * index 0 it calls the reporter and returns null if that call returns.
     */
    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return this.list.get(i);
        }
        NoSuchElementReporter.report();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start of the list.
        return this.index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
