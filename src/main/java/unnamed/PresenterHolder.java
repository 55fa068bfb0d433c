package unnamed;

import android.content.Context;

import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import java.util.HashMap;

/**
 * The download side of a browsing page: the download it started (url, title, path, size, extras)
 * and the handler that runs it, the one tip dialog that tells how a download goes (shown only while
 * showTipView is set), and the install-permission handler for downloaded APKs.
 */
public abstract class PresenterHolder {
    public Context context;
    public BrowsePageActivity activity;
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
    /** The page the next download starts from (the browser page sets it at each page start). */
    public String pageUrl;

    /** The request headers the download is started with again. */
    public HashMap downloadOptions() {
        return downloadHeaders != null ? downloadHeaders : new HashMap();
    }

    /** Readies the shared tip dialog for the next event: hidden, with no animation or image left. */
    public void clearTip() {
        if (tipView != null) {
            tipView.animationView.cancelAnimation();
            tipView.animationView.setImageDrawable(null);
            tipView.hide();
        }
    }
}
