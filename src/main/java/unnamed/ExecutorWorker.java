/*
 * Schedules runnables on a WorkerThread until the worker is disposed. Immediate tasks are tracked
 * in tasks and delayed ones in pendingTasks; both are children of composite, so one disposal
 * cancels everything still tracked.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ExecutorWorker extends QueueProvider {
    public final WorkerThread executor;
    public final CompositeDisposable2 tasks;
    public final CompositeDisposable pendingTasks;
    public final CompositeDisposable2 composite;
    public volatile boolean disposed;

    public ExecutorWorker(WorkerThread executor) {
        this.executor = executor;
        this.tasks = new CompositeDisposable2();
        this.pendingTasks = new CompositeDisposable();
        this.composite = new CompositeDisposable2();
        // Adding both children here lets the single composite.dispose() in dispose() reach every
        // scheduled task.
        this.composite.add(this.tasks);
        this.composite.add(this.pendingTasks);
    }

    @Override
    public final Disposable schedule(Runnable run) {
        // After disposal nothing reaches the executor; callers get the shared EmptyDisposable
        // instead.
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            WorkerThread workerThread = executor;
            return workerThread.scheduleTask(run, TimeUnit.MILLISECONDS, tasks);
        }
    }

    @Override
    public final Disposable scheduleDelayed(Runnable run, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            WorkerThread workerThread = this.executor;
            // Registered with pendingTasks, so it is disposed along with the worker.
            return workerThread.scheduleTask(run, TimeUnit.NANOSECONDS, pendingTasks);
        }
    }

    @Override
    public final void dispose() {
        // Setting disposed first makes later schedule calls return early; a second dispose() does
        // nothing.
        if (!disposed) {
            disposed = true;
            composite.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
