/*
 * Carries one download's URL, file name, save path, MIME type, sizes and status as a Parcelable.
 * It can be built from a new request, from a stored TaskDBRecord, or from a Parcel. writeToParcel
 * and the Parcel constructor must handle the same seven fields in the same order.
 */
package com.ralsadex.browser.download.aidl;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import com.ralsadex.ff.component.download.db.TaskDBRecord;

public class DownloadItem implements Parcelable {

    private String mUrl;
    private String mFileName;
    private String mSavePath;
    private String mMimetype;
    private long mTotalSize;
    private long mCompletedSize;
    /**
     * Stays -1 for items built by the request constructor, which sets no status.
     */
    private int mDownloadStatus = -1;

    /**
     * Resolved once when the class loads; the request constructor saves each new file directly
     * under this public downloads folder.
     */
    public final static String DOWNLOAD_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    
    public DownloadItem(String url, String fileName, String mimetype, long totalSize) {
        this.mUrl = url;
        this.mFileName = fileName;
        // For example, file name a.apk gives DOWNLOAD_DIR + "/a.apk". Completed size stays 0 and
        // status stays -1.
        this.mSavePath = DOWNLOAD_DIR + File.separator + fileName;
        this.mMimetype = mimetype;
        this.mTotalSize = totalSize;
    }

    public DownloadItem(TaskDBRecord info) {
        this.mUrl = info.getUrl();
        this.mSavePath = info.getSavePath();
        this.mTotalSize = info.getTotalSize();
        this.mCompletedSize = info.getCompletedSize();
        this.mDownloadStatus = info.getDownloadStatus();
        // The file name is everything after the last separator, so /x/Download/a.apk gives a.apk.
        // With no separator, lastIndexOf returns -1 and the whole path becomes the name. The
        // record gives no MIME type, so it stays null.
        int separator = mSavePath.lastIndexOf(File.separator);
        this.mFileName = mSavePath.substring(separator + 1);
    }

    public DownloadItem(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; reordering either side
        // would swap values between fields.
        mUrl = in.readString();
        mFileName = in.readString();
        mSavePath = in.readString();
        mMimetype = in.readString();
        mTotalSize = in.readLong();
        mCompletedSize = in.readLong();
        mDownloadStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mFileName);
        dest.writeString(mSavePath);
        dest.writeString(mMimetype);
        dest.writeLong(mTotalSize);
        dest.writeLong(mCompletedSize);
        dest.writeInt(mDownloadStatus);
    }

    public long getCompletedSize() {
        return mCompletedSize;
    }

    public int getDownloadStatus() {
        return mDownloadStatus;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getMimetype() {
        return mMimetype;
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

    public void setCompletedSize(long completedSize) {
        this.mCompletedSize = completedSize;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.mDownloadStatus = downloadStatus;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    public void setMimetype(String mimetype) {
        this.mMimetype = mimetype;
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
        return "DownloadItem{" +
                "mUrl='" + mUrl + '\'' +
                ", mFileName='" + mFileName + '\'' +
                ", mSavePath='" + mSavePath + '\'' +
                ", mMimetype='" + mMimetype + '\'' +
                ", mTotalSize=" + mTotalSize +
                ", mCompletedSize=" + mCompletedSize +
                ", mDownloadStatus=" + mDownloadStatus +
                '}';
    }

    /**
     * Android uses this to rebuild items from a Parcel and to create typed arrays of them.
     */
    public static final Creator<DownloadItem> CREATOR = new Creator<DownloadItem>() {
        @Override
        public DownloadItem createFromParcel(Parcel in) {
            return new DownloadItem(in);
        }

        @Override
        public DownloadItem[] newArray(int size) {
            return new DownloadItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
