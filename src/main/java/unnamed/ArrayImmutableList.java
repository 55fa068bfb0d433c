/*
 * Immutable list over the first length slots of an array that it stores without copying. The base
 * constructor gets 1, and the internal-array accessors expose slots 0 to length.
 */
package unnamed;

public final class ArrayImmutableList extends BaseImmutableList {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * The caller's array is kept as is, so later changes to it show through this list. Slots past
     * length are ignored.
     */
    public ArrayImmutableList(Object[] array, int length) {
        super(1);
        this.elements = array;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] dest) {
        int length = this.length;
        Object[] internalArray = this.elements;
        System.arraycopy(internalArray, 0, dest, 0, length);
        return length;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.length);
        Object obj = this.elements[index];
        // Throws NullPointerException if the slot holds null.
        obj.getClass();
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
