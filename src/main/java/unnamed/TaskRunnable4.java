/*
 * Runnable base that runs doWork and passes any Exception it throws to fail. fail sets that
 * exception on the completion source if one was given. With the no-argument constructor the source
 * is null, so failures are dropped unless a subclass overrides fail; Errors are not caught.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable4 implements Runnable {

    private final TaskCompletionSource completionSource;

    public TaskRunnable4() {
        this.completionSource = null;
    }

    public void fail(Exception e) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (taskCompletionSource != null) {
            taskCompletionSource.trySetException(e);
        }
    }

    public final TaskCompletionSource getCompletionSource() {
        return this.completionSource;
    }

    public abstract void doWork();

    @Override // java.lang.Runnable
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            fail(e);
        }
    }

    public TaskRunnable4(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }
}
