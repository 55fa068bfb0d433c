/*
 * Presents a live reversed view of a backing list: element i of the view is element size-1-i of
 * the backing list, and every read or write goes straight through to it. Insert and iterator
 * positions lie between elements and map to size-i instead.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList extends AbstractList {
    public final List backingList;

    public ReversedList(List list) {
        list.getClass();
        this.backingList = list;
    }

    /**
     * Maps a gap position rather than an element; for size 5, position 0 becomes 5 and position 5
     * becomes 0.
     */
    public final int toReversedIndex(int i) {
        int size = this.backingList.size();
        n95.g(i, size);
        return size - i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object obj) {
        this.backingList.add(toReversedIndex(i), obj);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final void clear() {
        this.backingList.clear();
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        List list = this.backingList;
        int size = list.size();
        n95.d(i, size);
        // For size 5, get(0) reads backing index 4 and get(4) reads backing index 0.
        return list.get((size - 1) - i);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        return listIterator();
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        int reversedIndex = toReversedIndex(i);
        // The backing iterator starts at the mapped gap, and ReversedListIterator wraps it.
        final ListIterator listIterator = this.backingList.listIterator(reversedIndex);
        return new ReversedListIterator(this, listIterator);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        List list = this.backingList;
        int size = list.size();
        n95.d(i, size);
        return list.remove((size - 1) - i);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int i, int i2) {
        // Clearing the reversed sublist removes the matching range from the backing list.
        subList(i, i2).clear();
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        List list = this.backingList;
        int size = list.size();
        n95.d(i, size);
        return list.set((size - 1) - i, obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.backingList.size();
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int i, int i2) {
        List list = this.backingList;
        n95.h(i, i2, list.size());
        // For size 5, subList(1, 3) takes backing indexes 2 to 3 and reverses that slice, so view
        // index 1 is backing index 3.
        return ListViews.reverse(list.subList(toReversedIndex(i2), toReversedIndex(i)));
    }
}
