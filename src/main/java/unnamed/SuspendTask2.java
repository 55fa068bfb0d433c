/*
 * Runs one of nine short coroutine jobs on a target object, chosen by an integer type. The jobs
 * relabel the navigation home button, schedule the nsfw sync job, load nsfw data from a file, turn
 * crash collection on or off from a stored flag, load saved play sources into a LiveData, record
 * bookmark focus, return the target, start the web message server, or stop the splash video.
 * create copies type and target into a new instance, and invoke runs its invokeSuspend once with
 * Unit. No body suspends.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralsadex.browser.MainApplication;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.nsfw.Nsfw;
import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity;
import com.ralsadex.common.view.AllCellsImageView;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerView;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;
import com.ralsadex.browser.portal.browse.viewmodel.MediaDetailViewModel;
import com.ralsadex.browser.portal.home.activity.StartActivity;
import com.ralsadex.browser.portal.home.launcher.sync.SyncNsfwJobService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.litepal.LitePal;

public final class SuspendTask2 extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Chooses both the cast in create and the body in invokeSuspend; any value above 8 behaves as
     * 8.
     */
    public final int type;
    /**
     * The object each body works on; its runtime class must match what create casts it to for this
     * type.
     */
    public final Object target;

    public SuspendTask2(Object obj, Continuation continuation, int type) {
        // Arity 2 matches the Function2 contract that invoke fulfils.
        super(2, continuation);
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is ignored; only this instance's type and target are copied. A target
        // of the wrong class fails here with ClassCastException before any work, and a type such
        // as 12 comes back as 8 from the default branch.
        switch (this.type) {
            case 0:
                return new SuspendTask2((PelreVioNavigationView) this.target, continuation, 0);
            case 1:
                return new SuspendTask2((MainApplication) this.target, continuation, 1);
            case 2:
                return new SuspendTask2((File) this.target, continuation, 2);
            case 3:
                return new SuspendTask2((Context) this.target, continuation, 3);
            case 4:
                return new SuspendTask2((MediaDetailViewModel) this.target, continuation, 4);
            case 5:
                return new SuspendTask2((PlayWebVideoActivity) this.target, continuation, 5);
            case 6:
                return new SuspendTask2(this.target, continuation, 6);
            case 7:
                return new SuspendTask2((WebMessageManager) this.target, continuation, 7);
            default:
                return new SuspendTask2((StartActivity) this.target, continuation, 8);
        }
    }

    /**
     * Every type except 6 runs the body and returns Unit.INSTANCE, whatever invokeSuspend returned. Type 6
     * returns the body's result, which is its own target.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch except 6 also casts obj to CoroutineScope, so a first argument that is not
        // a scope throws ClassCastException even though create never reads it.
        switch (this.type) {
            case 0:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // obj is passed uncast here, so any value is accepted.
                return ((SuspendTask2) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((SuspendTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every throwable, checked ones included, leaves through sneakyThrow unchanged.
        try {
            switch (this.type) {
                case 0:
                    // throwOnFailure rethrows when the resume value is a failed Result; the Unit
                    // that invoke passes is not one, so the body goes on.
                    ResultKt.throwOnFailure(obj);
                    PelreVioNavigationView navigationView = (PelreVioNavigationView) this.target;
                    // While a switch is pending, the button keeps its current label and icon.
                    if (!navigationView.hasPendingSwitch) {
                        // homeButton is read again before each of the three updates, each time
                        // through a different static type, and each read is null-checked on its
                        // own.
                        AllCellsImageView allCellsImageView = navigationView.homeButton;
                        if (allCellsImageView != null) {
                            allCellsImageView.setText(navigationView.getContext().getString(R.string.portal_browse_exit));
                        }
                        ImageView imageView = navigationView.homeButton;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.exit_button_selector);
                        }
                        View view = navigationView.homeButton;
                        if (view != null) {
                            // The content description uses the same exit string as the label.
                            view.setContentDescription(navigationView.getContext().getString(R.string.portal_browse_exit));
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    Context mContext = (MainApplication) this.target;
                    Context ctxApp = mContext.getApplicationContext();
                    ComponentName jobService = new ComponentName(ctxApp, (Class<?>) SyncNsfwJobService.class);
                    // The job id is fixed, so scheduling again replaces a pending job with that id
                    // instead of adding a second one.
                    JobInfo.Builder builder = new JobInfo.Builder(4660, jobService);
                    // Network type 2 is JobInfo.NETWORK_TYPE_UNMETERED, so the job waits for an
                    // unmetered connection.
                    builder.setRequiredNetworkType(2);
                    // "jobscheduler" is the value of Context.JOB_SCHEDULER_SERVICE.
                    Object systemService = mContext.getApplicationContext().getSystemService("jobscheduler");
                    JobScheduler jbSch = (JobScheduler) systemService;
                    LogUtil.logDebug("Scheduled nsfw creation.");
                    JobInfo jInfo = builder.build();
                    // The int that schedule returns is not read, so the success message below is
                    // logged whatever it reports.
                    jbSch.schedule(jInfo);
                    LogUtil.logDebug("scheduleSyncingNsfw is successful!");
                    return Unit.INSTANCE;
                case 2:
                    ResultKt.throwOnFailure(obj);
                    Nsfw.INSTANCE.initByFile((File) this.target);
                    return Unit.INSTANCE;
                case 3:
                    ResultKt.throwOnFailure(obj);
                    // The flag is read from the "recommend" store on each run.
                    AppCore appCore = AppCore.getInstance((Context) this.target, "recommend");
                    String fireBaseReportEvent = appCore.getString("fire_base_report_event");
                    LogUtil.logDebug("setCrashReport ***** " + fireBaseReportEvent);
                    FirebaseCrashlytics cl = FirebaseCrashlytics.getInstance();
                    // Only the exact string "off" disables collection; any other value, null
                    // included, takes the enabling branch.
                    if ("off".equals(fireBaseReportEvent)) {
                        cl.setCrashlyticsCollectionEnabled(false);
                        return Unit.INSTANCE;
                    }
                    cl.setCrashlyticsCollectionEnabled(true);
                    // After collection is enabled, reports still cached on the device are deleted
                    // instead of being sent.
                    cl.deleteUnsentReports();
                    return Unit.INSTANCE;
                case 4:
                    MediaDetailViewModel mediaDetailViewModel = (MediaDetailViewModel) this.target;
                    ResultKt.throwOnFailure(obj);
                    try {
                        // An exception from the query, or from posting the list, leads to null
                        // being posted instead, so observers must accept a null list.
                        List lst = LitePal.findAll(PlaySourceItem.class);
                        // postValue may be called from a background thread; observers receive the
                        // value on the main thread.
                        mediaDetailViewModel.getLocalPlaySourceList_2().postValue(lst);
                        return Unit.INSTANCE;
                    } catch (Exception e) {
                        mediaDetailViewModel.getLocalPlaySourceList_2().postValue(null);
                        return Unit.INSTANCE;
                    }
                case 5:
                    ResultKt.throwOnFailure(obj);
                    PlayWebVideoActivity playWebVideoActivity = (PlayWebVideoActivity) this.target;
                    WebStyledPlayerView webStyledPlayerView = playWebVideoActivity.getMPlayerView();
                    // Stays false unless the player view, its controller and the bookmark button
                    // all exist and that button has focus.
                    boolean status = false;
                    if (webStyledPlayerView != null) {
                        WebStyledPlayerControlView controller = webStyledPlayerView.getController();
                        if (controller != null) {
                            View bookMarkButton = controller.getBookMarkButton();
                            if (bookMarkButton != null && bookMarkButton.hasFocus()) {
                                status = true;
                            }
                        }
                    }
                    playWebVideoActivity.setBookMarkStatus(status);
                    return Unit.INSTANCE;
                case 6:
                    ResultKt.throwOnFailure(obj);
                    // The target goes back unchanged, and invoke passes it on to its caller.
                    return this.target;
                case 7:
                    ResultKt.throwOnFailure(obj);
                    WebMessageManager webMessageManager = (WebMessageManager) this.target;
                    Object value0 = webMessageManager.contextLazy.getValue();
                    // Gives <dataDir>/web_socket/index.html; getDataDir needs API 24 or later.
                    String filePath = ((Context) value0).getDataDir().getAbsolutePath() + "/web_socket/index.html";
                    File cacheFile0 = new File(filePath);
                    // Copy the bundled page out of the assets on first use
                    if (!cacheFile0.exists()) {
                        Object value = webMessageManager.contextLazy.getValue();
                        InputStream inputStream = ((Context) value).getResources().getAssets().open("index.html");
                        try {
                            Object value2 = webMessageManager.contextLazy.getValue();
                            String dirPath = ((Context) value2).getDataDir().getAbsolutePath();
                            File dataDir = new File(dirPath, "web_socket");
                            // mkdir creates only the last level, which is enough under the
                            // existing data directory; its result is not read.
                            if (!dataDir.exists()) {
                                dataDir.mkdir();
                            }
                            File file = new File(dataDir, "index.html");
                            // Same path as before, so the code below sees one file whether it was
                            // copied now or on an earlier run.
                            cacheFile0 = file;
                            // Copies in 1024-byte chunks until read returns -1 at end of stream; a
                            // short read writes only the bytes it returned.
                            byte[] data = new byte[1024];
                            FileOutputStream fos = new FileOutputStream(file);
                            while (true) {
                                try {
                                    int read = inputStream.read(data, 0, 1024);
                                    if (read == -1) {
                                        break;
                                    }
                                    fos.write(data, 0, read);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } catch (Throwable th2) {
                                        CloseableKt.closeFinally(fos, th);
                                        throw th2;
                                    }
                                }
                            }
                            CloseableKt.closeFinally(fos, (Throwable) null);
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                // The same pattern for the asset stream: it is closed with th3 as
                                // the primary error before th3 is rethrown.
                                CloseableKt.closeFinally(inputStream, th3);
                                throw th4;
                            }
                        }
                        CloseableKt.closeFinally(inputStream, (Throwable) null);
                    }
                    // Holds the index.html file, whether copied just now or found from an earlier
                    // run.
                    webMessageManager.cacheDir = cacheFile0;
                    // Port 0 lets the system pick a free port.
                    InetSocketAddress inetSocketAddress = new InetSocketAddress(0);
                    WebMessageServer webMessageServer = new WebMessageServer(webMessageManager, inetSocketAddress);
                    webMessageManager.targetServer = webMessageServer;
                    webMessageServer.setReuseAddr(true);
                    // The server runs on its own thread (a second start throws
                    // IllegalStateException), and this coroutine returns without waiting for it.
                    webMessageManager.targetServer.start();
                    return Unit.INSTANCE;
                default:
                    ResultKt.throwOnFailure(obj);
                    ((StartActivity) this.target).mBinding.vvSplash.stopPlayback();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, so an IOException from the asset copy
            // reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invokeSuspend
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
