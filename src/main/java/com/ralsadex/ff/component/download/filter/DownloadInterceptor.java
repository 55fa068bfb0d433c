/*
 * Last chain step: it hands the task record to the client's dispatcher and never calls the chain
 * again, so no interceptor added after it is reached.
 */
package com.ralsadex.ff.component.download.filter;

import com.ralsadex.ff.component.download.core.DownloadClient;
import com.ralsadex.ff.component.download.core.TaskRecord;
import com.ralsadex.ff.component.utils.common.LogUtils;

public class DownloadInterceptor implements Interceptor {

    public final static String TAG = DownloadInterceptor.class.getSimpleName();
    private final DownloadClient mClient;

    public DownloadInterceptor(DownloadClient client) {
        this.mClient = client;
    }

    @Override
    public void execute(int position, TaskRecord taskRecord, Chain chain) {
        LogUtils.d(TAG, "execute");
        mClient.mDispatcher.enqueue(taskRecord);
    }
}
