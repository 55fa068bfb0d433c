/*
 * Runs a launch screen that shows the version name and prepares a PIN dialog when a PIN is stored.
 * It starts the keyword, client-type config and search-engine requests on the IO scheduler through
 * the shared HomeViewModel, plus a self-ad config request and an install-source query. When the
 * view model's readyEvent reports true, ready is set and message 0 goes to HomeHandler. onPause
 * removes that message and onPostResume sends it again while ready holds. navigateNext opens
 * StartActivity or MainPageActivity once isNavigable allows, then finishes; digit keys can also
 * toggle a stored debug flag.
 */
package com.ralsadex.browser.portal.home.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.api.SelfAdConfigApi;
import com.ralsadex.ff.component.frame.mvp.activity.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityLauncher;
import unnamed.AdCallback;
import unnamed.ApiRequestTask;
import unnamed.AppGlobals;
import unnamed.AppUtils2;
import unnamed.ClientTypeRequest;
import unnamed.CmpUtils;
import unnamed.ConfigManager;
import unnamed.ConfigRepository;
import unnamed.HomeCallback;
import unnamed.HomeHandler;
import unnamed.HomeViewModel;
import unnamed.InstallSourceConnector;
import unnamed.InstallSourceRequest;
import unnamed.LogUtil;
import unnamed.Logger2;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.PinDialog;
import unnamed.RequestHeaderAppender;
import unnamed.SearchEngineRequest;
import unnamed.SelfAdCallback;
import unnamed.SerializableValue;
import unnamed.ServiceLocator2;
import unnamed.ServiceLocator3;
import unnamed.SuspendTask;
import unnamed.Tables;
import unnamed.ToastHelper;

public final class HomePageActivity extends BaseActivity {
    /**
     * Created in onCreate and set to null in onDestroy. Each send checks it for null, so nothing
     * is posted after destroy.
     */
    public HomeHandler handler;
    /**
     * Set when readyEvent reports true before navigation, and cleared by navigateNext.
     * onPostResume resends message 0 only while it is true.
     */
    public boolean ready;
    public boolean started;
    /**
     * Set once navigateNext has launched the next screen. After that a later ready event is
     * ignored and isNavigable refuses a second launch.
     */
    public boolean navigated;
    public PinDialog pinDialog;
    public Dialog dialog;

    /**
     * Lazy Tables instance. onKeyDown forces it with getValue before reading the static
     * key-tracking fields.
     */
    public final Lazy debugModelHolder = LazyKt.lazy(Tables::new);

    /**
     * Lazy MiddleWareApi lookup, read in onCreate for the device-type analytics event.
     */
    public final Lazy deviceTypeHolder = LazyKt.lazy(() -> ServiceLocator3.get(MiddleWareApi.class));

    public static final int defaultFlag = 0;

