package impl.tasks.core.internal;

import java.util.concurrent.Executor;

import lib.tasks.common.api.OnCompleteListener;
import lib.tasks.common.api.Task;

/** Stand-in for the TTVS platform's task internals (not served): a listener called on an executor. */
public final class ExecutorListener {
    private final Executor executor;
    private final OnCompleteListener listener;

    public ExecutorListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    void notify(Task task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
