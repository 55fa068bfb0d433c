/*
 * Adapts a plain Executor into a Scheduler. Workers and direct tasks go to the wrapped executor;
 * timed tasks use it only when it is a ScheduledExecutorService and otherwise go through the
 * shared default dispatcher. Rejected submissions are reported and answered with an empty
 * disposable instead of throwing.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends Scheduler {
    public static final Scheduler defaultDispatcher = Schedulers.DEFAULT;
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override // unnamed.Scheduler
    public final QueueProvider createWorker() {
        return new ExecutorWorker(this.executor);
    }

    @Override // unnamed.Scheduler
    public final Disposable scheduleDirect(Runnable runnable) {
        Executor executor = this.executor;
        try {
            // An ExecutorService returns a Future, which is stored in the task; a plain Executor
            // gives none, so the task is wrapped in TaskRunnable instead.
            if (executor instanceof ExecutorService) {
                CancellableTask cancellableTask = new CancellableTask(runnable);
                cancellableTask.setFuture(((ExecutorService) executor).submit(cancellableTask));
                return cancellableTask;
            }
            TaskRunnable taskRunnable = new TaskRunnable(runnable);
            executor.execute(taskRunnable);
            return taskRunnable;
        } catch (RejectedExecutionException e) {
            RxUtils.reportError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override // unnamed.Scheduler
    public final Disposable scheduleTimed(Runnable runnable) {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            try {
                CancellableTask cancellableTask = new CancellableTask(runnable);
                // The delay is always zero nanoseconds, so the task is queued to run as soon as
                // the executor allows.
                cancellableTask.setFuture(((ScheduledExecutorService) executor).schedule(cancellableTask, 0L, timeUnit));
                return cancellableTask;
            } catch (RejectedExecutionException e) {
                RxUtils.reportError(e);
                return EmptyDisposable.INSTANCE;
            }
        }
        // Without a scheduled executor, time the task on the default dispatcher
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable);
        MultiTaskRunnable multiTaskRunnable = new MultiTaskRunnable(this, scheduledRunnable, 12, false);
        // The default dispatcher does the scheduling; its disposable is stored in
        // scheduledRunnable's set through DisposableHelper.replace, and scheduledRunnable is what
        // the caller gets back.
        Disposable c = defaultDispatcher.scheduleTimed(multiTaskRunnable);
        DisposableSet disposableSet = scheduledRunnable.disposableSet;
        // getClass throws NullPointerException here if the set is null.
        disposableSet.getClass();
        DisposableHelper.replace(disposableSet, c);
        return scheduledRunnable;
    }
}
