/*
 * Holds five field updaters supplied by the caller and uses them for atomic swaps, lazy writes and
 * compare-and-set loops on BuildFlags and WaitNode instances. The two getAndSet methods put a
 * fixed sentinel in place and return the previous value. The lazySet methods publish WaitNode
 * fields with ordered writes that other threads may not see at once. Which field each updater
 * reaches is fixed by the constructor arguments, and each updater must match the type of the
 * instance passed to it, or the reflective calls throw.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends RxPreconditions {

    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;

    public AtomicUpdaterHelper(
            final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.stateUpdater = atomicReferenceFieldUpdater3;
        this.headUpdater = atomicReferenceFieldUpdater4;
        this.tailUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public SelfLinkedHolder getAndSetHeadSentinel(final BuildFlags instance) {
        final SelfLinkedHolder sentinel = SelfLinkedHolder.INSTANCE;
        return (SelfLinkedHolder) this.headUpdater.getAndSet(instance, sentinel);
    }

    @Override
    public WaitNode getAndSetStateSentinel(final BuildFlags instance) {
        final WaitNode sentinel = WaitNode.SENTINEL;
        return (WaitNode) this.stateUpdater.getAndSet(instance, sentinel);
    }

    @Override
    public void lazySetNext(final WaitNode waitNode, final WaitNode next) {
        this.nextUpdater.lazySet(waitNode, next);
    }

    @Override
    public void lazySetThread(final WaitNode waitNode, final Thread newValue) {
        this.threadUpdater.lazySet(waitNode, newValue);
    }

    @Override
    public boolean compareAndSetItem(final BuildFlags instance, final Object expect, final Object update) {
        while (true) {
            if (this.tailUpdater.compareAndSet(instance, expect, update)) {
                return true;
            }
            if (this.tailUpdater.get(instance) != expect && this.tailUpdater.get(instance) != expect) {
                return false;
            }
        }
    }

    @Override
    public boolean compareAndSetNext(final BuildFlags instance, final WaitNode expect, final WaitNode update) {
        while (true) {
            if (this.stateUpdater.compareAndSet(instance, expect, update)) {
                return true;
            }
            if (this.stateUpdater.get(instance) != expect && this.stateUpdater.get(instance) != expect) {
                return false;
            }
        }
    }
}
