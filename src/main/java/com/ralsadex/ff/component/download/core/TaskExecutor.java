/*
 * Supplies one shared cached thread pool for download work.
 */
package com.ralsadex.ff.component.download.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description: Download task executor
 *
 */
public final class TaskExecutor {
    /**
     * Zero core threads and no thread limit; the SynchronousQueue hands each task straight to an
     * idle thread or a new one, and idle threads end after 60 seconds.
     */
    public static final ExecutorService EXECUTOR;

    static {
        // Put the task into the cached thread pool
        EXECUTOR = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Threads are named task and are non-daemon, so running downloads keep the process
                // alive.
                Thread result = new Thread(r, "task");
                // 后台任务为非守护线程
                result.setDaemon(false);
                return result;
            }
        });
    }
}
