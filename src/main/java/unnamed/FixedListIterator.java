/*
 * Read-only cursor that moves both ways over a FixedList. position is the index that next() would
 * return. The list size is taken once at construction, so hasNext checks against that saved size,
 * not the list's current size. add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class FixedListIterator extends AbstractListIterator implements ListIterator {
    public final int size;
    public int position;
    public final FixedList list;

    public FixedListIterator(FixedList fixedList, int i2) {
        super(1);
        int size = fixedList.size();
        // Start positions from 0 to size inclusive are accepted. A start equal to size puts the
        // cursor after the last element: with size 3 and i2 3, hasNext is false and hasPrevious is
        // true.
        if (i2 < 0 || i2 > size) {
            IndexChecks.fail(IndexMessages.positionIndexMessage(i2, size, "index"));
            throw null;
        }
        this.size = size;
        this.position = i2;
        this.list = fixedList;
    }

    public final Object elementAt(int i2) {
        return this.list.get(i2);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return elementAt(this.position++);
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return elementAt(--this.position);
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
