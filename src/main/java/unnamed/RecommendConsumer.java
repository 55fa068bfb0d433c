/*
 * Handles the outcome of a launcher recommendation request for SyncProgramsJobService: caseIndex 0
 * takes the argument as a LauncherRecommendResp, and any other value takes it as a Throwable. Both
 * paths first dispose the service's stored subscriber and log a status analytics event. On
 * success, the response's info text is saved to the recommend preferences. Its spots are converted
 * to programs that replace the channel's contents when there are any. A SyncTask is then started
 * for the channel, and impressions are reported.
 */
package unnamed;

import android.app.Application;
import android.os.AsyncTask;

import com.ralsadex.browser.model.data.recommend.LauncherRecommendResp;
import com.ralsadex.browser.portal.home.launcher.LauncherReporter;
import com.ralsadex.browser.portal.home.launcher.sync.SyncProgramsJobService;

import java.util.ArrayList;
import java.util.List;

public final class RecommendConsumer implements ResultConsumer {

    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ SyncProgramsJobService jobService;

    public /* synthetic */ RecommendConsumer(SyncProgramsJobService service, int i) {
        this.caseIndex = i;
        this.jobService = service;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                LauncherRecommendResp launcherRecommendResp = (LauncherRecommendResp) obj;
                SyncProgramsJobService syncProgramsJobService = this.jobService;
                CallbackSubscriber callbackSubscriber = syncProgramsJobService.subscriber;
                // A null subscriber is skipped; otherwise it is disposed before the result is
                // processed.
                if (callbackSubscriber != null) {
                    SubscriptionUtils.dispose(callbackSubscriber);
                }
                LogUtil.logDebug("getLauncherRecommendation accept: ***** " + launcherRecommendResp);
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_OSREC_SUC");
                // A null info is stored as an empty string, so the preference never receives null.
                String info = launcherRecommendResp.getInfo() == null ? "" : launcherRecommendResp.getInfo();
                ConfigManager.getPrefs("recommend").putString("launcher_recommend_info", info);
                List<LauncherRecommendResp.Spot> spots = launcherRecommendResp.getSpots();
                ArrayList convertToPrograms = ProgramFactory.convertToPrograms(launcherRecommendResp.getCycleOrder(), spots);
                // An empty conversion leaves the channel's existing programs in place, and the
                // sync task below still runs.
                if (!convertToPrograms.isEmpty()) {
                    // Clear the channel first, then write the new programs
                    Application application = AppGlobals.getApplication();
                    ProgramStore.replacePrograms(application, syncProgramsJobService.channelId, EmptyListHolder.INSTANCE);
                    ProgramStore.replacePrograms(application, syncProgramsJobService.channelId, convertToPrograms);
                }
                SyncTask syncTask = new SyncTask(syncProgramsJobService);
                // The task is kept on the service in channelTask before it runs; SERIAL_EXECUTOR
                // runs it only after any AsyncTasks queued earlier on that executor.
                syncProgramsJobService.channelTask = syncTask;
                syncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Long[]{syncProgramsJobService.channelId});
                LauncherReporter.reportImpressions(launcherRecommendResp.getSpots());
                return;
            default:
                Throwable th = (Throwable) obj;
                SyncProgramsJobService syncProgramsJobService2 = this.jobService;
                CallbackSubscriber callbackSubscriber2 = syncProgramsJobService2.subscriber;
                if (callbackSubscriber2 != null) {
                    SubscriptionUtils.dispose(callbackSubscriber2);
                }
                FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_OSREC_FAIL");
                Logger2.logError("SyncProgramsJobService", "getLauncherData fail:" + th);
                return;
        }
    }
}
