/*
 * Iterator over at most one value, held in element, with hasElement saying whether that value is
 * still pending; callers set both fields directly.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementIterator implements Iterator {
    public boolean hasElement;
    public Object element;

    @Override
    public final boolean hasNext() {
        return this.hasElement;
    }

    @Override
    public final Object next() {
        // next does not check hasElement. It clears both fields, so the value is handed out once
        // and later calls return null.
        Object obj = this.element;
        this.element = null;
        this.hasElement = false;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove() is not supported by this iterator");
    }
}
