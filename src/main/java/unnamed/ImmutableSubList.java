/*
 * Read-only window onto a parent ImmutableBaseList that shares the parent's backing array instead
 * of copying it. Index i here is index i + offset in the parent. Nested subList calls go straight
 * to the parent with shifted bounds, so views do not stack.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableBaseList {
    public final transient int length;
    public final ImmutableBaseList parent;
    public final transient int offset;

    public ImmutableSubList(ImmutableBaseList immutableBaseList, int i, int i2) {
        super(2);
        this.parent = immutableBaseList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // Checks against length, not the parent size, so an index past the window fails even if
        // the parent has an element there.
        BaseAdapter2.checkIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // With the parent starting at 2, offset 3 and length 4, the window covers array slots 5 up
        // to 9, end exclusive.
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final ImmutableBaseList subList(int i, int i2) {
        BaseAdapter2.checkRange(i, i2, this.length);
        ImmutableBaseList immutableBaseList = this.parent;
        int i3 = this.offset;
        // With offset 3, subList(1, 2) becomes parent.subList(4, 5).
        return immutableBaseList.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
