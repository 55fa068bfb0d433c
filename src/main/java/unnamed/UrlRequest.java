/*
 * Download request record: settings, a listener, pause and cancel flags, and a task created on
 * demand. Equality and hashing go by url.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class UrlRequest {
    public String url;
    public String mimeType;
    public String path;
    public Map headers;
    public int retryCount;
    public String tag;
    public String savePath;
    public String tempPath;
    public int updateSize;
    public String md5;
    public boolean cache;
    public boolean coverSamePath;

    public TaskStatusListener callback;
    public boolean cancelled;
    public boolean paused;
    public DownloadTask3 task;

    /**
     * The task is built once with the callback of that moment and reused after; setting callback
     * later does not reach it.
     */
    public final DownloadTask3 getTask() {
        if (task == null) task = new DownloadTask3(this, callback);
        Logger2.log("ra3", 3, "task = " + task);
        return task;
    }

    @Override public final boolean equals(Object o) {
        if (!(o instanceof UrlRequest)) return false;
        // Equal hashes mean equal requests, e.g. two requests with the same non-empty url.
        return hashCode() == o.hashCode();
    }

    @Override public final int hashCode() {
        String url = this.url;
        Logger2.log("ra3", 3, "hashCode mUrl = " + url);
        // An empty or null url falls back to the identity hash.
        if (TextUtils.isEmpty(url)) {
            return super.hashCode();
        }
        return url.hashCode();
    }
}
