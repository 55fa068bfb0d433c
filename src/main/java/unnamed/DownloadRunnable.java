/*
 * Deferred command that forwards one download's URL, file name, size and MIME type to the
 * handler's bound service control: mode 1 goes to reportPlayback, any other mode to reportEvent.
 */
package unnamed;

import android.util.Log;

/**
 * A download command DownloadHandler queued until its service connects: mode 0 pauses the
 * download, mode 1 deletes it.
 */
public final class DownloadRunnable implements Runnable {
    private final DownloadHandler handler;
    private final String url;
    private final String fileName;
    private final String mimetype;
    private final long totalSize;
    private final int mode;

    public DownloadRunnable(DownloadHandler handler, String url, String fileName, String mimetype, long totalSize, int mode) {
        this.handler = handler;
        this.url = url;
        this.fileName = fileName;
        this.mimetype = mimetype;
        this.totalSize = totalSize;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The control is read when the command runs, not when it is built, because the handler
        // only gets it once the service connects.
        IPlaybackCallback control = handler.downloadControl;
        Log.d("DownloadHandler", handler.hashCode() + " run mode " + mode + " mDownloadControl: " + control);
        // A command run while unbound is dropped, not queued again.
        if (control == null) {
            return;
        }
        try {
            if (mode == 1) {
                control.reportPlayback(url, fileName, totalSize, mimetype);
            } else {
                control.reportEvent(url, fileName, totalSize, mimetype);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
