/*
 * Hands any uncaught thread exception, with the thread's name, to the reporter held by the owning
 * worker's connection.
 */
package unnamed;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final WebSocketWorker owner;

    public CrashReporter(WebSocketWorker webSocketWorker) {
        this.owner = webSocketWorker;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        this.owner.connection.reporter.report(thread.getName(), e);
    }
}
