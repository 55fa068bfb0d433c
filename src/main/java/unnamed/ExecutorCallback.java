/*
 * Runs tasks through a backing executor one at a time. execute enqueues each task under the
 * queue's lock. Only when no worker is queued or running does it hand the single worker to the
 * executor. After the hand-off it reads state and runCount again, because the worker may already
 * have started and changed them.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/**
 * Runs the submitted tasks one at a time, in order, on the given executor: one worker
 * (MultiTaskRunnableLibraryCases kind 22) drains the queue. state is 1 idle, 2 queuing, 3 queued (the worker
 * is handed to the executor) and 4 running; runCount counts the worker's runs.
 */
public final class ExecutorCallback implements Executor {
    /**
     * The logger is created on the first get and then reused.
     */
    public static final Supplier<Logger> lazyLogger = Suppliers.memoize(() -> Logger.getLogger(ExecutorCallback.class.getName()));

    public final Executor executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
    public final MultiTaskRunnableLibraryCases worker = new MultiTaskRunnableLibraryCases(this, 22);

    public ExecutorCallback(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        long startRunCount;
        synchronized (queue) {
            // A worker that is queued or running takes the task on its own.
            if (state == 4 || state == 3) {
                queue.add(task);
                return;
            }
            // The run count is recorded so that the check after the hand-off can tell whether the
            // worker has run since.
            startRunCount = runCount;
            queue.add(task);
            state = 2;
        }
        try {
            // The hand-off happens outside the lock, so a worker started on another thread is not
            // blocked waiting for this call.
            executor.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                // The task is removed only while no worker has claimed the queue (state 1 or 2).
                // If a worker already took over, the task stays and the error is rethrown.
                boolean removed = (state == 1 || state == 2) && queue.removeLastOccurrence(task);
                // A rejected worker leaves its task unqueued; anything else is the caller's to see.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        synchronized (queue) {
            // Moves to queued only if the worker has not run or changed state since the hand-off.
            // A worker that already started keeps its own state, such as 4, instead of being
            // overwritten.
            if (runCount == startRunCount && state == 2) {
                state = 3;
            }
        }
    }
}
