/*
 * Measures how long each activity stays in the foreground and starts one report upload per pause.
 * On resume it stores the start time in the shared SessionClock, then increments a launch count
 * persisted in the "recommend" preferences and mirrors it into the SerialIntValue. On pause it
 * builds a DataInfo from the elapsed seconds, the activity's short class name and that count. It
 * serializes the DataInfo and a BasicInfo with Gson and subscribes a new report request, after
 * disposing the uploader's previous observer. The remaining callbacks only log, and a resume has
 * to precede a pause for the elapsed time to be meaningful.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.ralsadex.browser.model.data.report.BasicInfo;
import com.ralsadex.browser.model.data.report.DataInfo;

import io.reactivex.Observable;

public final class ActivityLifecycleReporter implements Application.ActivityLifecycleCallbacks {
    public final SessionClock session;
    public final SerialIntValue launchCounter;

    public ActivityLifecycleReporter(SessionClock session, SerialIntValue launchCounter) {
        this.session = session;
        this.launchCounter = launchCounter;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String className = activity.getComponentName().getShortClassName();
        LogUtil.logDebug("PelreVio Activity:" + className + " onActivityCreated");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        String className = activity.getComponentName().getShortClassName();
        LogUtil.logDebug("PelreVio Activity:" + className + " onActivityDestroyed");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        long now = System.currentTimeMillis();
        // Whole seconds since the last onActivityResumed; integer division truncates, so 1999 ms
        // gives 1.
        int seconds = (int) ((now - session.startTimeMillis) / 1000);

        String className = activity.getComponentName().getShortClassName();
        UploaderCompanion companion = BrowseReportUploader.companion;
        BrowseReportUploader uploader = ReportUploaderHolder.getSharedInstance();
        DataInfo dataInfo = new DataInfo("3B9E448CAC", seconds, className, launchCounter.value);
        BasicInfo basicInfo = new BasicInfo();
        ReportResultHandler resultHandler = new ReportResultHandler(15);
        try {
            Gson gson = GsonHolder.gson;
            String dataJson = gson.toJson(dataInfo);
            String basicJson = gson.toJson(basicInfo);
            // The uploader keeps a reference to one observer at a time: the earlier subscription
            // is disposed before the new one is stored at the end of this block.
            ReportObserver previousObserver = uploader.reportObserver;
            if (previousObserver != null) {
                Disposer.dispose(previousObserver);
            }
            // createReportRequest takes the basic JSON first and the data JSON second; the request
            // subscribes on SubscribeSchedulers.scheduler and is observed on
            // ObserveSchedulers.get().
            Observable observable = uploader.createReportRequest(basicJson, dataJson).d(SubscribeSchedulers.scheduler).a(ObserveSchedulers.get());
            // The result and error paths share one ReportResultHandler and the same uploader; they
            // differ only in the mode passed to each consumer and adapter.
            ReportResultConsumer resultConsumer = new ReportResultConsumer(resultHandler, uploader, 1);
            ConsumerAdapter resultAdapter = new ConsumerAdapter(resultConsumer, 14);
            ReportResultConsumer errorConsumer = new ReportResultConsumer(resultHandler, uploader, 2);
            ConsumerAdapter errorAdapter = new ConsumerAdapter(errorConsumer, 15);
            ReportObserver observer = new ReportObserver(resultAdapter, errorAdapter);
            observable.b(observer);
            uploader.reportObserver = observer;
        } catch (Exception e) {
            LogUtil.logError("reportDataInfo fail*** ", e);
        }

        LogUtil.logDebug("PelreVio Activity:" + className + " onActivityPaused");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Handler handler = AppGlobals.mainHandler;
        if (handler != null) {
            // Drops any queued messages with what 5 from the shared main handler before the new
            // session starts; this is skipped when no handler has been set.
            handler.removeMessages(5);
        }

        // Start of the interval that the next onActivityPaused turns into seconds.
        session.startTimeMillis = System.currentTimeMillis();
        // Read, increment, write: a stored 4 becomes 5, which is kept in launchCounter for the
        // next pause report and written back under the same key (putInt takes the value first).
        int count = AppCore.getPrefs(AppGlobals.getApplication(), "recommend").getInt("app_launch_count_key") + 1;
        launchCounter.value = count;
        AppCore.getPrefs(AppGlobals.getApplication(), "recommend").putInt(count, "app_launch_count_key");

        String className = activity.getComponentName().getShortClassName();
        LogUtil.logDebug("PelreVio Activity:" + className + " onActivityResumed");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        String className = activity.getComponentName().getShortClassName();
        LogUtil.logDebug("PelreVio Activity:" + className + " onActivityStarted");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String className = activity.getComponentName().getShortClassName();
        LogUtil.logDebug("PelreVio Activity:" + className + " onActivityStopped");
    }
}
