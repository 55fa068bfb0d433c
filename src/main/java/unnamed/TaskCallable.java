/*
 * A Callable that asks its Downloader to save a blob for the stored MIME type and URL, and returns
 * the resulting DownloadItem as its result.
 */
package unnamed;

import com.ralsadex.browser.download.aidl.DownloadItem;

import java.util.concurrent.Callable;

/**
 * Kind 1: saves the blob of a granted page download (AppCore kind 9) on the thread it is called
 * on. A blob needs neither the user agent nor the content disposition that the caller hands on.
 * Written from its callers.
 */
public final class TaskCallable implements Callable<DownloadItem> {
    public final Downloader downloader;
    public final String mimeType;
    public final String url;
    public final int kind;

    /**
     * The user agent and content disposition arguments are accepted so the signature matches the
     * caller's, but neither is kept in a field.
     */
    public TaskCallable(Downloader downloader, String mimeType, String url, String userAgent, String contentDisposition, int kind) {
        this.downloader = downloader;
        this.mimeType = mimeType;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public DownloadItem call() {
        // Whatever saveBlob returns becomes the result of call, which the caller then receives.
        return downloader.saveBlob(mimeType, url);
    }
}
