/*
 * Dispatches events to a set of listeners on one looper thread. queueEvent snapshots the current
 * listeners into a task on flushingEvents. flushEvents moves the pending tasks to queuedEvents and
 * runs them in order, so an event sent from inside a listener callback runs after the current one
 * instead of recursively. add takes the lock and does no thread check, while the other methods
 * require the handler's looper thread. release marks everything released and fires the
 * iteration-finished callback for holders that still need it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {
    /**
     * Copy-on-write, so each queued event can take a snapshot and iteration is unaffected by a
     * concurrent add.
     */
    public final CopyOnWriteArraySet<ValueHolder> listeners;
    /**
     * Tasks being run by flushEvents; non-empty means a flush further up the stack is draining it.
     */
    public final ArrayDeque<Runnable> queuedEvents;
    /**
     * Tasks queued since the last flush that have not yet been moved to queuedEvents.
     */
    public final ArrayDeque<Runnable> flushingEvents;
    public final HandlerWrapper handler;
    public final IterationFinishedEvent iterationFinishedEvent;

    /**
     * Only ever set to true, so the thread check always runs.
     */
    public final boolean enabled;
    public boolean released;
    /**
     * Guards released, so add and release cannot interleave.
     */
    public final Object lock;


    public ListenerSet(CopyOnWriteArraySet<ValueHolder> copyOnWriteArraySet, Looper looper, MediaFactoryConfig mediaFactoryConfig, IterationFinishedEvent iterationFinishedEvent) {
        this.clock = mediaFactoryConfig;
        this.listeners = copyOnWriteArraySet;
        this.iterationFinishedEvent = iterationFinishedEvent;
        this.lock = new Object();
        this.queuedEvents = new ArrayDeque<>();
        this.flushingEvents = new ArrayDeque<>();
        // Handler on the given looper; its thread is the one verifyCurrentThread requires.
        this.handler = mediaFactoryConfig.createHandler(looper, new HandlerCallbackWrapper(this, 1));
        this.enabled = true;
    }

    public ListenerSet(Looper looper, MediaFactoryConfig mediaFactoryConfig, IterationFinishedEvent iterationFinishedEvent) {
        this(new CopyOnWriteArraySet(), looper, mediaFactoryConfig, iterationFinishedEvent);
    }

    public final void add(T t) {
        // Null check: getClass throws NullPointerException for a null listener.
        t.getClass();
        synchronized (this.lock) {
            // Listeners added after release are ignored.
            if (this.released) {
                return;
            }
            this.listeners.add(new ValueHolder(t));
        }
    }

    public final void flushEvents() {
        verifyCurrentThread();
        if (this.flushingEvents.isEmpty()) {
            return;
        }
        HandlerWrapper handlerWrapper = this.handler;
        // Posts a message with what 0 at the front of the handler queue unless one is already
        // pending, so repeated flushes do not pile up messages.
        if (!handlerWrapper.handler.hasMessages(0)) {
            MessageWrapper frontMessage = handlerWrapper.obtainMessage(0);
            Handler handler = handlerWrapper.handler;
            Message message = frontMessage.message;
            message.getClass();
            handler.sendMessageAtFrontOfQueue(message);
            frontMessage.recycle();
        }
        // If queuedEvents already held tasks, an outer flushEvents call is draining it and will
        // also run the tasks appended here.
        boolean alreadyFlushing = !this.queuedEvents.isEmpty();
        this.queuedEvents.addAll(this.flushingEvents);
        this.flushingEvents.clear();
        if (alreadyFlushing) {
            return;
        }
        while (!this.queuedEvents.isEmpty()) {
            // Peek before remove, so the running task stays queued and a nested flush sees the
            // queue as busy.
            this.queuedEvents.peekFirst().run();
            this.queuedEvents.removeFirst();
        }
    }

    public final void queueEvent(int eventFlag, ListenerEvent event) {
        verifyCurrentThread();
        // Snapshot, so listeners added later do not receive this event.
        CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet(this.listeners);
        this.flushingEvents.add(new DispatchTask3(copyOnWriteArraySet, eventFlag, event, 2));
    }

    public final void release() {
        verifyCurrentThread();
        synchronized (this.lock) {
            this.released = true;
        }
        Iterator<ValueHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            IterationFinishedEvent finishedEvent = this.iterationFinishedEvent;
            ValueHolder valueHolder = it.next();
            valueHolder.released = true;
            // The flag is cleared before the callback, so each holder gets it at most once.
            if (valueHolder.needsIterationFinishedEvent) {
                valueHolder.needsIterationFinishedEvent = false;
                finishedEvent.invoke(valueHolder.value, valueHolder.listeners.build());
            }
        }
        this.listeners.clear();
    }

    public final void sendEvent(int eventFlag, ListenerEvent event) {
        // With no flush in progress the event runs before sendEvent returns; inside a listener
        // callback it runs after the current event.
        queueEvent(eventFlag, event);
        flushEvents();
    }

    public final MediaFactoryConfig clock;

    public final void verifyCurrentThread() {
        if (!this.enabled) {
            return;
        }
        // Requires the caller to be on the thread of the handler's looper.
        Validators.checkArgument(Thread.currentThread() == this.handler.handler.getLooper().getThread());
    }
}
