/*
 * Two-way ListIterator over an ImmutableList that rejects add and set. cursor is the index of the
 * next element, from 0 to size: next reads at cursor and then advances, while previous steps back
 * and then reads. size is captured once, in the constructor.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItr extends AbstractListIterator implements ListIterator {
    public final int size;
    public int cursor;
    public final ImmutableList list;

    public ListItr(ImmutableList list, int i) {
        super(0);
        int size = list.size();
        // The start index may equal size, which puts the cursor after the last element.
        Preconditions.checkPositionIndex(i, size);
        this.size = size;
        this.cursor = i;
        this.list = list;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        // Compares against the size fixed at construction, not list.size().
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        int i = this.cursor;
        if (i < this.size) {
            this.cursor = i + 1;
            return elementAt(i);
        }
        // On exhaustion a missing element is reported; the null is returned only if the reporter
        // returns normally.
        NoSuchElementReporter.reportNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        int i = this.cursor;
        if (i > 0) {
            // With cursor 2, previous moves to 1 and returns element 1, so a following next
            // returns it again.
            int i2 = i - 1;
            this.cursor = i2;
            return elementAt(i2);
        }
        NoSuchElementReporter.reportNoSuchElement();
        return null;
    }
}
