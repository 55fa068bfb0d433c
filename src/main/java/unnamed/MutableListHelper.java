package unnamed;

public final class MutableListHelper {
    /**
     * Returns the list stored at {@code offset} in {@code obj}, first replacing it with a
     * larger copy when its flag is not set.
     */
    public static MutableObjectList ensureMutableList(long offset, Object obj) {
        MutableObjectList mutableObjectList = (MutableObjectList) UnsafeHelper.unsafe.getObject(offset, obj);
        if (!((ImmutableBase) mutableObjectList).immutable) {
            int size = mutableObjectList.size();
            // An empty list grows to capacity 10, any other list doubles; for example, size 6
            // becomes 12.
            if (size == 0) {
                size = 10;
            } else {
                size *= 2;
            }
            MutableObjectList copyWithCapacity = ((ObjectArrayList) mutableObjectList).copyWithCapacity(size);
            // The copy replaces the field at offset, so later reads of that field get the new
            // list.
            UnsafeHelper.putObject(obj, offset, copyWithCapacity);
            return copyWithCapacity;
        }
        return mutableObjectList;
    }
}
