/*
 * Immutable set holding exactly one non-null element. Membership uses equals, and the hash is the
 * element's own hash, as the set hash contract requires for one element. Iteration, the list view
 * and the array copy each yield that single element.
 */
package unnamed;

public final class SingletonImmutableSet extends TrackTypeSet
 {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        // getClass() throws NullPointerException for a null element, so construction rejects null.
        element.getClass();
        this.element = element;
    }

    @Override
    public final ImmutableList4 createAsList() {
        return ImmutableList4.of(this.element);
    }

    @Override
    public final boolean contains(Object target) {
        return this.element.equals(target);
    }

    @Override
    public final int copyIntoArray(int i, Object[] array) {
        // Writes at offset i and returns the next free index; for example, i = 3 fills array[3]
        // and returns 4.
        array[i] = this.element;
        return i + 1;
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final AbstractListIterator iterator()
    {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }
}
