/*
 * ArrayList that clears its owner's childrenCache before each overridden mutation, so the owner
 * sees the change and rebuilds the cache. Reads pass straight through. Mutators not overridden
 * here, such as removeIf, sort and replaceAll, are not intercepted by this class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class TrackedArrayList<T> extends ArrayList<T> {

    public final NodeContainer owner;

    public TrackedArrayList(NodeContainer nodeContainer, int i) {
        // The int is only the initial capacity; the list starts empty.
        super(i);
        this.owner = nodeContainer;
    }

    // Any structural change drops the owner's cached copy
    public final void invalidateCache() {
        // The cache is cleared before the change, so even if the super call then throws, for
        // example IndexOutOfBoundsException, the cache is gone while the list is unchanged.
        this.owner.childrenCache = null;
    }

    @Override
    public final boolean add(T t) {
        invalidateCache();
        return super.add(t);
    }

    @Override
    public final boolean addAll(Collection<? extends T> collection) {
        invalidateCache();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        invalidateCache();
        super.clear();
    }

    @Override
    public final T remove(int i) {
        invalidateCache();
        return super.remove(i);
    }

    @Override
    public final void add(int i, T t) {
        invalidateCache();
        super.add(i, t);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        invalidateCache();
        return super.removeAll(collection);
    }

    @Override
    public final boolean addAll(int i, Collection<? extends T> collection) {
        invalidateCache();
        return super.addAll(i, collection);
    }

    @Override
    public final boolean remove(Object obj) {
        // This clears the cache even when the object is absent and nothing changes; removeAll and
        // retainAll behave the same way when they return false.
        invalidateCache();
        return super.remove(obj);
    }

    @Override
    public final void removeRange(int i, int i2) {
        invalidateCache();
        super.removeRange(i, i2);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        invalidateCache();
        return super.retainAll(collection);
    }

    @Override
    public final T set(int i, T t) {
        // Replacing an element counts as a change, even though the size stays the same.
        invalidateCache();
        return super.set(i, t);
    }
}
