/*
 * Keeps downloads in step with network state and the host lifecycle by driving a Dispatcher. A
 * polling runnable checks connectivity about once a second. When the network comes up, stored rows
 * are loaded from the download database and each one is resumed into the dispatcher; when it
 * drops, every dispatched task is cancelled. Tracked tasks are enqueued on start and cancelled on
 * stop. Deleting a single-file task also removes its database row and both its temporary and saved
 * files.
 */
package com.ralsadex.ff.component.download.scheduler;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.ralsadex.ff.component.download.core.SingleDownloadTaskRecord;
import com.ralsadex.ff.component.download.core.TaskRecord;
import com.ralsadex.ff.component.download.db.DownloadDBHelper;
import com.ralsadex.ff.component.download.db.TaskDBRecord;
import com.ralsadex.ff.component.download.lifecycle.LifecycleListener;
import com.ralsadex.ff.component.utils.common.FileUtils;
import com.ralsadex.ff.component.utils.common.LogUtils;
import com.ralsadex.ff.component.utils.common.NetworkUtils;
import com.ralsadex.ff.component.utils.common.Utils;

import java.util.ArrayList;
import java.util.List;

public final class AutoScheduler implements Scheduler, ComponentCallbacks2, LifecycleListener {

    private static final String TAG = "AutoScheduler";
    /**
     * 被跟踪的任务列表
     */
    private final List<TaskRecord> mTrackedTasks = new ArrayList<>();
    private final List<TaskRecord> mAppTasks = new ArrayList<>();
    /**
     * Snapshot of stored rows: loadTask rebuilds it and resume reads it, and both lock this
     * scheduler.
     */
    private final List<TaskDBRecord> mDbRecords = new ArrayList<>();
    /**
     * 手机连接状态，true 网络已连接，false 网络断开
     */
    private volatile boolean mIsConnected;
    private final Runnable mCheckRunnable = new Runnable() {

        // This locks the runnable itself, not the scheduler; loadTask and resume take the
        // scheduler lock when they run.
        public synchronized void connectChange() {
            if (mIsConnected) {
                LogUtils.d(TAG, "网络已经连接");
                loadTask();
                resume();
            } else {
                LogUtils.d(TAG, "网络断开");
                mDispatcher.cancelAll();
            }
        }

        @Override
        public void run() {
            while (true) {
                // The field starts false, so on a device that is already connected the first poll
                // counts as a change and loads and resumes the stored tasks.
                boolean isConnect = mIsConnected;
                mIsConnected = NetworkUtils.isConnected();
                if (isConnect != mIsConnected) {
                    connectChange();
                }
                synchronized (AutoScheduler.this) {
                    try {
                        // Waits up to one second on the scheduler's monitor. An interrupt is
                        // ignored and the loop has no exit, so the thread keeps polling as long as
                        // it runs.
                        AutoScheduler.this.wait(1000);
                        LogUtils.d(TAG, "mCheckRunnable run");
                    } catch (InterruptedException e) {
                        // no-op
                    }
                }
            }
        }
    };
    private final Dispatcher mDispatcher;

    public AutoScheduler(Dispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    @Override
    public boolean delete(TaskRecord taskRecord) {
        mDispatcher.cancel(taskRecord);
        // Only single-file records have a database row and files to remove; any other record is
        // only cancelled, and the result is true in both cases.
        if (taskRecord instanceof SingleDownloadTaskRecord) {
            SingleDownloadTaskRecord record = (SingleDownloadTaskRecord) taskRecord;
            DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).delete(record.getUrl());
            FileUtils.delete(record.getTempFile());
            FileUtils.delete(record.getSavePath());
        }
        return true;
    }

    public synchronized void loadTask() {
        List<TaskDBRecord> records = DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).query();
        // Replaces the records already loaded with the current stored records.
        mDbRecords.clear();
        mDbRecords.addAll(records);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
    }

    @Override
    public void onStart() {
        LogUtils.d(TAG, "onStart");
        for (TaskRecord tr : mTrackedTasks) {
            mDispatcher.enqueue(tr);
        }
    }


    @Override
    public void onStop() {
        LogUtils.d(TAG, "onStop");
        for (TaskRecord tr : mTrackedTasks) {
            mDispatcher.cancel(tr);
        }
    }

    public synchronized void resume() {
        for (TaskDBRecord record : mDbRecords) {
            // Each stored row must rebuild into a SingleDownloadTaskRecord, or the cast throws and
            // the rows after it are not resumed.
            mDispatcher.enqueue((SingleDownloadTaskRecord) record.resumeTaskRecord());
        }
    }

    @Override
    public void schedule(ScheduleStrategy scheduleStrategy) {

        switch (scheduleStrategy) {
            case FCFS:
                break;
            case RR:
                break;
            case SPT:
                break;
        }
    }

    @Override
    public synchronized void track(TaskRecord taskRecord) {
        // Duplicates are kept, so a record tracked twice is enqueued twice on the next onStart.
        mTrackedTasks.add(taskRecord);
    }

    @Override
    public synchronized void unTrack() {

    }


}
