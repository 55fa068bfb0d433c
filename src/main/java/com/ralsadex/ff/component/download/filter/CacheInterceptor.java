/*
 * Chain step that stops a task going further while the client's dispatcher already counts it as
 * running; otherwise it passes the same record and chain on to the next position.
 */
package com.ralsadex.ff.component.download.filter;

import com.ralsadex.ff.component.download.core.DownloadClient;
import com.ralsadex.ff.component.download.core.TaskRecord;
import com.ralsadex.ff.component.utils.common.LogUtils;

public class CacheInterceptor implements Interceptor {

    private final static String TAG = CacheInterceptor.class.getSimpleName();
    private final DownloadClient mClient;

    public CacheInterceptor(DownloadClient client) {
        this.mClient = client;
    }

    @Override
    public void execute(int position, TaskRecord taskRecord, Chain chain) {
        // The check looks only at the running list and matches by equals, so a record that is
        // still pending passes through.
        if (mClient.mDispatcher.isTaskRunning(taskRecord)) {
            LogUtils.d(TAG, "task is running");
            return;
        }
        LogUtils.d(TAG, "task is not running");
        LogUtils.d(TAG, "execute");
        chain.process(position + 1, taskRecord, chain);
    }
}
