/*
 * Holds a browsing page's download state as public fields that other classes set and read
 * directly: the context and activities, the install and download handlers, the tip dialog and its
 * flag, the pending item, and the url, title, path, extra and headers of the last download. Its
 * own logic is small, a header fallback and a dialog reset, and subclasses supply
 * startPendingDownload.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import java.util.HashMap;

/**
 * The download side of a browsing page: the download it started (url, title, path, size, extras)
 * and the handler that runs it, the one tip dialog that tells how a download goes (shown only while
 * showTipView is set), and the install-permission handler for downloaded APKs (which also asks
 * for storage before a download). Its DownloadRequest is the download offered last.
 */
public abstract class PresenterHolder extends DownloadRequest {
    public Context context;
    public BrowsePageActivity activity;
    public ComponentActivity componentActivity;
    public boolean downloadInProgress;
    public ApkInstallHandler installHandler;
    public DownloadHandler downloadHandler;
    public LottieDialogView tipView;
    public boolean showTipView;
    public DownloadItem pendingItem;
    public String downloadUrl;
    public String downloadTitle;
    public String downloadPath;
    public long downloadExtra;
    public HashMap downloadHeaders;

    /** The request headers the download is started with again. */
    public HashMap downloadOptions() {
        // The empty map is new on every call and is not stored, so entries a caller adds to it are
        // lost.
        return downloadHeaders != null ? downloadHeaders : new HashMap();
    }

    /** Readies the shared tip dialog for the next event: hidden, with no animation or image left. */
    public void clearTip() {
        // Without a dialog this does nothing, so it may run before one is made.
        if (tipView != null) {
            tipView.animationView.cancelAnimation();
            tipView.animationView.setImageDrawable(null);
            tipView.hide();
        }
    }

    /** A blob the page's script read (SaveBase64ToFileContinuation) is offered like any download. */
    public abstract void startPendingDownload();
}
