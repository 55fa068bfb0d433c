/*
 * Field accessor for list fields reached by raw offset through UnsafeFields. A list can be flagged
 * immutable, and reads and merges swap an immutable list for a larger copy from fromIndex before
 * it is changed. The copy is written back to the same offset.
 */
package unnamed;

import java.util.List;

public final class ProtoListSchema extends FieldAccessor {
    @Override // unnamed.FieldAccessor
    public final void putObject(long j, Object obj) {
        ((AbstractList2) ((ImmutableList2) UnsafeFields.ACCESSOR.getObject(j, obj))).isMutable = false;
    }

    @Override // unnamed.FieldAccessor
    public final void putObjectAt(Object obj, long j, Object obj2) {
        // getObject takes the offset before the object, while setObject takes the object first.
        ImmutableList2 immutableListQ = (ImmutableList2) UnsafeFields.ACCESSOR.getObject(j, obj2);

        ImmutableList2 immutableListQ2 = (ImmutableList2) UnsafeFields.ACCESSOR.getObject(j, obj);
        int size = immutableListQ2.size();
        int size2 = immutableListQ.size();
        if (size > 0 && size2 > 0) {
            ImmutableList2 immutableListQ3 = immutableListQ2;
            if (!((AbstractList2) immutableListQ2).isMutable) {
                immutableListQ3 = immutableListQ2.fromIndex(size + size2);
            }
            immutableListQ3.addAll(immutableListQ);
            immutableListQ = immutableListQ3;
        } else if (size > 0) {
            immutableListQ = immutableListQ2;
        }
        UnsafeFields.setObject(obj, j, immutableListQ);
    }

    @Override // unnamed.FieldAccessor
    public final List getList(Object obj, long j) {
        ImmutableList2 immutableListQ = (ImmutableList2) UnsafeFields.ACCESSOR.getObject(j, obj);
        if (((AbstractList2) immutableListQ).isMutable) {
            return immutableListQ;
        }
        int size = immutableListQ.size();
        // The capacity argument doubles the size, or is 10 for an empty list. Example: size 4
        // gives fromIndex(8).
        ImmutableList2 immutableListQ2 = immutableListQ.fromIndex(size == 0 ? 10 : size + size);
        UnsafeFields.setObject(obj, j, immutableListQ2);
        return immutableListQ2;
    }
}
