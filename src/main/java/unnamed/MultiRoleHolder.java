/*
 * One holder object acts as an RxJava ObservableOnSubscribe, an image-load listener, a click
 * listener and a dialog-confirm listener, and each role casts the shared state object to the type
 * it needs. subscribe runs a Retrofit call synchronously, caches any HTTP 200 body as JSON and
 * then completes the stream. The click handlers open notice or terms pages through the located
 * BrowseApi. The image callbacks reveal a PasterBannerView. onConfirm walks an install handler
 * through the storage-permission check.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewFeature;
import com.ralsadex.ff.component.core.http.core.localserver.cache.CacheUtils;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.oversea.listener.OnCustomClickListener;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import retrofit2.Call;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One holder plays many roles. kind picks the role and state holds the single object that role
 * works on. Every method casts state to the type its own role expects, so calling a method meant
 * for another kind throws ClassCastException. The library-internal roles are split off into
 * MultiRoleHolderLibraryCases. onConfirm: the page download listener's storage prompt (state: the
 * listener, a PresenterHolder).
 */
public final class MultiRoleHolder implements OnCustomClickListener, ObservableOnSubscribe, OnImageLoadListener, PermissionRequestListener {
    public final int kind;

    /**
     * Final, so a holder's role object cannot change after construction.
     */
    public final Object state;

    @Override
    public void subscribe(ObservableEmitter disposableCallbackObserver) throws IOException {
        boolean cacheable;
        retrofit2.Response responseResult;
        Logger2.logDebug("observableNetWork");
        Call call = (Call) this.state;
        Request request = call.request();
        // cacheable means a cached JSON entry already exists for this request before the network
        // call runs.
        if (CacheUtils.readJsonStrFromFile(request) != null) {
            cacheable = true;
        } else {
            cacheable = false;
        }
        if (cacheable) {
            // With a cached copy, any failure is logged and swallowed, and the null response lets
            // the stream just complete.
            try {
                responseResult = call.execute();
            } catch (Exception e) {
                Logger2.logDebug("ignore exception:" + e.getMessage());
                responseResult = null;
            }
        } else {
            // Without a cached copy, a failing execute throws out of subscribe. Observable.create
            // turns that into onError, so onComplete is never reached.
            responseResult = call.execute();
        }
        if (responseResult != null) {
            Object result = responseResult.body();
            Response response = responseResult.raw();
            // Only status 200 is cached. Other codes skip both the cache write and the emission,
            // then complete.
            if (response.code() == 200) {
                Request request2 = response.request();
                // Uses the serialize-nulls Gson instance, so the cached JSON keeps null fields.
                String json = GsonHolder.gsonSerializeNulls.toJson(result);
                // The app's JSON cache (CacheUtils) stores it; a write failure is only logged there.
                CacheUtils.writeJsonStrToFile(request2, json);
                // The fresh body is emitted only when no cache entry existed beforehand. With an
                // entry, the call only refreshes the cached file.
                if (result != null && !cacheable) {
                    disposableCallbackObserver.onNext(result);
                }
            }
        }
        // Reached on every path that does not throw, including a null response or a non-200 code.
        disposableCallbackObserver.onComplete();
    }

    @Override
    public void onImageLoadFail(String failReason) {
        Logger.d("PasterView", "onImageLoadFail failReason=" + failReason);
    }

    /**
     * Both button handlers cast state to MainPageActivity and read the URL from its middleware API
     * on each click.
     */
    @Override
    public void privacyBtnClick() {
        ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openBrowsePage(((MainPageActivity) this.state).getMMiddleWareApi().getNoticeUrl(), true);
    }

    @Override
    public void termsBtnClick() {
        ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openBrowsePage(((MainPageActivity) this.state).getMMiddleWareApi().getTermsUrl(), true);
    }

    @Override
    public void onImageLoadSuccess() {
        Logger.d("PasterView", "onImageLoadSuccess");
        // For this role, state must be a PasterBannerView.
        PasterBannerView pasterBannerView = (PasterBannerView) this.state;
        pasterBannerView.setVisibility(View.VISIBLE);
        // The view is made visible either way, but show runs only while it is attached to a
        // window.
        if (pasterBannerView.isAttachedToWindow()) {
            PasterBannerView.show(pasterBannerView);
        } else {
            Logger.i("PasterView", "although pic success, but canceled");
        }
    }


    /**
     * Stores state as given. The caller must pass the type that this kind's methods cast state to.
     */
    public MultiRoleHolder(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        // Dismissing first closes the dialog even when there is no install handler to continue
        // with.
        confirmDialog.dismiss();
        PresenterHolder presenterHolder = (PresenterHolder) this.state;
        ApkInstallHandler apkInstallHandler = presenterHolder.installHandler;
        if (apkInstallHandler != null) {
            // Installs a new kind-9 AppCore wrapping this holder, replacing any earlier callback
            // before a result is delivered.
            apkInstallHandler.callback = new AppCore(this, 9);
            BrowsePageActivity browsePageActivity = presenterHolder.activity;
            // From API 34 on, success is reported at once without checking the legacy storage
            // permissions.
            if (Build.VERSION.SDK_INT >= 34) {
                apkInstallHandler.callback.onStoragePermissionResult(true);
                return;
            }
            // checkSelfPermission returns 0 when granted, so a missing write or read permission
            // leads to a request.
            if (ContextCompat.checkSelfPermission(browsePageActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(browsePageActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                AppCore appCore = apkInstallHandler.callback;
                if (appCore != null) {
                    Log.d("DownloadListener", "requestStoragePermission onRequesting");
                }
                ActivityResultLauncher<String[]> taskCallback = apkInstallHandler.storagePermissionLauncher;
                // The launcher's result arrives later through its own registration. If the
                // launcher is null, the flow ends with no result reported.
                if (taskCallback != null) {
                    taskCallback.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
                    return;
                }
                return;
            }
            // Both permissions are already held, so success is reported right away.
            AppCore appCore2 = apkInstallHandler.callback;
            if (appCore2 != null) {
                appCore2.onStoragePermissionResult(true);
            }
        }
    }
}
