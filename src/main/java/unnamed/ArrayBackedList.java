/*
 * An immutable list over the first length slots of an array held without copying. It exposes that
 * array and its bounds, so callers can read or copy the elements directly.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends ImmutableArrayBase {
    /**
     * A shared empty instance backed by a zero-length array.
     */
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public ArrayBackedList(Object[] array, int length) {
        super(2);
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length, not the array size, so slots past length are never
        // read.
        BaseAdapter2.checkElementIndex(index, this.length);
        Object element = this.array[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        System.arraycopy(this.array, 0, dst, 0, this.length);
        return this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
