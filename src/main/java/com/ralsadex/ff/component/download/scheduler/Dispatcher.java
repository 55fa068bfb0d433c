/*
 * Runs download tasks on a shared executor with at most five running at once and parks the rest in
 * a pending list. Each started task gets finished as its monitor; finished drops every record with
 * that task's URL from both lists and then moves pending records into free slots. The public
 * methods lock the dispatcher, so both lists change under one monitor.
 */
package com.ralsadex.ff.component.download.scheduler;

import android.text.TextUtils;

import com.ralsadex.ff.component.download.DownloadLogUtils;
import com.ralsadex.ff.component.download.core.DownloadTask;
import com.ralsadex.ff.component.download.core.TaskExecutor;
import com.ralsadex.ff.component.download.core.TaskRecord;
import com.ralsadex.ff.component.utils.common.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 任务调度
 */
public class Dispatcher {
    private static final int DEFAULT_MAX = 5;
    /**
     * 等待状态的任务
     */
    private final List<TaskRecord> mPendingTaskRecord = new ArrayList<>();
    /**
     * Running 状态的任务
     */
    private final List<TaskRecord> mRunningTaskRecord = new ArrayList<>();

    /**
     * 检查是否可以执行等待中的任务
     */
    private synchronized void promoteAndExecute() {
        // The running count does not change inside this loop. With four running and three pending,
        // all three are taken; enqueue then starts the first and puts the other two back at the
        // end of the pending list.
        List<TaskRecord> executableTasks = new ArrayList<>();
        Iterator<TaskRecord> i = mPendingTaskRecord.iterator();
        while (i.hasNext()) {
            TaskRecord taskRecord = i.next();
            if (mRunningTaskRecord.size() >= DEFAULT_MAX) {
                break;
            }

            i.remove();
            executableTasks.add(taskRecord);
        }

        int size = executableTasks.size();
        for (int i1 = 0; i1 < size; i1++) {
            enqueue(executableTasks.get(i1));
        }
    }

    /**
     * Matches by URL rather than by record identity and removes every match; TextUtils.equals
     * treats two null URLs as equal.
     */
    private void removeTask(DownloadTask task, List<TaskRecord> remove) {
        for (Iterator<TaskRecord> iterator = remove.iterator(); iterator.hasNext(); ) {
            TaskRecord taskRecord = iterator.next();
            if (TextUtils.equals(task.url, taskRecord.getUrl())) {
                iterator.remove();
            }
        }
    }


    /**
     * 取消执行的任务
     */
    public synchronized void cancel(TaskRecord taskRecord) {
        // Found by equals. A running record has its task cancelled and is removed, and the record
        // is also taken out of the pending list in case it was queued there.
        int i = mRunningTaskRecord.lastIndexOf(taskRecord);
        DownloadLogUtils.logI("Dispatcher cancel task = " + taskRecord + ", index = " + i + ", mRunningTaskRecord.size() = " + mRunningTaskRecord.size());
        if (i != -1) {
            mRunningTaskRecord.get(i).task().cancel();
            mRunningTaskRecord.remove(i);
        }
        mPendingTaskRecord.remove(taskRecord);
    }

    /**
     * 取消全部任务
     */
    public synchronized void cancelAll() {

        for (TaskRecord tr : mRunningTaskRecord) {
            tr.task().cancel();
        }
        for (TaskRecord tr : mPendingTaskRecord) {
            tr.task().cancel();
        }
        mRunningTaskRecord.clear();
        mPendingTaskRecord.clear();
    }

    /**
     * 如果运行中的任务数达到 5 时，任务会被缓存到 pending 队列中，当有正在运行状态的任务结束以后，会检查缓存队列中是否含有任务
     */

    public synchronized void enqueue(TaskRecord taskRecord) {
        LogUtils.i("Dispatcher", "enqueue taskRecord = " + taskRecord + ", mRunningTaskRecord.size() = " + mRunningTaskRecord.size());
        if (mRunningTaskRecord.size() < DEFAULT_MAX) {
            mRunningTaskRecord.add(taskRecord);
            DownloadTask task = taskRecord.task();
            // The monitor is set before the task reaches the executor, so the callback is in place
            // before the task can run.
            task.setThreadMonitor(this::finished);
            TaskExecutor.EXECUTOR.execute(task);
        } else {
            mPendingTaskRecord.add(taskRecord);
        }
    }

    public synchronized void finished(DownloadTask task) {
        removeTask(task, mPendingTaskRecord);
        removeTask(task, mRunningTaskRecord);
        promoteAndExecute();
    }


    public synchronized boolean isTaskRunning(TaskRecord taskRecord) {
        return mRunningTaskRecord.lastIndexOf(taskRecord) != -1;
    }
}
