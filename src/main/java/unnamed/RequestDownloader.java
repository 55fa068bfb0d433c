/*
 * download records the address, name, type and size on the request and hands them to
 * callback.startDownload. saveBlob decodes request.pendingBase64 into the item's save path and
 * returns the item marked completed or failed. onBlobSaved then takes that same item, clears the
 * pending data and reports the outcome, so it must follow saveBlob for each blob.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.ff.component.download.callback.DownloadStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The downloader of the page's download listener (kind 0, the only one): an address goes to the
 * download service under the listener's handler, as the listener keeps it for a retry; a blob the
 * page's script read is written into the Downloads folder under its name. Written from its callers.
 */
public final class RequestDownloader extends Downloader {
    public final DownloadRequest request;
    public final int kind;

    public RequestDownloader(DownloadRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void download(String source, String url, String userAgent, String contentDisposition, long contentLength, String fileName) {
        // The cast requires the request to be a PresenterHolder; any other DownloadRequest fails
        // here with a ClassCastException.
        PresenterHolder holder = (PresenterHolder) request;
        holder.downloadUrl = url;
        holder.downloadTitle = fileName;
        holder.downloadPath = request.mimeType;
        holder.downloadExtra = contentLength;
        callback.startDownload(holder.context, url, fileName, holder.downloadPath, contentLength, holder.downloadOptions());
    }

    /** Runs on an IO thread: the pending base64 data becomes the file; a failure is the item's status. */
    @Override
    public DownloadItem saveBlob(String mimeType, String url) {
        DownloadItem item = new DownloadItem(url, request.getFileName(), mimeType, 0);
        // The item starts as failed, so every early return and every caught exception leaves it
        // failed; only a full write marks it completed.
        item.setDownloadStatus(DownloadStatus.DOWNLOAD_STATUS_ERROR);
        String base64 = request.pendingBase64;
        if (base64 == null) {
            // A blob the web view offered itself: its data never reached the app.
            Log.e("DownloadListener", "saveBlob no data for " + url);
            return item;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // below turns that into a failed item.
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            File file = new File(item.getSavePath());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            // Both sizes are the decoded byte count, e.g. 8 base64 characters without padding
            // decode to 6 bytes.
            item.setTotalSize(data.length);
            item.setCompletedSize(data.length);
            item.setDownloadStatus(DownloadStatus.DOWNLOAD_STATUS_COMPLETED);
        } catch (IOException | IllegalArgumentException e) {
            Log.e("DownloadListener", "saveBlob failed: " + e);
        }
        return item;
    }

    /** On the main thread: the next blob may come, and the handler tells how this one went. */
    @Override
    public void onBlobSaved(DownloadItem item) {
        // The pending data is cleared before reporting, whether or not the save worked, so a
        // failed blob does not hold back the next one.
        request.pendingBase64 = null;
        if (item.getDownloadStatus() == DownloadStatus.DOWNLOAD_STATUS_COMPLETED) {
            callback.onDownloadCompleted(item);
        } else {
            callback.onDownloadFailed(item);
        }
    }
}
