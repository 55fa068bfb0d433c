/*
 * Runs the background work for two job services: taskType 0 syncs channels and taskType 1 syncs
 * programs, each chosen by its constructor. The service is held through a WeakReference, and each
 * step that needs it checks for null, because the service may no longer be reachable by then.
 * doInBackground always returns TRUE, so onPostExecute calls jobFinished with needsReschedule
 * false, even after a caught exception.
 */
package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.Program;
import com.ralsadex.browser.model.data.Subscription;
import com.ralsadex.browser.portal.home.launcher.sync.SyncChannelJobService;
import com.ralsadex.browser.portal.home.launcher.sync.SyncProgramsJobService;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SyncTask extends AsyncTask {
    public final int taskType;
    /**
     * Weak so the task does not keep its job service alive; every get may return null.
     */
    public final WeakReference serviceRef;

    public SyncTask(SyncChannelJobService syncChannelJobService) {
        super();
        this.taskType = 0;
        this.serviceRef = new WeakReference(syncChannelJobService);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.taskType) {
            case 0:
                LogUtil.logDebug("doInBackground:SyncChannelTask is running! ");
                Application application = AppGlobals.getApplication();
                try {
                    List<Subscription> subscriptions = PrefsStore.readList(application, "com.ralsadex.browser.recommendations.prefs.SUBSCRIPTIONS", Subscription.class);
                    subscriptions.getClass();
                    // Creates the default channel when the provider has fewer channels than stored
                    // subscriptions or none are stored. E.g. 0 channels with 1 subscription
                    // recreates it, while 2 channels with 2 subscriptions skips to the else
                    // branch.
                    if (DeviceLogger.getChannelCount(application) < subscriptions.size() || subscriptions.isEmpty()) {
                        String str = "";
                        try {
                            str = AppGlobals.getApplication().getResources().getString(R.string.portal_browser_channel_title);
                        } catch (Resources.NotFoundException unused) {
                            // Falls back to an empty title.
                        }
                        // Replaces the stored list with one default subscription, so each existing
                        // entry is dropped before the new list is written back.
                        subscriptions = Collections.singletonList(Subscription.createSubscription(str, "Acme Viewer", "", R.drawable.icon_welcome));
                        for (Subscription subscription : subscriptions) {
                            // The channel id from the provider is stored on the subscription so
                            // later steps and the program sync can find it by id.
                            long channelId = DeviceLogger.createChannel(application, subscription);
                            subscription.setChannelId(channelId);
                            AdBlockListUtils.requestChannelBrowsable(application, channelId);
                        }
                        PrefsStore.writeList(application, "com.ralsadex.browser.recommendations.prefs.SUBSCRIPTIONS", subscriptions);
                    } else {
                        LogUtil.logDebug("Already loaded default channels into the provider");
                    }
                    // Decoded once and reused as the logo for every subscription.
                    Bitmap decodeResource = BitmapFactory.decodeResource(AppGlobals.getApplication().getResources(), R.drawable.icon_welcome);
                    for (Subscription subscription2 : subscriptions) {
                        // Skips null entries, which the stored list may contain.
                        if (subscription2 != null) {
                            ChannelLogoStore.storeLogo(application, subscription2.getChannelId(), decodeResource);
                            CoroutineLauncher.launch(ScopeFactory.createScope(Defaults.DEFAULT_VALUE), null, new ActionSuspendLambda(application, subscription2.getChannelId(), null, 1), 3);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Boolean.TRUE;
            default:
                // The task must be executed with Long arguments, one per channel id; a null
                // element fails when it is unboxed.
                for (Long longValue : Arrays.asList((Long[]) objArr)) {
                    long longValue2 = longValue.longValue();
                    Application application2 = AppGlobals.getApplication();
                    // The subscription list is read again for each id.
                    List subscriptionList = PrefsStore.readList(application2, "com.ralsadex.browser.recommendations.prefs.SUBSCRIPTIONS", Subscription.class);
                    subscriptionList.getClass();
                    Iterator it = subscriptionList.iterator();
                    Subscription subscription3;
                    // Linear search that stops at the first subscription with a matching id, or
                    // ends with null when there is none, in which case the id is skipped.
                    while (true) {
                        if (it.hasNext()) {
                            subscription3 = (Subscription) it.next();
                            if (subscription3.getChannelId() == longValue2) {
                                break;
                            }
                        } else {
                            subscription3 = null;
                            break;
                        }
                    }
                    if (subscription3 != null) {
                        Gson gson = PrefsStore.GSON;
                        // Cached programs are stored under a key that ends with the channel id.
                        List programs = PrefsStore.readList(AppGlobals.getApplication(), "com.ralsadex.browser.recommendations.prefs.SUBSCRIBED_MOVIES_" + longValue.longValue(), Program.class);
                        programs.getClass();
                        SyncProgramsJobService syncProgramsJobService = (SyncProgramsJobService) this.serviceRef.get();
                        // When the service is gone, the id is skipped without syncing.
                        if (syncProgramsJobService != null) {
                            Logger2.log("SyncProgramsJobService", 3, "doInBackground:****cachedPrograms: " + longValue + " - " + programs);
                            Application application3 = AppGlobals.getApplication();
                            long longValue3 = longValue.longValue();
                            int i2 = SyncProgramsJobService.DEFAULT_FLAG;
                            try {
                                // With no cached programs, the defaults from ProgramFactory are
                                // published, an empty list first and then the defaults, before the
                                // replace below.
                                if (programs.isEmpty()) {
                                    programs = ProgramFactory.getPrograms();
                                    ProgramPublisher.publish(application3, longValue3, EmptyLists.INSTANCE);
                                    ProgramPublisher.publish(application3, longValue3, programs);
                                }
                                // Runs for cached and default programs alike; a failure here or
                                // above is logged and the loop moves on to the next id.
                                syncProgramsJobService.replacePrograms(application3, longValue3, programs);
                                FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_OSREC");
                            } catch (Exception e2) {
                                LogUtil.logError("syncPrograms exception: " + e2.getMessage());
                            }
                        }
                    }
                }
                return Boolean.TRUE;
        }
    }

    /**
     * Both branches finish the job through the service when it is still reachable. The second
     * argument to jobFinished is true only for a FALSE result.
     */
    @Override
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        switch (this.taskType) {
            case 0:
                super.onPostExecute(bool);
                SyncChannelJobService syncChannelJobService = (SyncChannelJobService) this.serviceRef.get();
                if (syncChannelJobService != null) {
                    syncChannelJobService.jobFinished(syncChannelJobService.params, !bool.booleanValue());
                    return;
                }
                return;
            default:
                super.onPostExecute(bool);
                SyncProgramsJobService syncProgramsJobService = (SyncProgramsJobService) this.serviceRef.get();
                if (syncProgramsJobService != null) {
                    Application application = AppGlobals.getApplication();
                    // The programs branch also launches the channel coroutine for the service's
                    // channelId and disposes its subscriber, if any, before finishing the job.
                    long j = syncProgramsJobService.channelId;
                    application.getClass();
                    CoroutineLauncher.launch(ScopeFactory.createScope(Defaults.DEFAULT_VALUE), null, new ActionSuspendLambda(application, j, null, 1), 3);
                    DisposableSubscription disposableSubscription = syncProgramsJobService.subscriber;
                    if (disposableSubscription != null) {
                        Disposer.dispose(disposableSubscription);
                    }
                    syncProgramsJobService.jobFinished(syncProgramsJobService.params, !bool.booleanValue());
                    return;
                }
                return;
        }
    }

    /**
     * Selects the program-sync branch, taskType 1, in both doInBackground and onPostExecute.
     */
    public SyncTask(SyncProgramsJobService syncProgramsJobService) {
        super();
        this.taskType = 1;
        this.serviceRef = new WeakReference(syncProgramsJobService);
    }
}
