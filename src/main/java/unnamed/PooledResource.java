/*
 * Wrapper around another resource that defers clearing while locked. clear marks it recycled and,
 * once it is unlocked, clears the inner resource and returns the wrapper to the shared POOL. get,
 * getType and size delegate to the wrapped resource.
 */
package unnamed;

public final class PooledResource implements ValueHolder3, Poolable {
    public static final ViewModelProvider POOL = PoolFactory.create(20, new ServiceHub(14));
    public final StateVerifier stateVerifier = new StateVerifier();
    public ValueHolder3 resource;
    /**
     * While true, clear only sets recycled; unlock then finishes the clear.
     */
    public boolean locked;
    public boolean recycled;

    public final synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!locked)
            throw new IllegalStateException("Already unlocked");
        locked = false;
        // A clear requested while locked runs now.
        if (recycled)
            clear();
    }

    @Override
    public final synchronized void clear() {
        stateVerifier.throwIfRecycled();
        recycled = true;
        if (!locked) {
            // The inner resource is cleared and dropped before release, so a reused wrapper starts
            // with no resource.
            resource.clear();
            resource = null;
            POOL.release(this);
        }
    }

    @Override
    public final Class getType() {
        return resource.getType();
    }

    @Override
    public final Object get() {
        return resource.get();
    }

    @Override
    public final int size() {
        return resource.size();
    }

    @Override
    public final StateVerifier getStateVerifier() {
        return stateVerifier;
    }
}
