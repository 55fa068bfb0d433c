/*
 * One-shot latch that starts its task on AdExecutor when await() is called, then blocks until
 * complete() stores a result; setTask must come first.
 */
package com.ralsadex.ff.component.overseabase.base.thread;

import java.util.concurrent.CountDownLatch;

public class ThreadLatch<T> extends CountDownLatch {

    public Runnable task;
    public T result;
    public ThreadLatch() {
        super(1);
    }

    @Override
    public void await() throws InterruptedException {
        // If the pool drops the task or the task never calls complete, await does not return.
        AdExecutor.execute(task);
        super.await();
    }

    public void complete(T result) {
        this.result = result;
        countDown();
    }

    public T getResult() {
        return result;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }
}
