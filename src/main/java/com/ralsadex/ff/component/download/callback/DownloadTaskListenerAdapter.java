package com.ralsadex.ff.component.download.callback;

import com.ralsadex.ff.component.download.core.DownloadTask;

/**
 * @Description: Download file callback
 */
public abstract class DownloadTaskListenerAdapter implements DownloadTaskListener {

    /**
     * download progress
     *
     * @param task Download Task
     */
    @Override
    public void onDownloading(DownloadTask task) {
    }

    /**
     * download error
     *
     * @param task      Download Task
     * @param errorCode error code
     */
    @Override
    public void onError(DownloadTask task, int errorCode) {
    }

    /**
     * cancel download
     *
     * @param task Download Task
     */
    @Override
    public void onCancel(DownloadTask task) {
    }

    /**
     * start download
     *
     * @param task Download Task
     */
    @Override
    public void onStart(DownloadTask task) {
    }
}
