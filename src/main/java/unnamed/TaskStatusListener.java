/*
 * A callback interface through which a DownloadTask3 reports its progress. Each method receives
 * the task itself, so one listener can serve several tasks and tell them apart.
 */
package unnamed;

/**
 * What a DownloadTask3 tells its starter, on the main thread: started, connecting, progress,
 * completed, or stopped with a status code (an error such as -2 for a failed request or -5 for too
 * little space).
 */
public interface TaskStatusListener {
    void onStarted(DownloadTask3 task);

    void onConnecting(DownloadTask3 task);

    void onProgress(DownloadTask3 task);

    void onCompleted(DownloadTask3 task);

    void onStatus(DownloadTask3 task, int code);
}
