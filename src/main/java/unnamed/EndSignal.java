/*
 * Small Runnable whose kind field selects what run does. Most kinds do nothing. Kind 3 performs
 * DataReport setup, kind 7 sweeps the executor registry and kind 10 prepares an MD5 digest for
 * DigestHolder. A kind with no branch, such as the 12 held by ERROR_SIGNAL, throws
 * IllegalStateException when run. The four shared constants hold kinds 0, 1, 11 and 12.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralsadex.ff.component.adsdkbi.DataReport;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class EndSignal implements Runnable {
    public static final EndSignal INIT_SIGNAL;
    public static final EndSignal READY_SIGNAL;
    public static final EndSignal RELEASE_SIGNAL;
    public static final EndSignal ERROR_SIGNAL;
    public final int kind;

    public EndSignal(AppCore app, int kind) {
        super();
        // This variant always runs as kind 2, whatever is passed in
        this.kind = 2;
    }

    public EndSignal(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * The object argument is ignored; only kind is kept.
     */
    public EndSignal(Object obj, int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Only kind 4 gets a fixed name; every other kind uses Object's default class-and-hash
        // text.
        switch(this.kind) {
            case 4: {
                return "EmptyRunnable";
            }
            default: {
                return super.toString();
            }
        }
    }

    private void noOp() {

    }

    private void doNothing() {

    }

    private void ignore() {

    }

    private void skip() {

    }

    private void idle() {

    }

    private void pass() {

    }

    private void stub() {

    }

    private void hold() {

    }

    private void rest() {

    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 0:
            case 1:
            case 2: {
                return;
            }
            case 3: {
                // Setup runs only when a context has been stored and DataReport is not yet
                // initialized; otherwise this kind returns with no effect.
                if(DataReport.mContext != null && !DataReport.initialized) {
                    Context context = DataReport.mContext;
                    String property = CommonUtils3.getSystemProperty("persist.adsdkbi.log.enable");
                    // A property counts as on only when it is non-empty and exactly "true"; values
                    // such as "TRUE" or "1" leave it off.
                    boolean logEnable = !TextUtils.isEmpty(property) && "true".equals(property);
                    String mobileProperty = CommonUtils3.getSystemProperty("persist.adsdkbi.log.enable");
                    boolean logMobileEnable = !TextUtils.isEmpty(mobileProperty) && "true".equals(mobileProperty);
                    // A marker file with this name in the app's private files directory also turns
                    // logging on, whatever the properties say.
                    String path = context.getFilesDir().getPath() + "/persist.adsdkbi.log.enable";
                    boolean logEnableFile;
                    try {
                        File file = new File(path);
                        logEnableFile = file.isFile() && file.exists();
                    }
                    catch(Exception exc) {
                        // Any exception or error while checking the file is printed and treated as
                        // the file being absent, so setup carries on.
                        exc.printStackTrace();
                        logEnableFile = false;
                    }
                    catch(Error error) {
                        error.printStackTrace();
                        logEnableFile = false;
                    }
                    Logger2.log("checkIfLogModel, logEnable: " + logEnable + ", logMobileEnable: " + logMobileEnable + ", logEnableFile: " + logEnableFile);
                    // Logging is on when any one of the three sources says so.
                    DeviceLogger.enabled = logEnable || logMobileEnable || logEnableFile;
                    Logger2.log("isDebugModel: " + DataReport.isDebugModel);
                    Uri uri = Settings.Global.getUriFor("gdpr_user_action");
                    try {
                        // Passing true also delivers changes to URIs below this global setting.
                        DataReport.mContext.getContentResolver().registerContentObserver(uri, true, DataReport.contentObserver);
                    }
                    catch(Exception exc) {
                        // A failure to register is printed and ignored; the rest of setup still
                        // runs.
                        exc.printStackTrace();
                    }
                    // Calls the observer once straight away, so its handling runs for the present
                    // state without waiting for a change notification.
                    DataReport.contentObserver.onChange(true);
                    DataReport.baseDataInfo.init(DataReport.mContext, DataReport.customBaseDataInfo);
                    loginReport:
                    if(DataReport.mNeedLoginReport) {
                        // When ifLoginOnOtherProcess is true the process check is skipped and the
                        // login event is sent from any process.
                        if(!DataReport.ifLoginOnOtherProcess) {
                            Context appContext = DataReport.mContext;
                            if(appContext == null) {
                                // Without a context the login event is skipped, but the reporter
                                // setup and init completion below still run.
                                break loginReport;
                            }
                            String packageName = appContext.getPackageName();
                            try {
                                int pid = android.os.Process.myPid();
                                Iterator<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)appContext.getSystemService("activity"))
                                        .getRunningAppProcesses().iterator();
                                String processName = null;
                                // Only report when this is the app's main process
                                do {
                                    if(!processes.hasNext()) {
                                        // Running out of processes without a match leaves the
                                        // labelled block, so the login event is not sent.
                                        break loginReport;
                                    }
                                    ActivityManager.RunningAppProcessInfo appProcessInfo = processes.next();
                                    // Records the name for this pid; the loop keeps scanning until
                                    // the recorded name equals the package name.
                                    if(appProcessInfo.pid == pid) {
                                        processName = appProcessInfo.processName;
                                    }
                                } while(TextUtils.isEmpty(packageName) || TextUtils.isEmpty(processName) || !packageName.equals(processName));
                            }
                            catch(Exception ignored) {
                            }
                        }

                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("type", "1000000005");
                        hashMap.put("login", String.valueOf(1));
                        DataReport.custReport(hashMap);
                    }

                    if(DataReport.gdprOpen) {
                        // A reporter that already exists is reused, so its network manager is
                        // started only when it is first created.
                        if(DataReport.reporter == null) {
                            DataReport.reporter = DataReport.getReporter();
                            DataReport.reporter.initNetWorkManager();
                        }
                    }

                    // Completion is marked on every path through this branch, including when the
                    // login event was skipped.
                    DataReport.setInitCompleted(true);
                }
                return;
            }
            case 7: {
                // Keys are copied into a list first, so removing shut-down executors from the map
                // does not disturb the iteration.
                Iterator iterator = new ArrayList(ExecutorRegistry.executors.keySet()).iterator();
                while(iterator.hasNext()) {
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor)iterator.next();
                    if(scheduledThreadPoolExecutor.isShutdown()) {
                        ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
                    }
                    else {
                        // purge drops cancelled tasks still waiting in this executor's queue.
                        scheduledThreadPoolExecutor.purge();
                    }
                }

                return;
            }
            case 10: {
                try {
                    DigestHolder.md5 = MessageDigest.getInstance("MD5");
                }
                catch(NoSuchAlgorithmException ignored) {
                }
                finally {
                    // Counting down in finally releases waiters even when MD5 is unavailable, in
                    // which case md5 keeps its earlier value.
                    DigestHolder.readyLatch.countDown();
                }

                return;
            }
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 11: {
                return;
            }
        }

        throw new IllegalStateException("Span was closed by an invalid call to SpanEndSignal.run()");
    }

    static {
        INIT_SIGNAL = new EndSignal(0);
        READY_SIGNAL = new EndSignal(1);
        RELEASE_SIGNAL = new EndSignal(11);
        // Kind 12 has no branch in run, so running ERROR_SIGNAL always throws.
        ERROR_SIGNAL = new EndSignal(12);
    }
}
