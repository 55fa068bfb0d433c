/*
 * Runs one task on a delegate executor and keeps a synchronous delegate from nesting calls on the
 * same thread. delegate and sync must be set before execute, which consumes both, so each instance
 * handles one task. When the delegate calls run while execute is still active on that thread, run
 * installs a ThreadTaskQueue in sync.slot and drains the tasks that later execute calls on that
 * thread leave in it. If the delegate calls run from another thread, or after execute has
 * returned, the task runs directly.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutorRunnable extends AtomicReference implements Executor, Runnable {
    public static final int DEFAULT;
    public BackendFactoryResolver sync;
    public Executor delegate;
    public Thread runner;
    public Runnable task;

    static {
        DEFAULT = 0;
    }

    public SerialExecutorRunnable(Object initialValue) {
        super(initialValue);
    }

    @Override
    public final void execute(final Runnable task) {
        // A cancelled instance drops the task and releases its delegate and sync, so nothing runs.
        if (this.get() == TaskState.CANCELLED) {
            this.delegate = null;
            this.sync = null;
            return;
        }
        // run compares against this to tell whether the delegate called back synchronously inside
        // this execute.
        this.runner = Thread.currentThread();
        try {
            final BackendFactoryResolver sync = this.sync;
            Objects.requireNonNull(sync);
            final ThreadTaskQueue threadTaskQueue = (ThreadTaskQueue) sync.slot;
            // Same thread is already draining the queue: hand the task over instead of recursing
            if (threadTaskQueue.owner == this.runner) {
                this.sync = null;
                // The queue holds one handed-over task at a time; a second one arriving before the
                // drain loop takes the first throws IllegalStateException.
                if (threadTaskQueue.pending != null) {
                    throw new IllegalStateException();
                }
                threadTaskQueue.pending = task;
                final Executor delegate = this.delegate;
                Objects.requireNonNull(delegate);
                threadTaskQueue.queuedExecutor = delegate;
                this.delegate = null;
            } else {
                // The task is parked on this object and the delegate runs this object, whose run
                // picks direct execution or draining.
                final Executor delegate2 = this.delegate;
                Objects.requireNonNull(delegate2);
                this.delegate = null;
                this.task = task;
                delegate2.execute(this);
            }
        }
        finally {
            // Cleared so that a later run on this thread, after execute has returned, takes the
            // direct path.
            this.runner = null;
        }
    }

    @Override
    public final void run() {
        final Thread currentThread = Thread.currentThread();
        // A different thread, or a runner already cleared, means no synchronous callback, so the
        // task just runs.
        if (currentThread != this.runner) {
            final Runnable task = this.task;
            java.util.Objects.requireNonNull(task);
            final Runnable runnable = (Runnable) task;
            this.task = null;
            runnable.run();
            return;
        }
        // Published through sync.slot so that nested execute calls on this thread see this thread
        // as owner and leave their task pending instead of recursing into their delegate.
        final ThreadTaskQueue threadTaskQueue = new ThreadTaskQueue(2, false);
        threadTaskQueue.owner = currentThread;
        final BackendFactoryResolver sync = this.sync;
        Objects.requireNonNull(sync);
        sync.slot = threadTaskQueue;
        this.sync = null;
        try {
            final Runnable task2 = this.task;
            Objects.requireNonNull(task2);
            final Runnable runnable2 = (Runnable) task2;
            this.task = null;
            runnable2.run();
            // Drains hand-offs one by one: each pending task runs on the executor stored with it
            // and may hand off another task, until none is pending.
            while (true) {
                final Runnable pending = (Runnable) threadTaskQueue.pending;
                if (pending == null) {
                    break;
                }
                final Executor queuedExecutor = (Executor) threadTaskQueue.queuedExecutor;
                if (queuedExecutor == null) {
                    break;
                }
                threadTaskQueue.pending = null;
                threadTaskQueue.queuedExecutor = null;
                queuedExecutor.execute(pending);
            }
        }
        finally {
            // Cleared even when a task throws, so later execute calls on this thread go straight
            // to their delegate.
            threadTaskQueue.owner = null;
        }
    }
}
