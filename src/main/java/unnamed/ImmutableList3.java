/*
 * Read-only, random-access List base that gets its elements from the subclass's size() and get().
 * Search, equality, hashing and iteration are all built on those two calls, and the index-based
 * mutators here throw UnsupportedOperationException. ofArray and subList return the shared
 * RegularImmutableList.EMPTY for zero length, and subList wraps any other partial range in an
 * ImmutableSubList.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList3 extends ImmutableCollectionBase implements List, RandomAccess {

    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * The first i slots of objArr form the list; a count of 0 returns the shared empty list
     * whatever the array holds.
     */
    public static RegularImmutableList ofArray(int i, Object[] objArr) {
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(objArr, i);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.ImmutableCollectionBase
    public int copyInto(Object[] objArr) {
        // Writes from index 0 and returns the count, so objArr needs at least size() slots.
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.List
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof List) {
                List list = (List) obj;
                int size = size();
                if (size == list.size()) {
                    // RandomAccess lists are compared by index; others are walked with iterators,
                    // and an element left over on either side makes the lists unequal.
                    if (list instanceof RandomAccess) {
                        for (int i = 0; i < size; i++) {
                            Object obj2 = get(i);
                            Object obj3 = list.get(i);
                            if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    ImmutableListIterator listIterator = listIterator(0);
                    Iterator it = list.iterator();
                    while (listIterator.hasNext()) {
                        if (it.hasNext()) {
                            Object next = listIterator.next();
                            Object next2 = it.next();
                            if (next != next2 && (next == null || !next.equals(next2))) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                    return !it.hasNext();
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.util.List
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Starts at 1 and multiplies by 31 before adding each element's hash, so a single
            // element with hash 5 gives 31*1+5 = 36; a null element would throw
            // NullPointerException here.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // Null is never reported as present, so contains(null) is false.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        // An index equal to size() is allowed and gives an iterator positioned after the last
        // element.
        if (i < 0 || i > size) {
            BundleableCreator.throwIndexError(Checks.checkIndexMessage(i, size, "index"));
            return null;
        }
        // All empty lists share one iterator over RegularImmutableList.EMPTY.
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public ImmutableList3 subList(int i, int i2) {
        Checks.checkRange(i, i2, size());
        final int i3 = i2 - i;
        // A full-length range can only be 0 to size(), so the list itself is returned; subList(2,
        // 5) on eight elements instead becomes a sub-list at offset 2 with length 3.
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, i, i3);
    }

    public ImmutableList3(int i) {
        super(i);
    }
}
