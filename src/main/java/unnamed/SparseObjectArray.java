/*
 * Maps int keys to objects in two parallel arrays kept sorted by key and searched by binary
 * search. Slots holding the DELETED sentinel are compacted lazily by gc, which size, valueAt,
 * toString and a put into full arrays run first when needsGc is set. Capacities follow (2^n - 12)
 * / 4, giving 13, then 29, 61 and so on.
 */
package unnamed;

public final class SparseObjectArray implements Cloneable {
    /**
     * get reports a slot holding this marker as absent, and put may reuse it.
     */
    public static final Object DELETED = new Object();
    public boolean needsGc;
    public int[] keys;
    public int size;
    public Object[] values;

    public SparseObjectArray() {
        super();
        this.needsGc = false;
        int exponent;
        // Finds the smallest n with 2^n - 12 of at least 40: n=4 gives 4, n=5 gives 20, n=6 gives
        // 52, so the initial capacity is 52 / 4 = 13.
        for(exponent = 4; true; ++exponent) {
            if(exponent < 32 && 40 > (1 << exponent) - 12) {
                continue;
            }
            break;
        }

        int capacity = ((1 << exponent) - 12) / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final void gc() {
        int count = this.size;
        int[] keys = this.keys;
        Object[] values = this.values;
        int newSize = 0;
        int i;
        // Live entries shift down in order, so keys stay sorted, and each vacated value slot is
        // nulled.
        for(i = 0; i < count; ++i) {
            Object obj = values[i];
            if(obj != SparseObjectArray.DELETED) {
                if(i != newSize) {
                    keys[newSize] = keys[i];
                    values[newSize] = obj;
                    values[i] = null;
                }

                ++newSize;
            }
        }

        this.needsGc = false;
        this.size = newSize;
    }

    public final Object get(int key) {
        Object obj = null;
        // The search covers only the first size keys; a miss and a DELETED slot both return null.
        int index = ArrayUtils.binarySearch(this.keys, this.size, key);
        if(index >= 0) {
            Object value = this.values[index];
            if(value != SparseObjectArray.DELETED) {
                obj = value;
            }
        }

        return obj;
    }

    public final void put(int key, Object value) {
        int index = ArrayUtils.binarySearch(this.keys, this.size, key);
        if(index < 0) {
            // The complement of a negative search result is the insertion point that keeps keys
            // sorted.
            index = ~index;
            int size = this.size;
            if(index < size) {
                Object[] values = this.values;
                // Reusing a DELETED slot at the insertion point keeps the order, because the key
                // before it is smaller and the one at it is larger.
                if(values[index] == SparseObjectArray.DELETED) {
                    this.keys[index] = key;
                    values[index] = value;
                    return;
                }
            }

            // Compaction is tried only when the arrays are full, and the insertion point is
            // recomputed because compaction moves entries.
            if(this.needsGc && size >= this.keys.length) {
                this.gc();
                index = ~ArrayUtils.binarySearch(this.keys, this.size, key);
            }

            size = this.size;
            if(size >= this.keys.length) {
                // Size 13 gives (13 + 1) * 4 = 56, rounded up to 116 and divided by 4, so 29
                // slots.
                int newLength = (size + 1) * 4;
                for(int exponent = 4; exponent < 32; ++exponent) {
                    int candidate = (1 << exponent) - 12;
                    if(newLength <= candidate) {
                        newLength = candidate;
                        break;
                    }
                }

                newLength = newLength / 4;
                int[] newKeys = new int[newLength];
                Object[] newValues = new Object[newLength];
                int[] oldKeys = this.keys;
                System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                Object[] oldValues = this.values;
                System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                this.keys = newKeys;
                this.values = newValues;
            }

            // Entries from the insertion point onward shift right by one to open the slot.
            int moveCount = this.size - index;
            if(moveCount != 0) {
                int[] keys = this.keys;
                int next = index + 1;
                System.arraycopy(keys, index, keys, next, moveCount);
                Object[] values = this.values;
                System.arraycopy(values, index, values, next, this.size - index);
            }

            this.keys[index] = key;
            this.values[index] = value;
            ++this.size;
            return;
        }

        // An existing key, including one whose value is DELETED, has its value replaced in place.
        this.values[index] = value;
    }

    @Override
    public final Object clone() {
        try {
            SparseObjectArray copy = ((SparseObjectArray)super.clone());
            // Each copy gets its own key and value arrays, so puts on one do not affect the other;
            // the stored values themselves are shared.
            copy.keys = (((int[])this.keys.clone()));
            copy.values = ((Object[])this.values.clone());
            return copy;
        }
        catch(CloneNotSupportedException e) {
            // Not reached in practice, since this class implements Cloneable.
            ErrorReporter.report(e);
            return null;
        }
    }

    public final int size() {
        if(this.needsGc) {
            this.gc();
        }
        return this.size;
    }

    /**
     * Valid indexes run from 0 to size() - 1 in ascending key order once deleted slots are
     * compacted away.
     */
    public final Object valueAt(int index) {
        if(this.needsGc) {
            this.gc();
        }
        return this.values[index];
    }

    @Override
    public final String toString() {
        if(this.size() <= 0) {
            return "{}";
        }

        StringBuilder builder = new StringBuilder(this.size * 28);
        builder.append('{');
        for(int i = 0; i < this.size; ++i) {
            if(i > 0) {
                builder.append(", ");
            }

            if(this.needsGc) {
                this.gc();
            }

            builder.append(this.keys[i]);
            builder.append('=');
            Object obj = this.valueAt(i);
            // A map that contains itself prints "(this Map)" instead of recursing without end.
            if(obj != this) {
                builder.append(obj);
            }
            else {
                builder.append("(this Map)");
            }
        }

        builder.append('}');
        return builder.toString();
    }
}
