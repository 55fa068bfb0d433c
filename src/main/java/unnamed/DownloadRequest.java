/*
 * Mutable holder of one offered download and, when the page's script supplied the bytes itself, of
 * a pending base64 payload with its own name and type; getFileName picks the saved name from
 * whichever source is set.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * A download the page offers, as its download listener keeps it for the storage prompt (AppCore
 * kind 9): address, user agent, content disposition, MIME type, size and the page it comes from;
 * a blob the page's script read (SaveBase64ToFileContinuation) waits in the pending fields. Its
 * downloader is made on the first granted prompt and reports to callback. Written from its callers.
 */
public abstract class DownloadRequest {
    public String url;
    public String userAgent;
    public String contentDisposition;
    public String mimeType;
    public long contentLength;
    /** The page the next download starts from (the browser page sets it at each page start). */
    public String pageUrl;
    public Downloader downloader;
    public DownloadHandler callback;
    /**
     * Non-null marks a blob download; getFileName honours pendingFileName only while this is set.
     */
    public String pendingBase64;
    public String pendingFileName;
    public String pendingMimeType;
    public String pendingContentDisposition;

    /** The name the file is saved under: a blob's own, else the one the response gives. */
    public String getFileName() {
        if (pendingBase64 != null && !TextUtils.isEmpty(pendingFileName)) {
            return pendingFileName;
        }
        // Falls back to Android's guess from the URL, Content-Disposition and MIME type, which an
        // empty blob name also reaches.
        return URLUtil.guessFileName(url, contentDisposition, mimeType);
    }
}
