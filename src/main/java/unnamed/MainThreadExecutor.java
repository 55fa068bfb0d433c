/*
 * Single-instance Executor that runs each task by posting it to the Handler stored in the target
 * field of the AppCore handler instance.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        ((Handler) AppCore.getHandlerInstance().target).post(runnable);
    }
}
