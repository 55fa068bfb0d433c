/*
 * Collects elements in a growable array for subclasses to build collections from. add and addAll
 * grow the array through ensureCapacity, which sizes it with newCapacity. ensureCapacity also
 * copies the array whenever isArrayShared is set, so a shared array is copied before anything is
 * written into it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollectionBuilder {
    public Object[] contents;
    public boolean isArrayShared;
    public int size;

    public ImmutableCollectionBuilder(int i) {
        Checks.checkNonnegative(i, "initialCapacity");
        this.contents = new Object[i];
        this.size = 0;
    }

    /**
     * Returns the current capacity i when it already holds i2. Otherwise it grows by half plus
     * one, e.g. 10 becomes 16 for i2 11. If that is still short, it takes the smallest power of
     * two at least i2, e.g. 64 for i2 40. A negative i2 means the required size overflowed, and
     * fail is called. A grown capacity that overflows becomes Integer.MAX_VALUE.
     */
    public static int newCapacity(int i, int i2) {
        if (i2 < 0) {
            DebugToaster.fail("cannot store more than MAX_VALUE elements");
            return 0;
        } else if (i2 <= i) {
            return i;
        } else {
            int i3 = i + (i >> 1) + 1;
            if (i3 < i2) {
                i3 = Integer.highestOneBit(i2 - 1) << 1;
            }
            return i3 < 0 ? Integer.MAX_VALUE : i3;
        }
    }

    public abstract ImmutableCollectionBuilder append(Object obj);

    public final void add(Object obj) {
        // Rejects null with a NullPointerException before the array or size changes.
        obj.getClass();
        ensureCapacity(1);
        Object[] objArr = this.contents;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
    }

    public final void addAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            // A Collection is pre-sized once. An ArrayCopyingCollection then writes straight into
            // contents and returns the new size, skipping append for each element.
            ensureCapacity(((Collection) iterable).size());
            if (iterable instanceof ArrayCopyingCollection) {
                ArrayCopyingCollection collection = (ArrayCopyingCollection) iterable;
                this.size = collection.copyInto(this.size, this.contents);
                return;
            }
        }
        for (Object append : iterable) {
            append(append);
        }
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.contents;
        int newCapacity = newCapacity(objArr.length, this.size + i);
        if (newCapacity > objArr.length || this.isArrayShared) {
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.isArrayShared = false;
        }
    }
}
