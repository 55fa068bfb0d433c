// App member split off from AppCore (kind 9, the web page download listener's storage-permission answer): only
// MultiRoleHolderPendingCases creates it, and DownloadRequest, Downloader, RequestDownloader, TaskCallable,
// TaskConsumer and StorageUtil are in no file; the built page's PageDownloadListener hands a file to the download
// service without this prompt. It comes back with the prompt.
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
import io.reactivex.functions.Consumer;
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

public final class AppCorePendingCases {
    public final int kind;
    public Object target;

    public AppCorePendingCases(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onStoragePermissionResult(boolean granted) {
        Log.d("DownloadListener", "requestStoragePermission onResult : " + granted);
        if (granted) {
            DownloadRequest request = (DownloadRequest) ((MultiRoleHolderPendingCases) this.target).value;
            boolean enoughSpace;
            try {
                String dir = DownloadItem.DOWNLOAD_DIR;
                File file = new File(dir);
                if (file.exists() || file.mkdirs()) {
                    int storageFlag = StorageUtil.flag;
                    long availableSize;
                    if (TextUtils.isEmpty(dir)) {
                        // An empty directory path counts as zero free space. That fails the check
                        // for any non-negative content length.
                        availableSize = 0L;
                    } else {
                        StatFs statFs = new StatFs(dir);
                        // Free bytes are the block size times the blocks available to the app.
                        // Both are longs, so a large volume does not overflow int arithmetic.
                        availableSize = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                    }
                    // Requires 20% more free space than the expected file size.
                    if (availableSize <= request.contentLength * 1.2F) {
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
                Log.e("DownloadListener", "isSpaceSizeEnough Exception: " + e.getMessage());
                enoughSpace = false;
            }
            if (!enoughSpace) {
                ToastHelper.show(R.string.download_failed_no_space, 0);
            } else {
                if (request.downloader == null) {
                    // A downloader is created lazily once per request and then reused on later
                    // permission grants for the same request.
                    request.downloader = new RequestDownloader(request, 0);
                }
                // The callback is copied on every call, so a reused downloader reports to the
                // request's current callback.
                request.downloader.callback = request.callback;
                if (request.url.startsWith("blob:")) {
                    Log.d("DownloadListener", "url startsWith blob" + request.url);
                    Downloader downloader = request.downloader;
                    String url = request.url;
                    String userAgent = request.userAgent;
                    String contentDisposition = request.contentDisposition;
                    String mimeType = request.mimeType;
                    DownloadModelApi.updateDownloadTime();
                    CallbackSubscriber previous = downloader.blobDisposable;
                    // Disposing the previous blob subscription first means at most one blob job
                    // per downloader is active. A new request cancels the earlier one before
                    // replacing it.
                    if (previous != null) {
                        previous.dispose();
                    }
                    TaskCallable callable = new TaskCallable(downloader, mimeType, url, userAgent, contentDisposition, 1);
                    Observable observable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    TaskConsumer consumer = new TaskConsumer(downloader, 25);
                    CallbackSubscriber observer = new CallbackSubscriber(consumer, Functions.ON_ERROR_MISSING);
                    observable.subscribe(observer);
                    // The subscription is kept on the downloader so the next blob request can
                    // dispose it.
                    downloader.blobDisposable = observer;
                } else {
                    request.downloader.download(request.source, request.url, request.userAgent,
                            request.contentDisposition, request.contentLength, request.getFileName());
                }
            }
            return;
        }
        // Reached only when permission is denied; no space check or download is attempted.
        ToastHelper.show(R.string.download_failed_no_permission, 0);
    }
}
