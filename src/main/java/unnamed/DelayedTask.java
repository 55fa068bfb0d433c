/*
 * Runnable with three behaviours, picked by the constructor used and stored in mode. Mode 0 waits
 * until a wall-clock time and then runs a Runnable unless its CancellableTask was cancelled. Mode
 * 1 finishes a ServiceTask on its ServiceOwner and queues an UploadBatch on the measurement
 * service holder. Mode 2 runs a TaskRunnable and then schedules this same object again on the
 * owner's executor, so it repeats after every run. All modes share target and owner, which run
 * casts back to the types that the matching constructor stored.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements Runnable {
    /**
     * 0, 1 or 2, fixed by the constructor; any value other than 0 and 1 takes the rescheduling
     * branch.
     */
    public final int mode;
    public final Object target;
    public final Object owner;
    /**
     * An absolute epoch time in mode 0, a value passed on to finishTask in mode 1, and a delay in
     * minutes in mode 2.
     */
    public final long runAtMillis;

    public DelayedTask(Runnable runnable, CancellableTask cancellableTask, long j) {

        this.mode = 0;

        this.target = runnable;
        this.owner = cancellableTask;
        this.runAtMillis = j;
    }

    public DelayedTask(ServiceOwner serviceOwner, ServiceTask appTask, long j) {

        this.mode = 1;

        this.target = appTask;
        this.runAtMillis = j;
        Objects.requireNonNull(serviceOwner);
        this.owner = serviceOwner;
    }

    public DelayedTask(ScheduledRefresher scheduledRefresher, TaskRunnable taskRunnable, ScheduledExecutorHolder scheduledExecutorHolder, long j) {
        this.mode = 2;
        this.target = taskRunnable;
        this.owner = scheduledExecutorHolder;
        this.runAtMillis = j;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CancellableTask cancellableTask = (CancellableTask) this.owner;
                if (!cancellableTask.cancelled) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long runAt = this.runAtMillis;
                    // Sleeps only for the time that remains; if the target time has already
                    // passed, the runnable runs at once.
                    if (runAt > currentTimeMillis) {
                        try {
                            Thread.sleep(runAt - currentTimeMillis);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag so code further up still sees it,
                            // reports the error and skips the run.
                            Thread.currentThread().interrupt();
                            RxUtils.reportError(e);
                            return;
                        }
                    }
                    // Cancellation is checked again after the sleep, because the task may have
                    // been cancelled while this thread waited.
                    if (!((CancellableTask) this.owner).cancelled) {
                        ((Runnable) this.target).run();
                    }
                }
                return;
            case 1:
                ServiceOwner serviceOwner = (ServiceOwner) this.owner;
                serviceOwner.finishTask((ServiceTask) this.target, false, this.runAtMillis);
                // The owner's current task is cleared only after finishTask has handled it.
                serviceOwner.currentTask = null;
                MeasurementServiceHolder serviceHolder = ((ChunkErrorHandler) serviceOwner.host).getServiceHolder();
                // The worker thread and initialization are ensured before the upload batch is
                // handed to runOnService.
                serviceHolder.ensureWorkerThread();
                serviceHolder.ensureInitialized();
                serviceHolder.runOnService(new UploadBatch(serviceHolder, null));
                return;
            default:
                ((TaskRunnable) this.target).run();
                // schedules this task again after the delay, given in minutes
                long delayMinutes = this.runAtMillis;
                ScheduledExecutorHolder executorHolder = (ScheduledExecutorHolder) this.owner;
                // Wraps this DelayedTask itself, so every scheduled run ends by scheduling the
                // next one with the same delay.
                FutureTask2 task = new FutureTask2(Executors.callable(this, null));
                ScheduledFuture<?> scheduled = executorHolder.executor.schedule(task, delayMinutes, TimeUnit.MINUTES);
                ListenableFutureHolder future = new ListenableFutureHolder(task, scheduled);
                future.addListener(new TaskRunnable(future, 1), DirectExecutor.INSTANCE);
                return;
        }
    }
}
