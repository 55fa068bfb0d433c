/*
 * Runs a connection request while holding the connector's lock. It registers the caller's
 * completion source with the connector and counts the connection. It then hands the wrapped
 * request to ServiceConnector.runRequest.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectRequest extends TaskRunnable4 {
    public final ServiceConnector manager;
    public final TaskCompletionSource taskSource;
    public final TaskRunnable4 request;

    public ConnectRequest(ServiceConnector manager, TaskCompletionSource source, TaskCompletionSource taskSource, TaskRunnable4 request) {
        super(source);
        this.manager = manager;
        this.taskSource = taskSource;
        this.request = request;
    }

    @Override
    public final void doWork() {
        Object lock = this.manager.lock;
        synchronized (lock) {
            ServiceConnector manager = this.manager;
            TaskCompletionSource taskSource = this.taskSource;
            // The source is added to pendingCompletions before the request runs, and a listener is
            // attached to its task, all under the same lock as runRequest.
            manager.pendingCompletions.add(taskSource);
            taskSource.getTask().addOnCompleteListener(new LanguageData(manager, taskSource, 7, false));

            // The counter goes up on every call, so any call after the first only logs that a
            // connection already exists.
            if (this.manager.connectionCount.getAndIncrement() > 0) {
                this.manager.logger.log("Already connected to the service.");
            }

            ServiceConnector.runRequest(this.manager, this.request);
        }
    }
}
