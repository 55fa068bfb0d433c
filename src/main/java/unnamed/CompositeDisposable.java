/*
 * Holds many Disposables in an open-addressed hash table and disposes them as a group. dispose
 * detaches the table under the object lock and disposes its contents after releasing the lock. add
 * and remove take the same lock and re-check disposed inside it, so an add that races with dispose
 * cannot slip into a detached table. After dispose, add disposes its argument at once and returns
 * false.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables and offers O(1) add and remove complexity.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first add and set to null by dispose.
     */
    public HashSetTable set;

    /**
     * Volatile so that the unlocked checks in dispose, add and remove see a dispose made on
     * another thread.
     */
    public volatile boolean disposed;


    @Override
    public final void dispose() {
        // Unlocked fast path. The check is repeated inside the lock because another thread may
        // dispose in between.
        if (disposed) {
            return;
        }
        HashSetTable set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = this.set;
            this.set = null;
        }

        // Runs after the lock is released, so a child's dispose that calls back into this
        // container does not run while this lock is held.
        disposeAll(set);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    HashSetTable set = this.set;
                    if (set == null) {
                        set = new HashSetTable();
                        // 32 - numberOfLeadingZeros(15) is 32 - 28 = 4, so capacity is 1 << 4 =
                        // 16. That gives mask 15 and maxSize (int)(0.75 * 16) = 12.
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        set.mask = capacity - 1;
                        set.maxSize = (int) (0.75F * capacity);
                        set.keys = new Object[capacity];
                        this.set = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is disposed. The argument is disposed instead of being
        // kept, and false is returned.
        d.dispose();
        return false;
    }

    @Override
    public final boolean remove(Disposable d) {
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (!disposed) {
                HashSetTable set = this.set;
                if (set != null) {
                    Object[] keys = set.keys;
                    int mask = set.mask;
                    // Open-addressing lookup with linear probing
                    int hash = d.hashCode() * -1640531527;
                    // The scrambled hash has its high half folded into the low half and is then
                    // masked. With mask 15 this keeps 4 bits, giving a start slot from 0 to 15.
                    int pos = (hash ^ hash >>> 16) & mask;
                    Object current = keys[pos];
                    if (current != null) {
                        if (!current.equals(d)) {
                            do {
                                // Linear probing steps to the next slot and wraps at mask. An
                                // empty slot ends the chain, meaning d is not held.
                                pos = pos + 1 & mask;
                                current = keys[pos];
                                if (current == null) {
                                    return false;
                                }
                            } while (!current.equals(d));
                            set.removeEntry(keys, pos, mask);
                        } else {
                            set.removeEntry(keys, pos, mask);
                        }
                        return true;
                    }
                }
                // False here means no table was ever created, so nothing has been added.
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        // Only a disposable that was actually found and removed gets disposed. One not held here
        // is left alone.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Dispose the contents of the HashSetTable by suppressing non-fatal
     * Throwables till the end.
     * @param set the HashSetTable to dispose elements of
     */
    public static void disposeAll(HashSetTable set) {
        // A null table means nothing was ever added, so there is nothing to dispose.
        if (set == null) {
            return;
        }
        List errors = null;
        // Walks the raw key array. Empty slots are null and fail the instanceof test, so they are
        // skipped.
        for (Object o : set.keys) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal throwables propagate at once. Other errors are collected so that each
                    // remaining disposable still gets its dispose call.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single error is rethrown through ExceptionHelper.wrapOrThrow. Two or more are
            // bundled into one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable)errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
