/*
 * Refreshes the programs of one TV channel from the launcher recommendation API. onStartJob reads
 * the channel id from the job extras, gathers the request inputs and subscribes to the request. On
 * success, replacePrograms deletes the channel's old program rows, inserts the new ones in sorted
 * order and saves their URIs to preferences. Every result path calls jobFinished without
 * rescheduling, and onStopJob disposes the stored subscriber.
 */
package com.ralsadex.browser.portal.home.launcher.sync;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.Program;
import com.ralsadex.browser.model.data.recommend.LauncherRecommendResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ProgramValues;
import unnamed.Schedulers;
import unnamed.LogUtil;
import unnamed.ServiceLocator2;
import unnamed.SyncTask;
import unnamed.PrefsWriter;
import unnamed.ConfigManager;
import unnamed.AppCore;
import unnamed.ProgramsContract;
import unnamed.ServiceLocator3;
import unnamed.EmptyList;
import unnamed.DisposableHelper;
import unnamed.Logger2;
import unnamed.CallbackSubscriber;
import unnamed.AppGlobals;
import unnamed.Scheduler;
import unnamed.ProgramEntry;
import unnamed.ProgramEntryImpl;

public class SyncProgramsJobService extends JobService {
    public static final int DEFAULT_FLAG = 0;

    public SyncTask channelTask;
    public JobParameters params;
    /**
     * Read from the job extras in onStartJob; the success callback passes it to replacePrograms.
     */
    public long channelId;
    /**
     * Kept so onStopJob can dispose the in-flight request.
     */
    public CallbackSubscriber subscriber;

    @Override
    public final boolean onStartJob(JobParameters params) {
        LogUtil.logDebug("onStartJob(): " + params);
        this.params = params;
        channelId = params.getExtras().getLong("android.media.tv.extra.CHANNEL_ID", -1L);
        // Without a channel id extra the value stays -1, and returning false ends the job with no
        // work done.
        if (channelId == -1L) {
            return false;
        }
        LogUtil.logDebug("onStartJob(): Scheduling syncing for programs for channel " + channelId);

        String bh = ((MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class)).getBHGod();
        CallbackSubscriber mSubscriber = new CallbackSubscriber(
                value -> {
                    LogUtil.logDebug("onStartJob(): response " + ((LauncherRecommendResp) value));
                    LauncherRecommendResp response = (LauncherRecommendResp) value;
                    if (response.getEventList() != null) {
                        replacePrograms(getApplication(), channelId, response.getEventList());
                    }
                    jobFinished(params, false);
                },
                value -> {
                    LogUtil.logError("getRecommendations err: "+value);
                    jobFinished(params, false);
                }
        );

        // An empty string is sent when no info is stored. Personalised recommendation defaults to
        // on when the setting was never saved.
        String recommendInfo = ConfigManager.of("recommend").prefs
                .getString("launcher_recommend_info", "");
        boolean switchOfPersonalRecommend = ((SharedPreferences) AppCore.getSpHelper(AppGlobals.getApplication(), "sp_setting")
                .preferences).getBoolean("personalized_recommend_setting", true);
        Observable<LauncherRecommendResp> mObservable = ServiceLocator2.getInstance().getApiService()
                .getLauncherRecommend(bh, 1, recommendInfo, switchOfPersonalRecommend);
        Scheduler scheduler = Schedulers.IO;
        mObservable.d(scheduler)
                .a(scheduler)
                .b(mSubscriber);
        this.subscriber = mSubscriber;
        // True keeps the job alive until one of the callbacks calls jobFinished.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning true from here asks the system to reschedule the stopped job.
        if (channelTask != null) {
            channelTask.cancel(true);
        }
        if (subscriber != null) {
            DisposableHelper.dispose(subscriber);
        }
        return true;
    }

    /**
     * A null or empty list returns before any delete, so the channel keeps its old programs.
     * Otherwise rows are deleted one by one by _id, and the new programs are inserted. The two
     * preference lists are then overwritten.
     */
    public final void replacePrograms(Application app, long id, List<Program> programs) {

        if (programs == null || programs.isEmpty()) {
            return;
        }

        //clear old programs
        Cursor cursor = null;

        try {
            // The query selects the rows of channel id only, so only they are deleted. A failure
            // here is only printed, and the inserts still run.
            cursor = app.getContentResolver().query(ProgramsContract.CONTENT_URI, null, "channel_id = ?",
                    new String[]{String.valueOf(id)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProgramValues bean = ProgramValues.fromCursor(cursor);
                    Long programIdLong = bean.values.getAsLong("_id");
                    // A row with no _id yields -1, so the delete targets a URI ending in /-1.
                    long programId = programIdLong == null ? -1 : programIdLong;
                    Uri deleteUri = ContentUris.withAppendedId(ProgramsContract.CONTENT_URI, programId);
                    app.getContentResolver().delete(deleteUri, null, null);
                    Logger2.log("SyncProgramsJobService","deleteAllProgram: ****** "+ deleteUri.toString());
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        List<String> recommendMoviesUriList = new ArrayList<>();
        // Sorts the caller's list in place by Program's natural order; inserts follow that order
        // and so does the saved URI list.
        Collections.sort(programs);
        LogUtil.logDebug("LauncherRecommend insertPrograms: " + programs);
        //insert new programs
        for (Program module : programs) {
            Uri poster = Uri.parse(module.getCardImageUrl());
            Uri inputUri = Uri.parse(module.getAppLinkUri());

            ProgramEntry builder = new ProgramEntryImpl();
            ContentValues values = builder.values;
            values.put("channel_id", id);
            values.put("type", 4);
            values.put("title", module.getTitle());
            values.put("short_description", module.getDescription());
            builder.setPosterArtUri(poster);
            builder.setIntentUri(inputUri);

            ProgramValues programValues = new ProgramValues();
            programValues.values = values;
            // The insert uses this service's resolver, unlike the delete loop. A null result means
            // the program gets no id and is left out of the saved list.
            Uri insertedProgramUri = getContentResolver().insert(ProgramsContract.CONTENT_URI, programValues.toContentValues());
            if (insertedProgramUri != null) {
                long programId = ContentUris.parseId(insertedProgramUri);
                module.setProgramId(programId);
                recommendMoviesUriList.add(insertedProgramUri.toString());
            }
        }
        // The play-next list is cleared to an empty list. The movies list is replaced with only
        // the URIs inserted this run: with three programs of which two insert, it holds two URIs.
        PrefsWriter.putStringList(app, "com.ralsadex.browser.recommendations.prefs.SUBSCRIBED_Play_Next_Uri", EmptyList.INSTANCE);
        PrefsWriter.putStringList(app, "com.ralsadex.browser.recommendations.prefs.SUBSCRIBED_MOVIES_Uri", recommendMoviesUriList);
    }

}
