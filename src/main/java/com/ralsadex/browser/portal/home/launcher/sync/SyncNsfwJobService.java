/*
 * Runs an NsfwSyncTask on AsyncTask's serial executor when the job starts, and cancels it with
 * interruption when the system stops the job. The parameters are stored in a public field.
 */
package com.ralsadex.browser.portal.home.launcher.sync;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

import unnamed.LogUtil;
import unnamed.NsfwSyncTask;

public class SyncNsfwJobService extends JobService {
    public NsfwSyncTask nsfwTask;
    public JobParameters params;

    @Override
    public final boolean onStartJob(JobParameters params) {
        this.params = params;
        LogUtil.logDebug("Starting nsfw job");
        nsfwTask = new NsfwSyncTask(this);
        nsfwTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        // True leaves the job running in the background until it is finished or stopped.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        if (nsfwTask != null) {
            nsfwTask.cancel(true);
        }
        // True requests that the system reschedule this job.
        return true;
    }
}
