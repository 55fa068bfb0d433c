/*
 * Holds one process-wide cached thread pool and one main-thread Handler: background work goes to
 * the pool, and runOnUiThread brings results back to the main thread.
 */
package com.ralsadex.uniplayer_iptv.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the Xtream layer runs its work: database and list jobs on a shared cached pool, results
 * back on the main thread.
 */
public final class ThreadUtils {

    /**
     * Unbounded: a new thread is made whenever no idle one is free, and idle threads are reused;
     * nothing here ever shuts the pool down.
     */
    private static final ExecutorService sCachedThreadPool = Executors.newCachedThreadPool();

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnCachedThreadPool(Runnable runnable) {
        sCachedThreadPool.execute(runnable);
    }

    /**
     * On the cached pool when async, else at once on the calling thread.
     */
    public static void run(Runnable runnable, boolean async) {
        if (async) {
            runOnCachedThreadPool(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * At once when already on the main thread, else posted to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Compared by looper, so a caller already on the main thread runs at once, ahead of
        // messages already queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}
