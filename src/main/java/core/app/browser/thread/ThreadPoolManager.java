/*
 * Runs fire-and-forget jobs on one process-wide cached thread pool. getInstance always returns the
 * same object, and execute hands each task to an idle reused thread or to a new one.
 */
package core.app.browser.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background pool for short jobs (database writes) that don't report back.
 */
public final class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
