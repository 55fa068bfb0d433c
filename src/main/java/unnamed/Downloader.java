/*
 * Abstract contract for running a granted download: download hands an address and its request
 * details onward, saveBlob turns page data of a given MIME type into a DownloadItem, and
 * onBlobSaved receives that item; implementations report to callback.
 */
package unnamed;

import com.ralsadex.browser.download.aidl.DownloadItem;

/**
 * Runs a granted page download (AppCore kind 9): an address goes to the download service; a blob
 * is saved on an IO thread (TaskCallable) and reported back on the main thread (TaskConsumer).
 * callback is the download handler it reports to; blobDisposable the blob job running. Written
 * from its callers.
 */
public abstract class Downloader {
    public DownloadHandler callback;
    public CallbackSubscriber blobDisposable;

    public abstract void download(String source, String url, String userAgent, String contentDisposition, long contentLength, String fileName);

    public abstract DownloadItem saveBlob(String mimeType, String url);

    public abstract void onBlobSaved(DownloadItem item);
}
