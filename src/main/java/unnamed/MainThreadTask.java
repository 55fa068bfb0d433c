/*
 * Delivers one status callback of a DownloadTask3, chosen by kind, to the task's listener. The
 * listener is read when run() executes, not when the runnable is created, so one removed in
 * between gets nothing. A kind outside 0 to 3 does nothing.
 */
package unnamed;

/**
 * A DownloadTask3 event posted to the main thread, by kind: 0 progress, 1 started, 2 connecting,
 * 3 completed. A task without a listener reports nothing.
 */
public final class MainThreadTask implements Runnable {
    private final DownloadTask3 task;
    private final int kind;

    public MainThreadTask(DownloadTask3 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        TaskStatusListener listener = task.listener;
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 0:
                listener.onProgress(task);
                break;
            case 1:
                listener.onStarted(task);
                break;
            case 2:
                listener.onConnecting(task);
                break;
            case 3:
                listener.onCompleted(task);
                break;
            default:
                break;
        }
    }
}
