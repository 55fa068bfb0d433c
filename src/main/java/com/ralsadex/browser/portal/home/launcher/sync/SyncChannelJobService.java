/*
 * Starts a SyncTask on AsyncTask's serial executor when the system runs this job, and cancels it
 * with interruption when the job is stopped. The job parameters are kept in a public field.
 */
package com.ralsadex.browser.portal.home.launcher.sync;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

import unnamed.LogUtil;
import unnamed.SyncTask;

public class SyncChannelJobService extends JobService {
    public SyncTask channelTask;
    public JobParameters params;

    @Override
    public final boolean onStartJob(JobParameters params) {
        this.params = params;
        LogUtil.logDebug("Starting channel creation job");
        channelTask = new SyncTask(this);
        channelTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        // Returning true keeps the job active after this method returns, until jobFinished is
        // called or the system stops it.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        if (channelTask != null) {
            channelTask.cancel(true);
        }
        // Returning true asks the system to reschedule the stopped job.
        return true;
    }
}
