/*
 * Runs tasks on a ThreadPoolExecutor that counts each task from hand-off to finish, picks its
 * sizes from a small code in create, and blocks in close until the pool ends. create builds the
 * pool with a ThreadPoolTaskQueue, and the constructor gives that queue a link back to the pool.
 * execute raises activeCount before passing a task on and afterExecute lowers it once the task has
 * run, so the count covers tasks accepted but not yet finished. A rejected task is offered to the
 * queue directly instead of being dropped.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A configurable thread pool executor.
 */
public final class ConfigurableThreadPool extends ThreadPoolExecutor implements AutoCloseable {

    public final AtomicInteger activeCount = new AtomicInteger();
    public final ThreadPoolTaskQueue queue;

    public ConfigurableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                  TimeUnit unit, ThreadPoolTaskQueue workQueue,
                                  ThreadNamer threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        // The queue needs this back-reference before any task arrives, so it is set right after
        // the superclass is built.
        workQueue.executor = this;
        this.queue = workQueue;
    }

    @Override
    public final void execute(Runnable r) {
        // After shutdown, new tasks are dropped silently and the count is not touched.
        if (isShutdown()) {
            return;
        }
        AtomicInteger count = this.activeCount;
        count.incrementAndGet();
        try {
            super.execute(r);
        } catch (RejectedExecutionException e) {
            // Leave it to the queue
            Handler handler = ExecutorConfig.mainHandler;
            Logger2.warn("", "This will not happen!");
            queue.tryOffer(r);
        } catch (Throwable e) {
            // Any other failure means the task never entered the pool, so the earlier increment is
            // undone; the failure itself is swallowed.
            count.decrementAndGet();
        }
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        activeCount.decrementAndGet();
        super.afterExecute(r, t);
    }

    @Override
    public final void close() {
        // if we are not using the common pool, then handle shutdown properly.
        if ((Object) this != ForkJoinPool.commonPool()) {
            boolean interrupted = false;
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                do {
                    // Waits in one-day steps until every task has ended; the first interrupt
                    // cancels running tasks with shutdownNow, and later ones only loop again.
                    try {
                        terminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow(); // Cancel all running tasks
                            interrupted = true;
                        }
                    }
                } while (!terminated);
                if (interrupted) {
                    // Restores the interrupt flag that the calling thread lost while waiting.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static ConfigurableThreadPool create(int threads) {
        ThreadPoolTaskQueue queue;
        ThreadNamer threadFactory;
        int mainThreads, maxThreads;
        long keepAliveTime;
        TimeUnit unit;
        // Negative codes pick a preset, and any other value gives a fixed pool of that size; with
        // cpuCount 4, code -4 gives 9 core and 9 max threads, and code -8 gives 5 core and 9 max.
        switch (threads) {
            case -1: // single
                queue = new ThreadPoolTaskQueue();
                threadFactory = new ThreadNamer("single");
                mainThreads = 1;
                maxThreads = 1;
                keepAliveTime = 0L;
                unit = TimeUnit.MILLISECONDS;
                break;
            case -2: // cached
                queue = new ThreadPoolTaskQueue(0);
                threadFactory = new ThreadNamer("cached");
                mainThreads = 0;
                maxThreads = 128;
                keepAliveTime = 60L;
                unit = TimeUnit.SECONDS;
                break;
            case -4:
                final int IO_THREADS_MULTIPLIER = 2;
                mainThreads = 1 + ExecutorConfig.cpuCount * IO_THREADS_MULTIPLIER;
                queue = new ThreadPoolTaskQueue();
                threadFactory = new ThreadNamer("");
                maxThreads = mainThreads;
                keepAliveTime = 30L;
                unit = TimeUnit.SECONDS;
                break;
            case -8: // cpu
                mainThreads = ExecutorConfig.cpuCount + 1;
                queue = new ThreadPoolTaskQueue(0);
                threadFactory = new ThreadNamer("cpu");
                maxThreads = 1 + ExecutorConfig.cpuCount * 2;
                keepAliveTime = 30L;
                unit = TimeUnit.SECONDS;
                break;
            default: // fixed
                mainThreads = threads;
                queue = new ThreadPoolTaskQueue();
                threadFactory = new ThreadNamer(ErrorLogger4.format(threads, "fixed(", ")"));
                maxThreads = threads;
                keepAliveTime = 0L;
                unit = TimeUnit.MILLISECONDS;
                break;
        }
        return new ConfigurableThreadPool(
                mainThreads, maxThreads, keepAliveTime,
                unit, queue, threadFactory);
    }
}
