/*
 * Holds one download task's persisted state: url, sizes, save path, status, md5 and cache flag.
 * Instances are built from database rows by DbTools and DownloadDBHelper. The getters feed insert
 * and update, and the setters let callers change fields before writing them back. resumeTaskRecord
 * turns a stored record into a new download task record for resuming.
 */
package com.ralsadex.ff.component.download.db;

import com.ralsadex.ff.component.download.callback.DownloadTaskListener;
import com.ralsadex.ff.component.download.core.SingleDownloadTaskRecord;
import com.ralsadex.ff.component.download.core.TaskRecord;

public class TaskDBRecord {

    private String mUrl;
    private long mTotalSize;                //总大小
    private long mCompletedSize;            //已下载大小
    private String mSavePath;               //文件存储路径
    private int mDownloadStatus;            //下载状态
    private String mMd5;                    //MD5码，用于文件下载后的校验
    private boolean mCache;                    //是否使用缓存数据

    /**
     * The argument order differs from the field order: the two sizes come first, then url, path,
     * status, md5 and cache. The cursor readers depend on this order.
     */
    public TaskDBRecord(long totalSize, long completedSize, String url, String savePath, int downloaStatus, String md5, boolean cache) {
        this.mTotalSize = totalSize;
        this.mCompletedSize = completedSize;
        this.mUrl = url;
        this.mSavePath = savePath;
        this.mDownloadStatus = downloaStatus;
        this.mMd5 = md5;
        this.mCache = cache;
    }

    private TaskDBRecord() {
    }

    public long getCompletedSize() {
        return mCompletedSize;
    }

    public int getDownloadStatus() {
        return mDownloadStatus;
    }

    public String getMd5() {
        return mMd5;
    }

    public String getSavePath() {
        return mSavePath;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isCache() {
        return mCache;
    }

    /**
     * 根据该Task的信息构造出一个TaskRecord
     *
     * @return 返回恢复中断而构造的TaskRecord
     */
    public TaskRecord resumeTaskRecord() {
        // Only url, save path and md5 carry over. Sizes, status and the cache flag are not passed
        // to the builder, and the RESUME listener receives the callbacks.
        return new SingleDownloadTaskRecord.Builder()
                .url(mUrl)
                .savePath(mSavePath)
                .md5(mMd5)
                .listener(DownloadTaskListener.RESUME)
                .build();
    }

    public void setCache(boolean cache) {
        this.mCache = cache;
    }

    public void setCompletedSize(long completedSize) {
        this.mCompletedSize = completedSize;
    }

    public void setDownloadStatus(int downloaStatus) {
        this.mDownloadStatus = downloaStatus;
    }

    public void setMd5(String md5) {
        this.mMd5 = md5;
    }

    public void setSavePath(String savePath) {
        this.mSavePath = savePath;
    }

    public void setTotalSize(long totalSize) {
        this.mTotalSize = totalSize;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public String toString() {
        // The save path is labelled filePath to match its database column name.
        return "Task{" +
                "url='" + mUrl + '\'' +
                ", totalSize=" + mTotalSize +
                ", completedSize=" + mCompletedSize +
                ", filePath='" + mSavePath + '\'' +
                ", downloadStatus=" + mDownloadStatus +
                ", md5='" + mMd5 + '\'' +
                ", cache=" + mCache +
                '}';
    }
}
