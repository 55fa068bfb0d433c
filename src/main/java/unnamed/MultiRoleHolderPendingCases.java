// App member split off from MultiRoleHolder: the web page download listener's storage-permission prompt, on its
// PresenterHolder (ApkInstallHandler's permission callback and requester are in no file). Nothing creates it: the
// built page's PageDownloadListener hands a file to the download service without the prompt.
package unnamed;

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

public final class MultiRoleHolderPendingCases implements PermissionRequestListener {
    public final int kind;

    public final Object state;

    public MultiRoleHolderPendingCases(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        PresenterHolder presenterHolder = (PresenterHolder) this.state;
        ApkInstallHandler apkInstallHandler = presenterHolder.installHandler;
        if (apkInstallHandler != null) {
            apkInstallHandler.permissionCallback = new AppCorePendingCases(this, 9);
            BrowsePageActivity browsePageActivity = presenterHolder.activity;
            // From API level 34 the storage permissions are not requested at all, and the callback
            // is told they are granted.
            if (Build.VERSION.SDK_INT >= 34) {
                apkInstallHandler.permissionCallback.onStoragePermissionResult(true);
                return;
            }
            // Both permissions must be granted, where 0 is PERMISSION_GRANTED. If either is
            // missing, both are requested together. When no requester is set, the request is
            // dropped and the callback never gets a result.
            if (ContextCompat.checkSelfPermission(browsePageActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(browsePageActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                AppCorePendingCases appCore = apkInstallHandler.permissionCallback;
                if (appCore != null) {
                    Log.d("DownloadListener", "requestStoragePermission onRequesting");
                }
                TaskCallback taskCallback = apkInstallHandler.permissionRequester;
                if (taskCallback != null) {
                    taskCallback.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
                    return;
                }
                return;
            }
            // This point is reached only below API 34, with both permissions already held.
            AppCorePendingCases appCore2 = apkInstallHandler.permissionCallback;
            if (appCore2 != null) {
                appCore2.onStoragePermissionResult(true);
            }
        }
    }
}
