/*
 * An immutable list view that reads count elements from every second slot of a shared array,
 * starting at offset, without copying the array.
 */
package unnamed;

import java.util.Objects;

public final class AlternatingElementsList extends ImmutableListBase {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int count;

    public AlternatingElementsList(Object[] array, int offset, int count) {
        super(1);
        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.count);
        // Elements sit at every second slot after the offset.
        Object element = this.array[index + index + this.offset];
        // A null slot throws NullPointerException instead of being returned. For example, with
        // offset 1, index 2 reads slot 5.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
