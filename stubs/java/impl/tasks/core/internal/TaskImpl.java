package impl.tasks.core.internal;

import java.util.ArrayList;
import java.util.List;

import lib.tasks.common.api.Task;

/**
 * Stand-in for the TTVS platform's task internals (not served): a task completed once, by
 * {@link #complete}; listeners added before are told then, listeners added after at once.
 */
public final class TaskImpl<T> extends Task<T> {
    private final List<ExecutorListener> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private T result;

    public void addListener(ExecutorListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.notify(this);
    }

    public void complete(T result, boolean successful) {
        List<ExecutorListener> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            this.complete = true;
            this.result = result;
            this.successful = successful;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ExecutorListener listener : waiting) {
            listener.notify(this);
        }
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && successful;
    }
}
