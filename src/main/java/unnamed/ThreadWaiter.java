/*
 * Wakes a parked waiting thread when the awaited work completes, remembering the thread and its
 * parent job.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadWaiter extends AbstractWaiter {
    public final Thread waiter;
    public final Job parentJob;

    public ThreadWaiter(CancellationSignal cancellationSignal, Thread thread, Job job) {
        super(cancellationSignal, true);
        this.waiter = thread;
        this.parentJob = job;
    }

    @Override
    public final void onComplete(Object obj) {
        // When completion runs on the waiting thread itself, that thread is not parked, so unpark
        // is skipped.
        if (!ObjectUtils.equals(Thread.currentThread(), this.waiter)) {
            LockSupport.unpark(this.waiter);
        }
    }
}
