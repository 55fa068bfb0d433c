/*
 * Declares the single callback through which a DownloadTask3 is handed back.
 */
package unnamed;

/**
 * Keeps the running DownloadTask3s; a task that stops with an error is taken off it.
 */
public interface ThreadMonitor {
    void unregister(DownloadTask3 task);
}
