/*
 * Static pool for event reporting, built like AdExecutor's but separate, with threads named "Event
 * #1", "Event #2" and so on: 4 core threads, up to 20, 60-second idle timeout.
 */
package com.ralsadex.ff.component.overseabase.base.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class EventReportExecutor {
    public static final ThreadPoolExecutor pool;

    static {
        ThreadFactory factory = new ThreadFactory() {
            public final AtomicInteger threadCounter = new AtomicInteger(1);
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r,"Event #"+threadCounter.getAndIncrement());
            }
        };
        // With 20 tasks waiting and 20 threads busy, a new task pushes out the oldest waiting one
        // without any error.
        BlockingQueue<Runnable> queue = new LinkedBlockingDeque<>(20);
        RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardOldestPolicy();
        pool = new ThreadPoolExecutor(4,20,60, TimeUnit.SECONDS,queue,factory,handler);
    }

    public static void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
