/*
 * Turns each task callback into a status code and passes it to tell. tell updates the matching
 * DownloadItem and sends the event to every client in the service's RemoteCallbackList. Items are
 * found by url in the service's list; a task with no item there gets a new item built from the
 * task. Status maps to callback as follows: start to onStart, downloading to onProgress, cancel to
 * onPause, error to onFailure with its code, and anything else to onSuccess.
 */
package com.ralsadex.browser.download.service;

import android.os.RemoteCallbackList;
import android.util.Log;

import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.ff.component.download.callback.DownloadStatus;
import com.ralsadex.ff.component.download.callback.DownloadTaskListener;
import com.ralsadex.ff.component.download.core.DownloadTask;

import java.io.File;

import unnamed.DownloadCallback;

/**
 * DownloadService's listener on its download tasks (called on the main thread): brings the
 * service's item for the task's url up to date (status, sizes, path) and tells every registered
 * DownloadCallback.
 */
public final class DownloadServiceListener implements DownloadTaskListener {
    private static final String TAG = "DownloadService";
    /**
     * Shared with the service: its item list and callback list are read from it on every event,
     * not copied.
     */
    private final DownloadService service;

    public DownloadServiceListener(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onStart(DownloadTask task) {
        tell(task, DownloadStatus.DOWNLOAD_STATUS_START, 0);
    }

    @Override
    public void onDownloading(DownloadTask task) {
        tell(task, DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING, 0);
    }

    @Override
    public void onCancel(DownloadTask task) {
        tell(task, DownloadStatus.DOWNLOAD_STATUS_CANCEL, 0);
    }

    @Override
    public void onError(DownloadTask task, int errorCode) {
        tell(task, DownloadStatus.DOWNLOAD_STATUS_ERROR, errorCode);
    }

    @Override
    public void onCompleted(DownloadTask task) {
        tell(task, DownloadStatus.DOWNLOAD_STATUS_COMPLETED, 0);
    }

    /**
     * errorCode matters only for DOWNLOAD_STATUS_ERROR; every other event passes 0.
     */
    private void tell(DownloadTask task, int status, int errorCode) {
        DownloadItem item = itemOf(task);
        item.setDownloadStatus(status);
        item.setCompletedSize(task.completedSize);
        // A total of 0 or less keeps the item's earlier total. For example, a task reporting 0
        // leaves an earlier 5000000 in place.
        if (task.totalSize > 0) {
            item.setTotalSize(task.totalSize);
        }
        item.setSavePath(task.savePath);
        RemoteCallbackList callbacks = service.mCallbackList;
        // The item's fields are updated before this check, so the item stays current even when
        // there is no callback list.
        if (callbacks == null) {
            return;
        }
        // beginBroadcast takes a snapshot of the registered clients and must be paired with
        // finishBroadcast, which the finally guarantees; a second begin before that finish would
        // throw.
        int count = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                // The list is raw, so each entry is cast to DownloadCallback.
                DownloadCallback callback = (DownloadCallback) callbacks.getBroadcastItem(i);
                try {
                    switch (status) {
                        case DownloadStatus.DOWNLOAD_STATUS_START:
                            callback.onStart(item);
                            break;
                        case DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING:
                            callback.onProgress(item);
                            break;
                        case DownloadStatus.DOWNLOAD_STATUS_CANCEL:
                            callback.onPause(item);
                            break;
                        case DownloadStatus.DOWNLOAD_STATUS_ERROR:
                            callback.onFailure(item, errorCode);
                            break;
                        // COMPLETED, like any status not listed above, ends in onSuccess.
                        default:
                            callback.onSuccess(item);
                            break;
                    }
                } catch (Exception e) {
                    // A client that throws, such as one whose process has died, is only logged,
                    // and the loop moves on to the next client.
                    Log.d(TAG, "callback status " + status + " e: " + e);
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }

    /** The service's item for the task's url, or a new one when its list holds none. */
    private DownloadItem itemOf(DownloadTask task) {
        // A null list is treated as empty.
        if (service.mDownloadItemList != null) {
            for (Object o : service.mDownloadItemList) {
                DownloadItem item = (DownloadItem) o;
                // The first item with an equal url wins; an item whose url is null never matches.
                if (task.url.equals(item.getUrl())) {
                    return item;
                }
            }
        }
        // The name is the last part of savePath; for example, /sdcard/dl/movie.mp4 gives
        // movie.mp4.
        return new DownloadItem(task.url, new File(task.savePath).getName(), null, task.totalSize);
    }
}
