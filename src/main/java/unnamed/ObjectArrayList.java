/*
 * Array-backed list of objects. elements holds the values in slots 0 to size-1 and may be longer
 * than size. Each mutator first calls ensureMutable, checks the index where one is given, and
 * increments modCount. EMPTY_LIST is a shared zero-length list built immutable.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends ProtoListBase implements RandomAccess {
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    // === CONSTRUCTOR ===
    public ObjectArrayList(Object[] elements, int size, boolean mutable) {
        this.mutable = mutable;
        this.elements = elements;
        this.size = size;
    }

    // === METHODS (ADD) ===
    @Override
    public void add(int i, Object obj) {
        ensureMutable();
        // Insertion accepts i == size, which appends; checkIndex, used by the other indexed
        // methods, rejects it.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.size);
        }
        int currentSize = this.size;
        Object[] array = this.elements;
        if (currentSize < array.length) {
            // With spare capacity, the tail shifts right by one in place to open slot i.
            System.arraycopy(array, i, array, i + 1, currentSize - i);
        } else {
            // A full array grows by half plus one, for example 10 to 16 or 0 to 1. The head and
            // tail are copied around the gap at i.
            int newCapacity = ((currentSize * 3) / 2) + 1;
            Object[] grown = new Object[newCapacity];
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public boolean add(Object obj) {
        ensureMutable();
        int currentSize = this.size;
        Object[] array = this.elements;
        if (currentSize == array.length) {
            // Uses the same growth rule as insertion, so a full list of 4 grows to capacity 7.
            this.elements = Arrays.copyOf(array, ((currentSize * 3) / 2) + 1);
        }
        Object[] target = this.elements;
        int position = this.size;
        this.size = position + 1;
        target[position] = obj;
        this.modCount++;
        return true;
    }

    // === METHODS (INDEX VALIDATION) ===
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.size);
        }
    }

    public final ObjectArrayList copyWithCapacity(int i) {
        // The new capacity must hold every current element, and the copy is always mutable
        // whatever this list's flag is.
        if (i >= this.size) {
            return new ObjectArrayList(Arrays.copyOf(this.elements, i), this.size, true);
        }
        ArgumentErrors.raise();
        return null;
    }

    @Override
    public Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object result = array[i];
        int currentSize = this.size;
        // Removing the last element needs no shift.
        if (i < currentSize - 1) {
            System.arraycopy(array, i + 1, array, i, (currentSize - i) - 1);
        }
        this.size--;
        this.modCount++;
        return result;
    }

    @Override
    public Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object oldValue = array[i];
        array[i] = obj;
        this.modCount++;
        return oldValue;
    }

    @Override
    public int size() {
        return this.size;
    }
}
