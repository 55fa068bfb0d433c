/*
 * Describes one download: URL, save path, a derived temporary path, listener, progress step,
 * expected MD5, cache and overwrite flags, and extra OkHttp interceptors. Values are gathered in
 * the nested Builder, whose setters mostly ignore null, empty or non-positive input, and build
 * copies them into a record. A record built with interceptors rebuilds the shared client held by
 * OkHttpManager to include them. Records are keyed by URL through hashCode and equals, and each
 * one lazily creates and keeps a single DownloadTask.
 */
package com.ralsadex.ff.component.download.core;

import android.content.Context;
import android.text.TextUtils;

import com.ralsadex.ff.component.download.callback.DownloadTaskListener;
import com.ralsadex.ff.component.utils.common.EncryptUtils;
import com.ralsadex.ff.component.utils.common.LogUtils;
import com.ralsadex.ff.component.utils.common.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * @Description: Resource download task information
 */
public final class SingleDownloadTaskRecord implements TaskRecord {
    private static final String TAG = SingleDownloadTaskRecord.class.getSimpleName();
    /**
     * Url address
     */
    private String mUrl;

    /**
     * Storage address
     */
    private String mSavePath;

    /**
     * Temporary file name
     */
    private String mTempFileName;

    /**
     * Temporary file storage address
     */
    private String mTempPath;

    /**
     * Progress callback
     */
    private DownloadTaskListener mListener;

    /**
     * The callback progress step
     */
    private int mUpdateSize;

    /**
     * file md5
     */
    private String mMd5;

    /**
     * Interceptors added to the HTTP client
     */
    private List<Interceptor> mInterceptors;

    /**
     * Cache is turned on
     */
    private boolean mCache = false;

    /**
     * Overwrite files of the same path
     */
    private boolean mIsCoverSamePath = false;

    /**
     * Task corresponding to the download task information
     */
    private DownloadTask mTask;


    public SingleDownloadTaskRecord(Builder builder) {
        mUrl = builder.mUrl;
        mSavePath = builder.mSavePath;
        mTempFileName = builder.mTempFileName;
        mTempPath = generateTempPath(mSavePath, mTempFileName);
        mListener = builder.mListener;
        mUpdateSize = builder.mUpdateSize;
        mMd5 = builder.mMd5;
        mInterceptors = builder.mInterceptors;
        mCache = builder.mCache;
        mIsCoverSamePath = builder.mIsCoverSamePath;

        if (!mInterceptors.isEmpty()) {
            // A builder is derived from the current shared client, each interceptor not already in
            // its list is added, and the result replaces the shared client; every later getClient
            // call, for any download, gets these interceptors. The same instance passed by two
            // records is added once.
            OkHttpClient.Builder temp = OkHttpManager.getInstance().getClient().newBuilder();
            for (Interceptor interceptor : mInterceptors) {
                if (!temp.interceptors().contains(interceptor)) {
                    temp.addInterceptor(interceptor);
                }
            }

            OkHttpManager.getInstance().setClient(temp.build());
        }
    }


    /**
     * Places the temp file beside the save file, creating missing parent directories first;
     * savePath /cache/abc gives /cache/temp_abc with no temp name, or /cache/part.tmp with temp
     * name part.tmp.
     */
    private String generateTempPath(String savePath, String fileName) {
        File saveFile = new File(savePath);
        File parentFile = saveFile.getParentFile();
        if (null != parentFile && !parentFile.exists()) {
            parentFile.mkdirs();
        }

        StringBuilder path = new StringBuilder();
        path.append(saveFile.getParent());
        path.append(File.separator);
        if (TextUtils.isEmpty(fileName)) {
            path.append("temp_");
            path.append(saveFile.getName());
        } else {
            path.append(fileName);
        }
        return path.toString();
    }

