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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;


// Multi-purpose callback: the role is chosen by kind, target holds the object it acts on.
public final class AppCore implements Consumer, OnCmpStatusListener, OnBannerAdLoadListener {
    public static volatile AppCore instance;
    public static AppCore handlerInstance;
    public static final Object lock = new Object();

    public final int kind;
    public Object target;

    public AppCore(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public AppCore(Looper looper) {
        this.kind = 1;
        Handler handler = new Handler(looper);
        Looper.getMainLooper();
        this.target = handler;
    }

    public AppCore(BannerAdPresenter presenter, OnBannerAdPickListener onBannerAdPickListener) {
        this.kind = 20;
        this.target = onBannerAdPickListener;
    }

    public AppCore(Context context, String str) {
        this.kind = 0;
        // Mode 0 is Context.MODE_PRIVATE. The preferences file is named by str and shared by every
        // instance that uses the same name.
        this.target = context.getSharedPreferences(str, 0);
    }

    public static AppCore getHandlerInstance() {
        AppCore result;
        synchronized (lock) {
            // The handler thread is created lazily and at most once. Every caller holding the lock
            // sees the same instance.
            if (AppCore.handlerInstance == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                // getLooper blocks until the started thread has prepared its looper. The looper is
                // therefore non-null before the handler is built on it.
                Looper looper = thread.getLooper();
                AppCore.handlerInstance = new AppCore(looper);
            }
            result = AppCore.handlerInstance;
        }
        return result;
    }

    public static AppCore getInstance(Context context, String str) {
        // This is double-checked locking on the volatile field. The context and name matter only
        // on the first successful call; later calls return the existing instance and ignore both
        // arguments.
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
            default: {
                Integer num = (Integer) obj;
                ((WatchPlayViewModel) target).deleteAllLiveData.setValue(num);
                return;
            }
        }
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return ((SharedPreferences) target).getBoolean(key, false);
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return ((SharedPreferences) target).getInt(key, 0);
    }

    public String getString(String key) {
        // A missing key reads as an empty string, never null from this default.
        return ((SharedPreferences) target).getString(key, "");
    }

    @Override
    public void onCmpDataReady() {
        CmpConsentManager cmpConsentManager = ((MainPageActivity) target).getPopCmpConsentManager();
        StringBuilder sb = new StringBuilder("popCMPBtn onCmpDataReady status=");
        // After the consent string arrives the manager is released and cleared, so later status
        // logs print null instead of a status.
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
        MainPageActivity activity = (MainPageActivity) target;
        // The consent string is saved before the status reports and before the manager is
        // released. It is kept even if a later step throws.
        ConfigManager.get("custom_cmp").putString("tcl_ct_string", str);
        // A null consent object matches neither action, so nothing is reported for it.
        if ((gDPRConsent == null ? null : gDPRConsent.getConsentAction()) == ActionType.ACCEPT_ALL) {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_AGREE_SUC");
        }
        if ((gDPRConsent == null ? null : gDPRConsent.getConsentAction()) == ActionType.REJECT) {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_DECLINE_SUC");
        }
        Log.d("CmpConsentManager", "popCMPBtn onConsentStringReady consentString=" + str);
        CmpConsentManager cmpConsentManager = activity.getPopCmpConsentManager();
        if (cmpConsentManager != null) {
            // The manager is released and the field cleared so that a later popup creates a new
            // manager instead of reusing a released one.
            cmpConsentManager.release();
        }
        activity.setPopCmpConsentManager(null);
    }

    @Override
    public void onError(CMPErrorCode cMPErrorCode) {
        // Every CMP error is reported as an upload failure, whatever the code.
        FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_UPLOAD_FAIL");
        StringBuilder sb = new StringBuilder();
        sb.append("onError ");
        sb.append(cMPErrorCode);
        Log.d("CmpConsentManager", sb.toString());
    }

    @Override
    public void onFailed(String str) {
        Logger.d("BannerAdPresenter", "loadBannerAd onFailed failReason".concat(String.valueOf(str)));
        ((OnBannerAdPickListener) target).pickBannerAdFail(str);
    }

    @Override
    public void onSuccess(ImageAdBean imageAdBean) {
        StringBuilder sb = new StringBuilder("loadBannerAd onSuccess imageAdBean");
        // A null ad bean is logged as null and still forwarded as a success.
        sb.append(imageAdBean == null ? null : imageAdBean.getAdType());
        Logger.d("BannerAdPresenter", sb.toString());
        ((OnBannerAdPickListener) target).pickBannerAdSuccess(imageAdBean);
    }

    public void saveBoolean(String str, Boolean bool) {
        SharedPreferences.Editor edit = ((SharedPreferences) target).edit();
        edit.putBoolean(str, bool.booleanValue());
        // apply updates the in-memory preferences at once and writes to disk asynchronously. A
        // read right after this call already sees the new value.
        edit.apply();
    }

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

}
