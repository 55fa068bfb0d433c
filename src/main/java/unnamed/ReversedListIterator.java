/*
 * Shows a delegate ListIterator in reverse order: next() steps the delegate back, previous() steps
 * it forward, and indices are mapped through the parent ReversedList. nextCalled records whether
 * an element has been returned since the last add or remove; remove and set need it to be true.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator
{
    public final ListIterator delegate;
    public boolean nextCalled;
    public final ReversedList parent;

    public ReversedListIterator(ReversedList parent, ListIterator delegate)
    {
        this.delegate = delegate;
        this.parent = parent;
    }

    @Override
    public final void add(Object obj)
    {
        // Delegate add leaves its cursor after the new element, where reversed next() would return
        // it. Stepping back once puts the element on the previous() side, as ListIterator.add
        // requires.
        ListIterator listIterator = delegate;
        listIterator.add(obj);
        listIterator.previous();
        nextCalled = false;
    }

    @Override
    public final boolean hasNext()
    {
        return delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious()
    {
        return delegate.hasNext();
    }

    @Override
    public final Object next()
    {
        ListIterator listIterator = delegate;
        if(listIterator.hasPrevious())
        {
            // Set here and in previous(), and cleared by add and remove.
            nextCalled = true;
            return listIterator.previous();
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex()
    {
        ListIterator listIterator = delegate;
        int i = listIterator.nextIndex();
        ReversedList reversedList = parent;
        return reversedList.toReversedIndex(i);
    }

    @Override
    public final Object previous()
    {
        ListIterator listIterator = delegate;
        if(listIterator.hasNext())
        {
            nextCalled = true;
            return listIterator.next();
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex()
    {
        int i = nextIndex();
        // In reversed order the previous index is one less than the next index, found through the
        // parent mapping.
        return i - 1;
    }

    @Override
    public final void remove()
    {
        String string = "no calls to next() since the last call to remove()";
        boolean called = nextCalled;
        // Refuses to remove unless an element was returned since the last add or remove.
        Preconditions.checkStateWithMessage(string, called);
        ListIterator listIterator = delegate;
        listIterator.remove();
        nextCalled = false;
    }

    @Override
    public final void set(Object obj)
    {
        // Without a prior next() or previous() there is no element to replace, so control goes to
        // the throw helper.
        boolean called = nextCalled;
        if(called)
        {
            delegate.set(obj);
            return;
        }
        CallbackDispatcher2.throwIllegalState();
    }
}
