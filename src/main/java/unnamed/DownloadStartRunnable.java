package unnamed;

import android.util.Log;

import com.ralsadex.browser.api.DownloadModelApi;

import java.util.HashMap;

/** A download start DownloadHandler queued until its service connects. */
public final class DownloadStartRunnable implements Runnable {
    private final DownloadHandler handler;
    private final String url;
    private final String fileName;
    private final String mimetype;
    private final long totalSize;
    private final HashMap headers;

    public DownloadStartRunnable(DownloadHandler handler, String url, String fileName, String mimetype, long totalSize, HashMap headers) {
        this.handler = handler;
        this.url = url;
        this.fileName = fileName;
        this.mimetype = mimetype;
        this.totalSize = totalSize;
        this.headers = headers;
    }

    @Override
    public void run() {
        IPlaybackCallback control = handler.downloadControl;
        Log.d("DownloadHandler", handler.hashCode() + " run start mDownloadControl: " + control);
        if (control == null) {
            return;
        }
        try {
            control.reportError(url, fileName, mimetype, totalSize, headers);
            // As in DownloadHandler.startDownload: the date only after the service took the call.
            DownloadModelApi.updateDownloadTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
