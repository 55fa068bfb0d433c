/*
 * Holds tasks with deadlines and, when given a time unit, evicts expired ones on a background
 * schedule. The constructor converts the timeout to nanoseconds and schedules run with that value
 * as both the initial delay and the delay between runs. run walks the queue from its head, removes
 * tasks whose deadline has passed, and deletes each removed task from the shared composite. With a
 * null unit, no executor is created and the timeout is 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ExpiringTaskQueue implements Runnable {

    public final long timeoutNanos;

    public final ConcurrentLinkedQueue queue;

    public final CompositeDisposable handler;

    public final ThreadFactory threadFactory;

    public final ScheduledExecutorService executor;

    public final ScheduledFuture future;

    /**
     * Creates the queue. With a non-null time unit, a single-thread executor
     * periodically removes the tasks whose deadline has passed.
     *
     * @param timeout Timeout in time unit
     * @param unit    Time unit of timeout
     */
    public ExpiringTaskQueue(
            long timeout, TimeUnit unit, ThreadFactory threadFactory) {
        this.timeoutNanos = unit != null ? unit.toNanos(timeout) : 0;
        this.queue = new ConcurrentLinkedQueue();
        this.handler = new CompositeDisposable();
        this.threadFactory = threadFactory;
        ScheduledExecutorService schedExec = null;
        ScheduledFuture sched = null;
        if (unit != null) {
            schedExec = Executors.newScheduledThreadPool(1, WorkerScheduler.EVICTOR_THREAD_FACTORY);
            // For a 60-second timeout, both the first run and the gap between runs are
            // 60,000,000,000 ns.
            sched = schedExec.scheduleWithFixedDelay(this, this.timeoutNanos,
                    this.timeoutNanos, TimeUnit.NANOSECONDS);
        }
        this.executor = schedExec;
        this.future = sched;
    }

    @Override
    public final void run() {
        ConcurrentLinkedQueue queue = this.queue;
        if (!queue.isEmpty()) {
            long delta = System.nanoTime();
            Iterator iterator = queue.iterator();
            while (iterator.hasNext()) {
                ExpiringTask task = (ExpiringTask) iterator.next();
                // Every task is compared against one nanoTime reading, and the scan stops at the
                // first task still in date, so tasks behind it wait for a later run.
                if (task.deadlineNanos <= delta) {
                    // remove returns true only for the caller that actually took the task out, so
                    // delete runs once per task even when it is removed concurrently.
                    if (queue.remove(task)) {
                        this.handler.delete(task);
                    }
                } else {
                    break;
                }
            }
        }
    }
}