    public HomePageActivity() {
        LazyKt.lazy(() -> ServiceLocator3.get(MiddleWareApi.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils2.applyBackgroundIfSupported(getWindow(), this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_welcome);

        // The PIN dialog exists only when a non-empty pin_lock_password is stored. It cannot be
        // cancelled with Back or an outside touch.
        if (!TextUtils.isEmpty(ConfigManager.get(this, "sp_setting").getString("pin_lock_password"))) {
            pinDialog = new PinDialog(this);
            pinDialog.setCancelable(false);
            if (pinDialog != null) {
                pinDialog.setTitle(getString(R.string.pin_model_title));
            }
        }
        TextView tvVersionName = findViewById(R.id.tv_version_name);
        // verName stays empty when the package lookup throws. String.valueOf turns a null
        // versionName into the text null.
        String verName = "";
        try {
            PackageManager pm = this.getPackageManager();
            if (pm != null) {
                PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
                if (pi != null) {
                    verName = String.valueOf(pi.versionName);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logDebug("getVerName:*** " + e);
        } catch (NullPointerException e) {
            LogUtil.logDebug("getVerName:*** " + e);
        }
        tvVersionName.setText(verName);
        /**
         * 请求配置
         */
        HomeViewModel viewModel = HomeViewModel.INSTANCE;
        MiddleWareApi api = viewModel.middleWareApi;
        Disposable keywordObserver = viewModel.keywordObserver;
        // HomeViewModel.INSTANCE outlives this activity, so the previous keyword subscription is
        // disposed before a new one is stored.
        if (keywordObserver != null) {
            keywordObserver.dispose();
        }
        String zone = api.getZone(), clientType = api.getClientType(), mLanguage = api.getLanguage();
        Logger2.debug("explorer_oversea", 3, "info: " + mLanguage + " " + zone + " " + clientType);
        Logger2.debug("explorer_oversea", 3, "requestSearchKeyWord:" + zone + "," + mLanguage);
        Observable keywordSource =
            Observable.create(new ApiRequestTask(clientType, zone, mLanguage, 3))
                .subscribeOn(Schedulers.io());
        // Following RxJava's subscribe(onNext, onError), the first HomeCallback receives results
        // and the second receives errors.
        Disposable newKeywordObserver =
            keywordSource.subscribe(new HomeCallback(viewModel, 7), new HomeCallback(viewModel, 8));
        viewModel.keywordObserver = newKeywordObserver;
        viewModel.fetchLatestConfig();
        try {
            // A failure while building the self-ad request is logged and swallowed, so the rest of
            // onCreate still runs.
            RequestHeaderAppender.subscribeWithHeaders(new SelfAdConfigApi().build(), new SelfAdCallback());
        } catch (Exception e) {
            LogUtil.logDebug("getSelfAdConfigurations build failed:" + e);
        }
        Disposable configObserver = viewModel.configObserver;
        if (configObserver != null) {
            configObserver.dispose();
        }
        String configClientType = api.getClientType();
        ConfigRepository configRepository = ServiceLocator2.getInstance().getConfigRepository();
        Observable configSource =
            Observable.create(new ClientTypeRequest(configClientType, 2, configRepository))
                .subscribeOn(Schedulers.io());
        Disposable newConfigObserver =
            configSource.subscribe(new HomeCallback(viewModel, 0), new HomeCallback(viewModel, 6));
        viewModel.configObserver = newConfigObserver;
        String engineZone = api.getZone();
        String engineClientType = api.getClientType();
        String engineLanguage = api.getLanguage();
        String appVersion = api.getAppVersion();
        // Blanks the cached cms_search_engine value before the search-engine request is made.
        ConfigManager.get("sp_search").putString("cms_search_engine", "");
        ConfigRepository engineRepository = ServiceLocator2.getInstance().getConfigRepository();
        Logger2.debug("explorer_oversea", 3,
            "requestSearchEngine:" + engineZone + "," + engineClientType + "," + engineLanguage);
        Observable engineSource = Observable.create(
            new SearchEngineRequest(engineRepository, appVersion, engineZone, engineClientType, engineLanguage, 1))
                .subscribeOn(Schedulers.io());
        Disposable engineObserver =
            engineSource.subscribe(new HomeCallback(viewModel, 11), new HomeCallback(viewModel, 12));
        viewModel.searchEngineObserver = engineObserver;
        // The handler is created before readyEvent is observed, so a ready value delivered at once
        // finds it non-null.
        handler = new HomeHandler(this);
        viewModel.readyEvent.observe(this, ready -> {
            // The ready event of ActionHandler case 5: once ready, and not after navigating,
            // message 0 moves on.
            if (ready && !navigated) {
                this.ready = true;
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        });
        final SerializableValue valueHolder = new SerializableValue();
        // Launches SuspendTask in the lifecycle's coroutine scope and hands it valueHolder. The
        // scope is cancelled when this activity is destroyed.
        BuildersKt.launch(
            LifecycleKt.getCoroutineScope(getLifecycle()),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new SuspendTask(valueHolder, this)
        );
        //设备标记
        String deviceType = ((MiddleWareApi) deviceTypeHolder.getValue()).getDeviceType();
        // A null or unlisted device type logs no event.
        if (deviceType != null) {
            switch (deviceType) {
                case "Phone":
                    FirebaseAnalyticsHelper.getInstance().logEvent("DEVICE_TYPE_MARK_PHONE");
                    break;
                case "Tablet":
                    FirebaseAnalyticsHelper.getInstance().logEvent("DEVICE_TYPE_MARK_TABLET");
                    break;
                case "ATV":
                    FirebaseAnalyticsHelper.getInstance().logEvent("DEVICE_TYPE_MARK_ATV");
                    break;
                case "GTV":
                    FirebaseAnalyticsHelper.getInstance().logEvent("DEVICE_TYPE_MARK_GTV");
                    break;
            }
        }
        Application application = AppGlobals.getApplication();
        // This is double-checked creation. The outer test skips the lock once AdCallback.instance
        // exists, and the inner test stops two threads from both creating it.
        if (AdCallback.instance == null) {
            synchronized (AdCallback.class) {
                if (AdCallback.instance == null) {
                    AdCallback.instance = new AdCallback(application);
                }
            }
        }
        AdCallback callback = AdCallback.instance;
        InstallSourceRequest request = new InstallSourceRequest();
        InstallSourceConnector connector = (InstallSourceConnector) callback.provider;
        // Everything here runs under the connector's lock. A connected service answers at once;
        // otherwise, if handleRequest does not take the request, states other than 0, 3 and 4
        // answer with null, and those three states queue the request and call connect.
        synchronized (connector) {
            if (connector.service != null) {
                Log.v("InstallSourceProviderImpl", "service connected");
                InstallSourceRequest.onResult(connector.service);
            } else if (!connector.handleRequest(request)) {
                if (connector.state != 0 && connector.state != 3 && connector.state != 4) {
                    InstallSourceRequest.onResult(null);
                } else {
                    // Keep the request until the service is connected
                    Log.v("InstallSourceProviderImpl", "add to pending queue");
                    synchronized (connector) {
                        connector.pendingQueue.offer(request);
                    }
                    connector.connect();
                }
            }
        }
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        ContextWrapper c = CmpUtils.changeLanguage(newBase);
        if (c != null) {
            super.attachBaseContext(c);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes pending message 5 from the shared main handler and every message from this
        // activity's handler. Nulling the field then stops later sends from readyEvent and
        // onPostResume.
        Handler mainHandler = AppGlobals.mainHandler;
        if (mainHandler != null) {
            mainHandler.removeMessages(5);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        handler = null;
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // onPause removed message 0, so coming back to the foreground while ready sends it again.
        if (ready && handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // A Back key-down with an event is consumed, so Back does not leave this screen. Every
        // other key reaches super after the digit check.
        if (keyCode != KeyEvent.KEYCODE_BACK || event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            // Key codes 7 to 16 are the digit keys 0 to 9, so num is the digit pressed.
            if (event != null && keyCode >= 7 && keyCode <= 16) {
                // Digit keys entered in the expected order toggle the debug mode
                debugModelHolder.getValue();
                long eventTime = event.getEventTime();
                int num = keyCode - 7;
                long lastTime = Tables.lastKeyTime;
                int delayed;
                // With no previous matched key, lastKeyTime is 0 and the delay counts as 0.
                if (lastTime == 0L) {
                    delayed = 0;
                } else {
                    delayed = (int) (eventTime - lastTime);
                }
                LogUtil.logDebug("checkKey num= " + num + " , delayed = " + delayed);
                boolean matched;
                // A gap over 4000 ms resets the count and does not count this digit. A match needs
                // the digit expected at position matchedCount of Tables.sequence. For example,
                // four sequence digits 1,000 ms apart reach a count of 4, while a 5,000 ms pause
                // before the third resets the count to 0.
                if (delayed > 4000) {
                    Tables.matchedCount = 0;
                    matched = false;
                } else {
                    int count = Tables.matchedCount;
                    if (count < 4 && Tables.sequence[count] == num) {
                        Tables.matchedCount = count + 1;
                        matched = true;
                    } else {
                        Tables.matchedCount = 0;
                        matched = false;
                    }
                }
                // lastKeyTime keeps the time only after a match. After a miss, the next digit
                // starts again with a delay of 0.
                Tables.lastKeyTime = matched ? eventTime : 0L;
                // On the fourth match both counters reset and debug_model_key flips. false becomes
                // true, true becomes false, and any other value, null included, becomes true.
                if (matched && Tables.matchedCount == 4) {
                    if (Tables.matchedCount == 4) {
                        ToastHelper.show("@Debug Model Success@", 1);
                    } else {
                        ToastHelper.show("@Debug Model Failure@", 1);
                    }
                    Tables.lastKeyTime = 0L;
                    Tables.matchedCount = 0;
                    String debugModel = ConfigManager.get(AppGlobals.getApplication(), "recommend").getString("debug_model_key");
                    if (Intrinsics.areEqual(debugModel, "false")) {
                        ConfigManager.get(AppGlobals.getApplication(), "recommend").putString("debug_model_key", "true");
                    } else if (Intrinsics.areEqual(debugModel, "true")) {
                        ConfigManager.get(AppGlobals.getApplication(), "recommend").putString("debug_model_key", "false");
                    } else {
                        ConfigManager.get(AppGlobals.getApplication(), "recommend").putString("debug_model_key", "true");
                    }
                }
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing message 0 keeps the handler idle while paused. The PIN listener is cleared
        // before the dialog is dismissed.
        if (handler != null) {
            handler.removeMessages(0);
        }

        if (pinDialog != null) {
            pinDialog.listener = null;
        }

        if (pinDialog != null) {
            pinDialog.dismiss();
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each time the screen comes back, this clears pending message 5 on the main handler and
        // resets resumedFlag.
        Handler mainHandler = AppGlobals.mainHandler;
        if (mainHandler != null) {
            mainHandler.removeMessages(5);
        }

        AppGlobals.resumedFlag = false;
        ConfigManager.get(this, "legalInformation").putInt(-1, "from_launcher");
    }

    /**
     * True only when ready is set, no navigation has happened yet, the activity is neither
     * finishing nor destroyed, and it is in at least the RESUMED state. RESUMED is the highest
     * Lifecycle state, so this compare means resumed.
     */
    public final boolean isNavigable() {
        return HomePageActivity.this.ready && HomePageActivity.this.navigated == false &&
            HomePageActivity.this.isFinishing() == false && HomePageActivity.this.isDestroyed() == false &&
            HomePageActivity.this.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
    }

    @Override
    public final Resources getResources() {
        // Before Android O the resources come from a language-changed application context, with
        // super's as a fallback when that context is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Context context = CmpUtils.changeLanguage(getApplicationContext());
            return context != null ? context.getResources() : super.getResources();
        } else {
            return super.getResources();
        }
    }

    /**
     * Takes the activity as an argument. When getBoolean for usedBefore is false it opens
     * StartActivity, else MainPageActivity. navigated and ready are set before finish, so a repeat
     * call does nothing.
     */
    public static final void navigateNext(HomePageActivity activity) {
        if (activity.isNavigable()) {
            if (!ConfigManager.get(activity, "explorer_oversea").getBoolean("usedBefore")) {
                ActivityLauncher.launch(StartActivity.class);
            } else {
                ActivityLauncher.launch(MainPageActivity.class);
            }

            activity.navigated = true;
            activity.ready = false;
            activity.finish();
        }
    }
}
