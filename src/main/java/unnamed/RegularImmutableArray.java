/*
 * Array-backed list in which only the first size slots belong to the list, so the array may be
 * longer than the list. size and f both report that count, and EMPTY wraps a zero-length array.
 */
package unnamed;

public final class RegularImmutableArray extends f85 {
    public static final RegularImmutableArray EMPTY = new RegularImmutableArray(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int size;

    public RegularImmutableArray(Object[] objArr, int i) {
        super(0);
        this.elements = objArr;
        this.size = i;
    }

    /** Copies the elements into the given array and returns their count. */
    @Override
    public final int c(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.size;
        // The destination is filled from index 0 and must hold at least size slots, or arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int f() {
        return this.size;
    }

    @Override
    public final int g() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against size rather than the array length, so slots beyond size
        // cannot be reached.
        FieldUpdaterBase.checkIndex(i, this.size);
        Object obj = this.elements[i];
        // getClass() throws NullPointerException on a null slot, so get never returns null.
        obj.getClass();
        return obj;
    }

    /** Returns the backing array. */
    @Override
    public final Object[] h() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
