/*
 * Presents the keys of an ImmutableArrayMap as a set. Membership is answered by the map, iteration
 * and array copying go through the given list, and the size is the map's size field.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends ImmutableArraySet {

    public final transient ImmutableArrayMap map;
    public final transient AlternatingElementsList list;

    public MapKeySet(final ImmutableArrayMap map, final AlternatingElementsList list) {
        super(1);
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(final Object key) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.map.get(key) != null;
    }

    @Override
    public final int copyIntoArray(final Object[] array) {
        return this.list.copyIntoArray(array);
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at index 0 of the list, so keys come out in the list's order.
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
