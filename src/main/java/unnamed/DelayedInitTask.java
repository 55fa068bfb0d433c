/*
 * Runs a three-stage deferred startup chain in which each stage builds the next task with the same
 * context. Stage 0 posts stage 1 to the main looper after a randomized delay. Stage 1 hands stage
 * 2 to a background executor, and stage 2 schedules work through WorkScheduler with the default
 * config.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DelayedInitTask implements Runnable {
    public final int kind;
    public final Context context;

    /**
     * The initializer argument is not kept, and this entry point always starts the chain at stage
     * 0.
     */
    public DelayedInitTask(ProfileInstallerInitializer initializer, Context context) {
        this.kind = 0;
        this.context = context;
    }

    public DelayedInitTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        Handler handler;
        int kind = this.kind;
        Context context = this.context;

        switch (kind) {
            case 0:
                // From API 28 an asynchronous main-looper handler is built through AsyncHandlers;
                // older releases use a plain Handler on the main looper.
                if (Build.VERSION.SDK_INT < 28) {
                    handler = new Handler(Looper.getMainLooper());
                } else {
                    handler = AsyncHandlers.createAsync(Looper.getMainLooper());
                }

                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the total delay is
                // 5000 to 5999 ms; for example, a draw of 250 posts stage 1 after 5250 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new DelayedInitTask(context, 1), nextInt + 5000);
                return;
            case 1:
                // The executor has no core threads, at most one worker and a zero keep-alive, so
                // stage 2 runs off the main thread and the worker can end once it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new DelayedInitTask(context, 2));
                return;
            default:
                WorkScheduler.schedule(context, new TaskParams(1), WorkScheduler.defaultConfig, false);
        }
    }
}
