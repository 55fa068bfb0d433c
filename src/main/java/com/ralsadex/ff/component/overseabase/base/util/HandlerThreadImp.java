/*
 * Wraps a HandlerThread so that work can be posted even before a Handler exists. If the
 * constructor gets no Looper, posts are held in a HandlerActionQueue. Once the Looper is ready,
 * HandlerThreadLooperCallback creates the Handler and drains the queue into it. From then on,
 * posts go straight to the Handler. quitSafely() queues forceQuit behind work already posted, and
 * forceQuit clears the queue, quits the thread and drops both references.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

public class HandlerThreadImp {
    public interface LooperCallback {
        void onLooperPrepared();
    }

    public HandlerThreadInner thread;
    public HandlerActionQueue actionQueue = null;
    public Handler handler;

    public HandlerThreadImp(String threadName){
        thread = new HandlerThreadInner(threadName, 0);
        thread.start();
        // HandlerThread.getLooper() waits until the Looper is ready and returns null only when the
        // thread is no longer alive, so the queue path is taken only in that case.
        Looper looper = thread.getLooper();
        if (looper!=null){
            handler = new Handler(thread.getLooper());
        } else {
            HandlerActionQueue handlerActionQueue = new HandlerActionQueue();
            handlerActionQueue.lock = new Object();
            actionQueue = handlerActionQueue;
            thread.setLooperCallback(new HandlerThreadLooperCallback(HandlerThreadImp.this));
        }
    }

    /**
     * Returns false whenever there is no Handler, even when the runnable was queued; after
     * forceQuit there is neither a Handler nor a queue, so the runnable is dropped.
     */
    public boolean post(Runnable runnable, int delay){
        if (handler == null){
            if (actionQueue != null){
                actionQueue.postDelayed(runnable, delay);
            }
            return false;
        }
        return handler.postDelayed(runnable, delay);
    }

    public boolean post(Runnable runnable){
        return post(runnable,0);
    }

    /**
     * The thread's quitSafely lets messages already due run and drops delayed ones. Nulling thread
     * and handler makes later posts and quits no-ops.
     */
    public void forceQuit(){
        if (actionQueue != null){
            actionQueue.clear();
            actionQueue = null;
        }
        if (thread == null){
            return;
        }

        try {
            thread.quitSafely();
        } catch (Exception e){
            e.printStackTrace();
        }
        thread = null;
        handler = null;
    }

    /**
     * Nulling handler right away makes new posts return false, while forceQuit still runs after
     * work already posted. With no Handler and no thread, the call on thread throws and the
     * exception is ignored.
     */
    public void quitSafely(){
        try {
            if (handler != null){
                handler.post(this::forceQuit);
                handler = null;
            } else {
                thread.quitSafely();
            }
        } catch (Exception ignore){

        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (handler != null){
            handler.removeCallbacks(runnable);
        } else if (actionQueue != null){
            actionQueue.removeCallbacks(runnable);
        }
    }

    /**
     * lock stays null until it is assigned, and every synchronized method needs it, which is why
     * the constructor above sets it before use.
     */
    public static class HandlerActionQueue {
        public Object lock;

        public ArrayList<HandlerAction> actions;

        public static class HandlerAction {
            public final Runnable runnable;
            public final long delay;

            public HandlerAction(Runnable runnable, long delay) {
                this.runnable = runnable;
                this.delay = delay;
            }

            /**
             * True when both runnables are null or when equals matches; removeCallbacks never
             * passes null, so only the equals case applies there.
             */
            public boolean matches(Runnable otherRunnable) {
                return (runnable == otherRunnable && otherRunnable == null)
                        || (runnable != null && runnable.equals(otherRunnable));
            }
        }

        public void post(Runnable action) {
            postDelayed(action, 0);
        }

        /**
         * The list is created on the first post; each entry keeps its own delay.
         */
        public void postDelayed(Runnable action, long delayMillis) {
            HandlerAction handlerAction = new HandlerAction(action, delayMillis);
            synchronized (lock) {
                if (actions == null) {
                    actions = new ArrayList<>();
                }
                actions.add(handlerAction);
            }
        }

        public void removeCallbacks(Runnable action){
            synchronized (lock) {
                if (actions != null && action != null) {
                    Iterator<HandlerAction> iterator = actions.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().matches(action)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        public int size() {
            return actions != null ? actions.size() : 0;
        }

        public Runnable getRunnable(int index) {
            if (actions == null) {
                return null;
            }

            return actions.get(index).runnable;
        }

        /**
         * Re-posts each action with its original delay counted from now. Example: an action queued
         * with 500 ms, 300 ms before the drain, runs about 500 ms after the drain, not 200. The
         * list is then nulled.
         */
        public void executeActions(Handler handler) {
            synchronized (lock) {
                for (int i = 0, count = actions.size(); i < count; i++) {
                    HandlerAction handlerAction = actions.get(i);
                    handler.postDelayed(handlerAction.runnable, handlerAction.delay);
                }
                actions = null;
            }
        }

        /**
         * Empties the list but keeps the object, unlike executeActions, which nulls it.
         */
        public void clear() {
            synchronized (lock) {
                if (actions != null) {
                    actions.clear();
                }
            }
        }

        /**
         * -1 means no list exists; an index out of range throws.
         */
        public long getDelay(int index) {
            if (actions == null) {
                return -1;
            }

            return actions.get(index).delay;
        }
    }

    /**
     * onLooperPrepared runs on the new thread after its Looper is set up and before it starts
     * handling messages, so the callback sees a ready Looper.
     */
    public static class HandlerThreadInner extends HandlerThread {
        public LooperCallback looperCallback;

        public HandlerThreadInner(String name, int priority) {
            super(name, priority);
        }

        public void setLooperCallback(LooperCallback callback) {
            this.looperCallback = callback;
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            if (looperCallback != null) {
                looperCallback.onLooperPrepared();
            }
        }

    }
}
