package unnamed;

// Library-internal members split off from AppCore (appcompat ActionMenuView, ProfileInstaller, ExoPlayer subtitle,
// fragment, Firebase measurement, Glide loader, Play services task and binder call copies); the app builds against the
// real library, so this copy stays out.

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
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppCoreLibraryCases implements a42, o60, gj3, SuccessContinuation, xn2, c62, e60, nx, qr4, iu2 {
    public final int kind;
    public Object target;

    public AppCoreLibraryCases(int kind) {
        this.kind = kind;
        // The kind chooses what target starts as. Kind 11 and 13 get their own objects, kind 18
        // leaves target null, and every other kind gets a concurrent map with initial capacity 16.
        switch (kind) {
            case 11:
                target = new mf2(10);
                return;
            case 13:
                System.getProperty("java.io.tmpdir");
                target = new ArrayList<>();
                return;
            case 18:
                return;
            default:
                target = new ConcurrentHashMap<>(16);
                return;
        }
    }

    public AppCoreLibraryCases(dj5 source) {
        this.kind = 23;
        this.target = source.B;
    }

    public AppCoreLibraryCases(Context context) {
        this.kind = 25;
        Preconditions.checkNotNull(context);
        // Only the application context is kept, so the caller's context, possibly an activity, is
        // not retained by this object.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.target = applicationContext;
    }

    public static Task call(Callable callable) {
        // The returned task finishes only when the runnable posted to the main thread executor
        // completes this source. Nothing else holds a reference to it.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        UploadBatch runnable = new UploadBatch(callable, taskCompletionSource, 6, false);
        MainThreadExecutor.INSTANCE.execute(runnable);
        return taskCompletionSource.getTask();
    }

    @Override
    public boolean b(c42 menu, MenuItem item) {
        m3 listener = ((ActionMenuView) target).Q;
        // With no listener on the menu view, or no menu item listener on the toolbar, the
        // selection is reported as not handled.
        if (listener != null) {
            cr3 toolbarListener = ((Toolbar) ((gc4) listener).a).W;
            if (toolbarListener != null
                    ? ((fr3) ((cs4) toolbarListener).b).c.a.onMenuItemSelected(0, item)
                    : false) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public int d(long timeUs) {
        // Negative times give index 0; every time at or after zero gives -1.
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    public void clearPending() {
        // The list is cleared only when every entry is null. The first non-null entry calls
        // c12.g() and returns with the list left intact.
        ArrayList pending = (ArrayList) target;
        for (Object item : pending) {
            if (item != null) {
                c12.g();
                return;
            }
            try {
                throw null;
            } catch (Exception e) {
            }
        }
        pending.clear();
    }

    @Override
    public void f(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 carry a Throwable in obj and are logged as errors with it. Every other
        // code is logged at debug level, and unknown codes log an empty message.
        switch (i) {
            case 6:
                Log.e("ProfileInstaller", str, (Throwable) obj);
                break;
            case 7:
            case 8:
                Log.e("ProfileInstaller", str, (Throwable) obj);
                break;
            default:
                Log.d("ProfileInstaller", str);
                break;
        }
        ((ProfileInstallReceiver) target).setResultCode(i);
    }

    @Override
    public void g(c42 menu) {
        nu4 callback = ((ActionMenuView) target).L;
        if (callback != null) {
            callback.g(menu);
        }
    }

    @Override
    public long j(int index) {
        // Only index 0 is valid; its value is always 0.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public List o(long j) {
        // Non-negative times get the whole held list, and negative times an empty immutable list.
        return j >= 0 ? (List) target : Collections.emptyList();
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.v) target).a();
    }

    public boolean checkPlayStoreVersion() {
        int versionCode;
        o65 measurement = (o65) target;
        try {
            te2 packageManager = c74.a(measurement.a);
            // A missing package manager and any lookup exception both count as an incompatible
            // Play Store. The reason is logged.
            if (packageManager == null) {
                k35 logger = measurement.f;
                o65.m(logger);
                logger.E.c("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManager.b(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            k35 logger = measurement.f;
            o65.m(logger);
            logger.E.d(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // The Play Store version code must be at or above this fixed threshold.
        return versionCode >= 80837300;
    }

    @Override
    public Task then(Object obj) {
        o73 settings = (o73) obj;
        xc5 holder = (xc5) target;
        // Null settings end startup work without sending cached reports. The returned task still
        // completes successfully so the chain continues.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        v80 controller = (v80) holder.b;
        v80.b(controller);
        controller.m.h(null, (ma0) controller.e.b);
        // trySetResult does not throw if the source was already completed, so running this
        // continuation twice is harmless.
        controller.q.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public int u() {
        // This always reports a count of 1.
        return 1;
    }

    @Override
    public b62 w(h72 factory) {
        // Assets are opened through the held Resources, and the factory supplies the inner loader
        // for Uri to AssetFileDescriptor.
        return new zc((Resources) target, factory.a(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void accept(Object client, Object completionSource) {
        try {
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
            ra4 service = (lc5) ((oc5) client).getService();
            cb5 callback = new cb5((bc5) target, taskCompletionSource);
            // The callback is written into the parcel before the transaction is sent, so the
            // service receives it along with the request.
            Parcel parcel = service.R();
            pr4.c(parcel, callback);
            service.S(27, parcel);
        } catch (Throwable thrown) {
            // Any throwable from the binder call, checked ones such as RemoteException included,
            // leaves this method unwrapped through sneakyThrow. Callers therefore see the original
            // exception type, not a RuntimeException wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns normally. The RuntimeException return type only lets callers write
        // "throw sneakyThrow(e)" so the compiler accepts that the branch ends. The unchecked cast
        // to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    public AppCoreLibraryCases(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
