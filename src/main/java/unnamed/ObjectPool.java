/*
 * Fixed-capacity stack of reusable objects, 256 slots by default: release pushes an instance and
 * acquire pops the most recently released one, or null when empty. release first scans the filled
 * slots by identity and refuses an instance already pooled; when every slot is full it returns
 * false and keeps nothing.
 */
package unnamed;

public class ObjectPool implements InstancePool {
    public int size;
    public final Object[] items;

    public ObjectPool() {
        this.items = new Object[256];
    }

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            ErrorReporter.fail("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[maxPoolSize];
    }

    @Override
    public boolean release(Object instance) {
        int i = 0;
        while (true) {
            int size = this.size;
            Object[] slots = this.items;
            if (i < size) {
                if (slots[i] == instance) {
                    BundleHelper.failWithMessage("Already in the pool!");
                    return false;
                }
                i++;
            } else {
                if (size >= slots.length) {
                    return false;
                }
                slots[size] = instance;
                this.size = size + 1;
                return true;
            }

        }
    }

    @Override
    public Object acquire() {
        Object[] slots = this.items;
        int count = this.size;
        if (count > 0) {
            int last = count - 1;
            Object pooled = slots[last];
            // Clearing the slot keeps the pool from holding an object it has handed out.
            slots[last] = null;
            this.size = last;
            return pooled;
        }
        return null;
    }

    /**
     * Pushes without the duplicate scan; a full pool drops the item silently.
     */
    public void addUnchecked(PoolItem item) {
        int count = this.size;
        Object[] slots = this.items;
        if (count < slots.length) {
            slots[count] = item;
            this.size = count + 1;
        }
    }
}
