/*
 * A mutable record of one download. Every field is public and set by the constructor, but only a
 * few have getters or setters, so callers also write the fields directly. toString leaves out md5
 * and cache.
 */
package unnamed;

/**
 * One row of the download table task_db_record (DownloadDbHelper): the url, sizes, file path,
 * md5, cache flag and status of a download, as DownloadTask3 keeps and updates it.
 */
public final class DownloadInfo {
    /**
     * Sizes are longs, so counts beyond Integer.MAX_VALUE fit.
     */
    public long totalSize;
    public long completedSize;
    public String url;
    public String filePath;
    /**
     * The download screen shows status 5 as completed, 4 as failed and any other value as
     * downloading.
     */
    public int downloadStatus;
    public String md5;
    public boolean cache;

    public DownloadInfo(long totalSize, long completedSize, String url, String filePath, int downloadStatus, String md5, boolean cache) {
        this.totalSize = totalSize;
        this.completedSize = completedSize;
        this.url = url;
        this.filePath = filePath;
        this.downloadStatus = downloadStatus;
        this.md5 = md5;
        this.cache = cache;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "DownloadInfo{url=" + url + ", filePath=" + filePath + ", totalSize=" + totalSize
                + ", completedSize=" + completedSize + ", downloadStatus=" + downloadStatus + "}";
    }
}
