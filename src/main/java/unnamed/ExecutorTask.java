/*
 * Wraps a Runnable and runs it under a policy picked by the priority field: lowered thread
 * priority, exception logging, plain execution, or a per-thread queue that flattens nested runs
 * into a sequence. Kind 4 needs ThreadDeques.localDeques to hold a deque for the current thread,
 * and the default kind installs one before running its task.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ExecutorTask implements Runnable {

    public final Runnable task;
    public final int priority;

    public ExecutorTask(Runnable task, int priority) {
        this.priority = priority;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.priority) {
            case 0:
                // Lowers the calling thread to priority 10, Android's background level, before the
                // task and leaves it lowered afterwards.
                android.os.Process.setThreadPriority(10);
                task.run();
                break;
            case 1:
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    LogUtil2.logError("Executor", "Background execution failure.", e);
                    return;
                }
            case 2:
                task.run();
                return;
            case 3:
                task.run();
                return;
            case 4: {
                Runnable current = task;
                Deque dequeue = (Deque) ThreadDeques.localDeques.get();
                PreconditionUtils.checkNotNull(dequeue);
                dequeue.add(current);
                // A size above 1 means an outer kind-4 run is already draining this thread's
                // deque. The task waits its turn there instead of running nested.
                if (dequeue.size() > 1) {
                    return;
                }
                // Example: A runs and enqueues B. After A, removeFirst drops A, peekFirst returns
                // B, and B runs. The loop ends when peekFirst finds the deque empty.
                do {
                    current.run();
                    dequeue.removeFirst();
                    current = (Runnable) dequeue.peekFirst();
                } while (current != null);
                return;
            }
            default:
                // Installs a fresh deque for this thread, replacing any earlier one.
                ThreadDeques.localDeques.set(new ArrayDeque<>());
                task.run();
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.priority) {
            case 2:
            case 3:
                return (this.task).toString();
            default:
                return super.toString();
        }
    }
}
