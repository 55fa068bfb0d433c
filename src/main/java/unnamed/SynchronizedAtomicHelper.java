/*
 * Gives compare-and-set and take-and-clear operations on a future's listeners, value and waiters
 * fields by locking the future object itself instead of using atomic instructions. Each of the
 * three compare-and-set methods checks and writes under that future's monitor, so it is atomic
 * only against other code that also synchronizes on the same future. The two read methods take the
 * current list and put a TOMBSTONE marker in its place, detaching it in one step. The two waiter
 * setters write plain fields with no lock.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends StorageThresholds {
    @Override
    public boolean compareAndSetPair(AbstractFutureState abstractFutureState, Listener expected, Listener update) {
        synchronized (abstractFutureState) {
            // The comparison is by reference (!=), not equals(); on a mismatch the method returns
            // false and leaves the field untouched.
            if (abstractFutureState.listeners != expected) {
                return false;
            }
            abstractFutureState.listeners = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetValue(AbstractFutureState abstractFutureState, Object expected, Object update) {
        synchronized (abstractFutureState) {
            if (abstractFutureState.value != expected) {
                return false;
            }
            abstractFutureState.value = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetLink(AbstractFutureState abstractFutureState, Waiter expected, Waiter update) {
        synchronized (abstractFutureState) {
            if (abstractFutureState.waiters != expected) {
                return false;
            }
            abstractFutureState.waiters = update;
            return true;
        }
    }

    @Override
    public Listener readRecord(AbstractFutureState future) {
        Listener listeners;
        Listener tombstone = Listener.TOMBSTONE;
        synchronized (future) {
            listeners = future.listeners;
            // The write is skipped when the field already holds the tombstone, so a second call
            // returns TOMBSTONE rather than the list an earlier call took.
            if (listeners != tombstone) {
                future.listeners = tombstone;
            }
        }
        return listeners;
    }

    @Override
    public Waiter readNode(AbstractFutureState future) {
        Waiter waiters;
        Waiter tombstone = Waiter.TOMBSTONE;
        synchronized (future) {
            waiters = future.waiters;
            if (waiters != tombstone) {
                future.waiters = tombstone;
            }
        }
        return waiters;
    }

    @Override
    public void writeNode(Waiter waiter, Waiter next) {
        // These plain field writes happen outside any lock, unlike the methods above.
        waiter.next = next;
    }

    @Override
    public void setOwner(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
