/*
 * Runs on the HandlerThreadImp's own thread once its Looper is ready. It creates the missing
 * Handler and moves every queued post onto it, then drops the queue so later posts go straight to
 * the Handler.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.os.Handler;

public final class HandlerThreadLooperCallback implements HandlerThreadImp.LooperCallback {
   public final HandlerThreadImp handlerThread;

    public HandlerThreadLooperCallback(HandlerThreadImp handlerThread){
        this.handlerThread = handlerThread;
    }

    @Override
    public final void onLooperPrepared() {
        HandlerThreadImp handlerThread0 = this.handlerThread;
        // Skipped when forceQuit already cleared the thread or a Handler already exists, so queued
        // work is never replayed twice.
        if (handlerThread0.thread != null && handlerThread0.handler == null) {
            handlerThread0.handler = new Handler(handlerThread0.thread.getLooper());
            HandlerThreadImp.HandlerActionQueue actionQueue = handlerThread0.actionQueue;
            if (actionQueue != null) {
                actionQueue.executeActions(handlerThread0.handler);
                handlerThread0.actionQueue = null;
            }
        }
    }
}
