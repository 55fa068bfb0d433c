/*
 * Runs a Callable as a FutureTask and, when it finishes without being cancelled, passes its
 * AsyncResult to the callback task. A failure or interruption is wrapped in an AsyncResult
 * instead. A cancelled run delivers nothing to the callback.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask extends FutureTask {
    public final AsyncResultTask callback;

    public CallbackFutureTask(AsyncResultTask task, Callable callable) {
        super(callable);
        this.callback = task;
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
        AsyncResultTask asyncResultTask = this.callback;
        if (!isCancelled()) {
            try {
                asyncResultTask.setResult((AsyncResult) get());
            } catch (InterruptedException | ExecutionException e) {
                asyncResultTask.setResult(new AsyncResult(e));
            }
        }
    }
}
