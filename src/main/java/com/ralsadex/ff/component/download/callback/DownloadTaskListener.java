/*
 * Callback interface for a download task's lifecycle (start, progress, cancel, error with an
 * integer code, and completion), each call receiving the task. It also defines the negative error
 * codes and two ready-made listeners whose methods all do nothing.
 */
package com.ralsadex.ff.component.download.callback;

import com.ralsadex.ff.component.download.core.DownloadTask;

/**
 * @Description: Download file callback
 */
public interface DownloadTaskListener extends TaskListener {
    /**
     * Error codes meant for onError's errorCode, numbered -1 down to -5.
     */
    int DOWNLOAD_ERROR_FILE_NOT_FOUND = -1;
    int DOWNLOAD_ERROR_IO_ERROR = -2;
    int MD5_CHECKSUM_ERROR = -3;
    int OTHER_ERROR = -4;
    int ERROR_SPACE_NOT_ENOUGH = -5;

    /**
     * No-op listener; SingleDownloadTaskRecord.Builder starts with it, so a record's listener is
     * not null unless one is set some other way.
     */
    DownloadTaskListener NONE = new DownloadTaskListener() {
        @Override
        public void onStart(DownloadTask task) {
        }

        @Override
        public void onDownloading(DownloadTask task) {
        }

        @Override
        public void onCancel(DownloadTask task) {
        }

        @Override
        public void onError(DownloadTask task, int errorCode) {
        }

        @Override
        public void onCompleted(DownloadTask task) {
        }
    };

    /**
     * Empty in every method just like NONE, but a separate instance, so it never compares equal to
     * NONE.
     */
    DownloadTaskListener RESUME = new DownloadTaskListener() {
        @Override
        public void onStart(DownloadTask task) {
        }

        @Override
        public void onDownloading(DownloadTask task) {
        }

        @Override
        public void onCancel(DownloadTask task) {

        }

        @Override
        public void onError(DownloadTask task, int errorCode) {
        }

        @Override
        public void onCompleted(DownloadTask task) {
        }
    };

    void onStart(DownloadTask task);

    void onDownloading(DownloadTask task);

    void onCancel(DownloadTask task);

    void onError(DownloadTask task, int errorCode);

    void onCompleted(DownloadTask task);
}