    /**
     * Equality is decided by hash codes, so two records with the same non-empty URL compare equal
     * whatever their paths or settings.
     */
    @Override
    public boolean equals(Object obj) {
        return !(obj instanceof SingleDownloadTaskRecord) ? false : hashCode() == obj.hashCode();
    }

    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }

    public DownloadTaskListener getListener() {
        return mListener;
    }

    public String getMD5() {
        return mMd5;
    }

    public String getSavePath() {
        return mSavePath;
    }

    public String getTempFile() {
        return mTempPath;
    }

    public String getTempFileName() {
        return mTempFileName;
    }

    public int getUpdateSize() {
        return mUpdateSize;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    /**
     * Hashes by URL so records for one URL hash alike, falling back to the identity hash when the
     * URL is empty; the URL is logged on every call.
     */
    @Override
    public int hashCode() {
        LogUtils.d(TAG, "hashCode mUrl = " + mUrl);
        return TextUtils.isEmpty(mUrl) ? super.hashCode() : mUrl.hashCode();
    }

    public boolean isCache() {
        return mCache;
    }

    public boolean isCoverSamePath() {
        return mIsCoverSamePath;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Creates the task on the first call from this record and its listener, then returns that same
     * task on later calls.
     */
    @Override
    public DownloadTask task() {
        if (mTask == null) {
            mTask = new DownloadTask(this, mListener);
        }

        LogUtils.d(TAG, "task = " + mTask);
        return mTask;
    }

    private SingleDownloadTaskRecord() {
    }

    public static final class Builder {
        Context mContext;
        String mUrl;
        String mSavePath;
        String mTempFileName;
        DownloadTaskListener mListener;
        int mUpdateSize;
        String mMd5;
        List<Interceptor> mInterceptors;
        boolean mCache;
        boolean mIsCoverSamePath;

        /**
         * Defaults: empty URL, a save path in the app cache directory named by the MD5 digest of
         * the current URL, the no-op listener, a progress step of 512 * 1000 = 512000, empty MD5
         * and an empty interceptor list.
         */
        public Builder() {
            mUrl = "";
            mSavePath = Utils.getApp().getCacheDir() + File.separator + EncryptUtils.encryptMD5ToString(mUrl);
            mListener = DownloadTaskListener.NONE;
            mUpdateSize = 512 * 1000;
            mMd5 = "";
            mInterceptors = new ArrayList<>();
        }

        /**
         * The interceptor list is the record's own list, so addInterceptor here also adds to it;
         * cache and overwrite flags are not carried over and start false.
         */
        public Builder(SingleDownloadTaskRecord task) {
            this.mUrl = task.getUrl();
            this.mSavePath = task.getSavePath();
            this.mTempFileName = task.getTempFileName();
            this.mListener = task.getListener();
            this.mUpdateSize = task.getUpdateSize();
            this.mMd5 = task.getMD5();
            this.mInterceptors = task.getInterceptors();
        }

        /**
         * add Interceptor
         */
        public Builder addInterceptor(Interceptor interceptor) {
            this.mInterceptors.add(interceptor);
            return this;
        }

        public SingleDownloadTaskRecord build() {
            return new SingleDownloadTaskRecord(this);
        }

        public Builder cache(boolean cache) {
            this.mCache = cache;
            return this;
        }

        /**
         * @param context The context used to download.
         */
        public Builder context(Context context) {
            if (context != null) {
                mContext = context;
            }
            return this;
        }

        /**
         * @param coverSamePath cover file in the same path
         */
        public Builder isCoverSamePath(boolean coverSamePath) {
            this.mIsCoverSamePath = coverSamePath;
            return this;
        }

        /**
         * A null listener is ignored, keeping NONE or the one set earlier.
         */
        public Builder listener(DownloadTaskListener listener) {
            if (listener != null) {
                this.mListener = listener;
            }
            return this;
        }

        public Builder md5(String md5) {
            this.mMd5 = md5;
            return this;
        }

        /**
         * @param savePath Save path
         */
        public Builder savePath(String savePath) {
            if (!TextUtils.isEmpty(savePath)) {
                this.mSavePath = savePath;
            }
            return this;
        }

        /**
         * @param tempFileName temp file name
         */
        public Builder tempFileName(String tempFileName) {
            if (!TextUtils.isEmpty(tempFileName)) {
                this.mTempFileName = tempFileName;
            }
            return this;
        }

        /**
         * @param updateSize File download progress update interval
         */
        public Builder updateSize(int updateSize) {
            // Zero or negative steps are ignored, leaving the earlier value, 512000 by default.
            if (updateSize > 0) {
                this.mUpdateSize = updateSize;
            }
            return this;
        }

        /**
         * @param url Resource address
         */
        public Builder url(String url) {
            // The save path follows the URL only while it still equals the cache path derived from
            // the previous URL; then it is replaced by the path for the new URL. A path set
            // through savePath stays, whether savePath is called before or after url.
            if (!TextUtils.isEmpty(url)) {
                String defaultPath = Utils.getApp().getCacheDir() + File.separator + EncryptUtils.encryptMD5ToString(mUrl);
                if (defaultPath.equals(mSavePath)) {
                    this.mSavePath = Utils.getApp().getCacheDir() + File.separator + EncryptUtils.encryptMD5ToString(url);
                }
                this.mUrl = url;
            }
            return this;
        }

    }
}
