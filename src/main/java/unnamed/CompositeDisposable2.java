/*
 * Gathers Disposables so they can be released together. add and remove change a lazily created
 * list under the object's lock, and dispose detaches that list and disposes every member outside
 * the lock. Once disposed, the container turns new additions away by disposing them at once.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;

public final class CompositeDisposable2 implements Disposable, DisposableContainer {
    /**
     * Null until the first successful add, and set back to null by dispose. Duplicates are
     * allowed.
     */
    public LinkedList resources;
    /**
     * Volatile, so the unlocked fast-path checks see a dispose done on another thread. It goes
     * from false to true only once.
     */
    public volatile boolean disposed;

    /**
     * Returns false when the container is already disposed and disposes the argument at once, so
     * the caller never holds a live resource that nothing will release.
     */
    @Override // unnamed.DisposableContainer
    public final boolean add(Disposable disposable) {
        boolean z = false;
        // The check is repeated inside the lock because dispose can run between the unlocked read
        // and entering the lock.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList linkedList = this.resources;
                    if (linkedList == null) {
                        linkedList = new LinkedList();
                        this.resources = linkedList;
                    }
                    linkedList.add(disposable);
                    z = true;
                }
            }
        }
        if (!z) {
            disposable.dispose();
        }
        return z;
    }

    @Override // unnamed.DisposableContainer
    public final boolean removeAndDispose(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Takes out the first equal entry without disposing it. It returns false when the container is
     * disposed, the list was never created, or the item is absent.
     */
    @Override // unnamed.DisposableContainer
    public final boolean remove(Disposable disposable) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            LinkedList linkedList = this.resources;
            if (linkedList == null || !linkedList.remove(disposable)) {
                return false;
            }
            return true;
        }
    }

    /**
     * The flag is set and the list swapped out under the lock, then members are disposed outside
     * it, so a member's dispose that calls back into this container cannot deadlock.
     */
    @Override // unnamed.Disposable
    public final void dispose() {
        LinkedList<Disposable> linkedList;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            linkedList = this.resources;
            this.resources = null;
        }
        if (linkedList == null) {
            return;
        }
        ArrayList arrayList = null;
        for (Disposable disposable : linkedList) {
            try {
                disposable.dispose();
            } catch (Throwable th) {
                // Fatal throwables propagate at once and stop the loop. Others are collected so
                // every remaining member still gets disposed.
                Exceptions.throwIfFatal(th);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(th);
            }
        }
        // One collected failure is rethrown through ExceptionHelper.wrap, and two or more are
        // bundled into a CompositeException.
        if (arrayList != null) {
            if (arrayList.size() == 1) {
                throw ExceptionHelper.wrap((Throwable) arrayList.get(0));
            }
            throw new CompositeException(arrayList);
        }
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        return this.disposed;
    }
}
