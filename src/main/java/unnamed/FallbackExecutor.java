/*
 * Passes each task to the wrapped executor; when that executor refuses it with
 * RejectedExecutionException, the exception goes to errorHandler instead of the caller, and the
 * task is not run here.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    public final ErrorHandler errorHandler;

    public FallbackExecutor(Executor executor, ErrorHandler errorHandler) {
        this.delegate = executor;
        this.errorHandler = errorHandler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            this.errorHandler.handle(e);
        }
    }
}
