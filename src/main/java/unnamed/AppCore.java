/*
 * Acts as one of several callbacks chosen by the integer kind, with target holding the object each
 * role works on: a SharedPreferences store for kind 0, a Handler on a background looper for kind
 * 1, a banner pick listener for kind 20, and view models or an activity for the other roles. The
 * preference getters and savers cast target to SharedPreferences, so they only work on an instance
 * built from a Context and a name, such as the one getInstance caches. accept publishes incoming
 * values to a view model's LiveData, and the consent and banner callbacks forward results to the
 * activity or listener in target. onStoragePermissionResult reads a pending download request from
 * target, checks free space, then starts either a blob conversion or a normal download.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.DownloadModelApi;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.WatchPlayViewModel;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdLoadListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdPickListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.oversea.CmpConsentManager;
import com.ralsadex.ff.component.oversea.constant.CMPErrorCode;
import com.ralsadex.ff.component.oversea.listener.OnCmpStatusListener;
import com.ralsadex.ff.component.oversea.model.expose.ActionType;
import com.ralsadex.ff.component.oversea.model.expose.GDPRConsent;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;


// Multi-purpose callback: the role is chosen by kind, target holds the object it acts on.
public final class AppCore implements Consumer, OnCmpStatusListener, OnBannerAdLoadListener {
    /**
     * Preference singleton set once by getInstance; volatile so the unsynchronized first check
     * sees a fully built object.
     */
    public static volatile AppCore instance;
    /**
     * Background-handler singleton, read and written only while holding lock in
     * getHandlerInstance.
     */
    public static AppCore handlerInstance;
    /**
     * Guards creation of handlerInstance; it is separate from the class monitor that getInstance
     * uses.
     */
    public static final Object lock = new Object();

    /**
     * Role selector; accept switches on it, and other methods assume target matches the role they
     * serve.
     */
    public final int kind;
    /**
     * Each method casts target to the type its role expects, so calling a method of another role
     * throws ClassCastException.
     */
    public Object target;

    /**
     * Generic role constructor, for example a SearchM3uViewModel with kind 16 for the search
     * branch of accept.
     */
    public AppCore(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Work posted through the wrapped Handler runs on the given looper's thread.
     */
    public AppCore(Looper looper) {
        this.kind = 1;
        Handler handler = new Handler(looper);
        Looper.getMainLooper();
        this.target = handler;
    }

    /**
     * Only the pick listener is kept, as target, for onSuccess and onFailed to forward to.
     */
    public AppCore(BannerAdPresenter presenter, OnBannerAdPickListener onBannerAdPickListener) {
        this.kind = 20;
        this.target = onBannerAdPickListener;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the named preferences file is private to the app.
     */
    public AppCore(Context context, String str) {
        this.kind = 0;
        this.target = context.getSharedPreferences(str, 0);
    }

    /**
     * Lazily starts one HandlerThread named MLHandler with priority 9 and wraps its looper; later
     * calls return the same object.
     */
    public static AppCore getHandlerInstance() {
        AppCore result;
        synchronized (lock) {
            if (AppCore.handlerInstance == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                // getLooper waits until the started thread has prepared its looper, so start must
                // run first.
                thread.start();
                Looper looper = thread.getLooper();
                AppCore.handlerInstance = new AppCore(looper);
            }
            result = AppCore.handlerInstance;
        }
        return result;
    }

    /**
     * The first call's context and name decide the preferences file; the arguments of later calls
     * are ignored once instance exists.
     */
    public static AppCore getInstance(Context context, String str) {
        if (instance == null) {
            synchronized (AppCore.class) {
                if (instance == null) {
                    instance = new AppCore(context, str);
                }
            }
        }
        return instance;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // obj is a list of search results that goes to the view model's search LiveData.
            case 16: {
                List list = (List) obj;
                SearchM3uViewModel viewModel = (SearchM3uViewModel) target;
                if (list == null || list.isEmpty()) {
                    viewModel.mSearchLiveData.setValue(new ArrayList<>());
                }
                viewModel.mSearchLiveData.setValue(list);
                Log.d("explorer_oversea", "searchIptvByKeyWord: this action is  " + list);
                return;
            }
            // Every other kind expects an Integer obj and a WatchPlayViewModel target; any other
            // types throw ClassCastException.
            default: {
                Integer num = (Integer) obj;
                ((WatchPlayViewModel) target).deleteAllLiveData.setValue(num);
                return;
            }
        }
    }

    /**
     * Missing keys read as false here, 0 in getInt and an empty string in getString.
     */
    public boolean getBoolean(String key) {
        return ((SharedPreferences) target).getBoolean(key, false);
    }

    public int getInt(String key) {
        return ((SharedPreferences) target).getInt(key, 0);
    }

    public String getString(String key) {
        return ((SharedPreferences) target).getString(key, "");
    }

    @Override
    public void onCmpDataReady() {
        // Only logs the consent manager's status; a null manager is logged as null rather than
        // dereferenced.
        CmpConsentManager cmpConsentManager = ((MainPageActivity) target).getPopCmpConsentManager();
        StringBuilder sb = new StringBuilder("popCMPBtn onCmpDataReady status=");
        sb.append(cmpConsentManager == null ? null : Integer.valueOf(cmpConsentManager.getCmpStatus()));
        Log.d("CmpConsentManager", sb.toString());
    }

    @Override
    public void onCmpPopup() {
        CmpConsentManager cmpConsentManager = ((MainPageActivity) target).getPopCmpConsentManager();
        StringBuilder sb = new StringBuilder("popCMPBtn onCmpPopup status=");
        sb.append(cmpConsentManager == null ? null : Integer.valueOf(cmpConsentManager.getCmpStatus()));
        Log.d("CmpConsentManager", sb.toString());
    }

    @Override
    public void onConsentStringReady(String str, GDPRConsent gDPRConsent) {
        // A null consent object matches neither action, so no analytics event is sent, but the
        // string is still stored.
        MainPageActivity activity = (MainPageActivity) target;
        ConfigManager.get("custom_cmp").putString("tcl_ct_string", str);
        if ((gDPRConsent == null ? null : gDPRConsent.getConsentAction()) == ActionType.ACCEPT_ALL) {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_AGREE_SUC");
        }
        if ((gDPRConsent == null ? null : gDPRConsent.getConsentAction()) == ActionType.REJECT) {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_DECLINE_SUC");
        }
        Log.d("CmpConsentManager", "popCMPBtn onConsentStringReady consentString=" + str);
        CmpConsentManager cmpConsentManager = activity.getPopCmpConsentManager();
        // release only runs when a manager is present, while the activity's reference is cleared
        // either way.
        if (cmpConsentManager != null) {
            cmpConsentManager.release();
        }
        activity.setPopCmpConsentManager(null);
    }

    @Override
    public void onError(CMPErrorCode cMPErrorCode) {
        // Logs the failure event and the error code; the activity's consent manager is left as it
        // is.
        FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_UPLOAD_FAIL");
        StringBuilder sb = new StringBuilder();
        sb.append("onError ");
        sb.append(cMPErrorCode);
        Log.d("CmpConsentManager", sb.toString());
    }

    @Override
    public void onFailed(String str) {
        // String.valueOf writes a null reason as the text null, while the listener still receives
        // the reason unchanged.
        Logger.d("BannerAdPresenter", "loadBannerAd onFailed failReason".concat(String.valueOf(str)));
        ((OnBannerAdPickListener) target).pickBannerAdFail(str);
    }

    @Override
    public void onSuccess(ImageAdBean imageAdBean) {
        // The log shows null for a null bean, but the bean itself, even null, is still passed to
        // the listener.
        StringBuilder sb = new StringBuilder("loadBannerAd onSuccess imageAdBean");
        sb.append(imageAdBean == null ? null : imageAdBean.getAdType());
        Logger.d("BannerAdPresenter", sb.toString());
        ((OnBannerAdPickListener) target).pickBannerAdSuccess(imageAdBean);
    }

    /**
     * apply writes asynchronously; a null Boolean throws NullPointerException when unboxed.
     */
    public void saveBoolean(String str, Boolean bool) {
        SharedPreferences.Editor edit = ((SharedPreferences) target).edit();
        edit.putBoolean(str, bool.booleanValue());
        edit.apply();
    }

    /**
     * The value comes before the key here, unlike in the other savers.
     */
    public void saveInt(int i, String str) {
        SharedPreferences.Editor edit = ((SharedPreferences) target).edit();
        edit.putInt(str, i);
        edit.apply();
    }

    public void saveString(String str, String str2) {
        SharedPreferences.Editor edit = ((SharedPreferences) target).edit();
        edit.putString(str, str2);
        edit.apply();
    }

    /**
     * On grant, checks that the download directory exists or can be made and has room, then starts
     * the transfer; on denial or a failed check the pending blob data is dropped and a toast is
     * shown.
     */
    public void onStoragePermissionResult(boolean granted) {
        Log.d("DownloadListener", "requestStoragePermission onResult : " + granted);
        if (granted) {
            DownloadRequest request = (DownloadRequest) ((MultiRoleHolder) this.target).state;
            boolean enoughSpace;
            try {
                String dir = DownloadItem.DOWNLOAD_DIR;
                File file = new File(dir);
                // mkdirs runs only when the directory is missing; if it cannot be made, the space
                // check counts as failed.
                if (file.exists() || file.mkdirs()) {
                    long availableSize;
                    if (TextUtils.isEmpty(dir)) {
                        availableSize = 0L;
                    } else {
                        StatFs statFs = new StatFs(dir);
                        // Free bytes are block size times available blocks, for example 4096 x
                        // 250000 = 1,024,000,000.
                        availableSize = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                    }
                    // Requires 20% more free space than the expected file size.
                    if (availableSize <= request.contentLength * 1.2F) {
                        // Example: a 100,000,000-byte file needs more than 120,000,000 free bytes,
                        // and exactly 120,000,000 fails because the test is <=.
                        enoughSpace = false;
                    } else {
                        enoughSpace = true;
                    }
                    Log.d("DownloadListener", "isSpaceSizeEnough result: " + enoughSpace + " availableSize: " + availableSize);
                } else {
                    Log.e("DownloadListener",
                            "isSpaceSizeEnough failed to create download dir: " + file.getAbsolutePath());
                    enoughSpace = false;
                }
            } catch (Throwable e) {
                // Any throwable from the checks is logged and treated as not enough space, so no
                // download starts.
                Log.e("DownloadListener", "isSpaceSizeEnough Exception: " + e.getMessage());
                enoughSpace = false;
            }
            if (!enoughSpace) {
                // A blob waiting for this answer is dropped, so that the next one may come.
                request.pendingBase64 = null;
                ToastHelper.show(R.string.download_failed_no_space, 0);
            } else {
                // The downloader is made once per request and reused, and its callback is
                // refreshed from the request on each grant.
                if (request.downloader == null) {
                    request.downloader = new RequestDownloader(request, 0);
                }
                request.downloader.callback = request.callback;
                // blob: URLs are converted through an observable instead of going to the
                // downloader's download method.
                if (request.url.startsWith("blob:")) {
                    Log.d("DownloadListener", "url startsWith blob" + request.url);
                    Downloader downloader = request.downloader;
                    String url = request.url;
                    String userAgent = request.userAgent;
                    String contentDisposition = request.contentDisposition;
                    String mimeType = request.mimeType;
                    DownloadModelApi.updateDownloadTime();
                    // An earlier blob conversion still running is disposed, so only the newest
                    // result reaches the consumer.
                    CallbackSubscriber previous = downloader.blobDisposable;
                    if (previous != null) {
                        previous.dispose();
                    }
                    TaskCallable callable = new TaskCallable(downloader, mimeType, url, userAgent, contentDisposition, 1);
                    // The callable runs on the io scheduler and its result is delivered on the
                    // main thread.
                    Observable observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    TaskConsumer consumer = new TaskConsumer(downloader, 25);
                    // With Functions.ON_ERROR_MISSING, errors have no handler of their own, so
                    // RxJava passes them to its global error handler.
                    CallbackSubscriber observer = new CallbackSubscriber(consumer, Functions.ON_ERROR_MISSING);
                    observable.subscribe(observer);
                    // The subscriber is kept so the next blob request can dispose it.
                    downloader.blobDisposable = observer;
                } else {
                    // Ordinary URLs go straight to download with the page URL, headers, expected
                    // length and file name.
                    request.downloader.download(request.pageUrl, request.url, request.userAgent,
                            request.contentDisposition, request.contentLength, request.getFileName());
                }
            }
            return;
        }
        ((DownloadRequest) ((MultiRoleHolder) this.target).state).pendingBase64 = null;
        // Denial clears the pending blob data like the no-space path, then shows its own message.
        ToastHelper.show(R.string.download_failed_no_permission, 0);
    }
}
