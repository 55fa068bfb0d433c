package unnamed;

import android.util.Log;
import android.webkit.DownloadListener;

import androidx.activity.ComponentActivity;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

/**
 * The browser page's download listener (its mDownloadListener): a file the page offers, or a blob
 * its script read, is first put to the user in the storage prompt (MultiRoleHolder.onConfirm asks
 * for the permission, AppCore kind 9 checks the free space and starts it); a file then goes to the
 * download service through the handler, under the name the response gives it. BrowseWebViewClient
 * tells it the page at each page start.
 */
public final class DownloadListenerHolder extends PresenterHolder implements DownloadListener {

    public DownloadListenerHolder(BrowsePageActivity browsePageActivity) {
        this.activity = browsePageActivity;
        this.context = browsePageActivity;
        this.downloadHandler = new DownloadStatusListener(this, 0);
        this.callback = this.downloadHandler;
        // Download URL and MIME type start as empty strings, not null.
        this.downloadUrl = "";
        this.mimeType = "";
        this.downloadInProgress = false;
        // Setup failures are only logged, which can leave the launchers unregistered.
        try {
            this.componentActivity = this.activity;
            ApkInstallHandler handler = new ApkInstallHandler();
            this.installHandler = handler;
            handler.pendingAction = null;
            // AndroidX requires registerForActivityResult before the activity reaches STARTED.
            // Constructing this later throws into the catch below.
            handler.storagePermissionLauncher = this.activity.registerForActivityResult(new PermissionRequestContract(0), new ActionConsumer(handler, 16));
            ApkInstallHandler installHandler = this.installHandler;
            ComponentActivity host = this.componentActivity;
            installHandler.pendingAction = null;
            installHandler.resultLauncher = host.registerForActivityResult(new PermissionRequestContract(1), new PermissionResultListener(installHandler, host));
            this.downloadInProgress = false;
        } catch (Exception e) {
            Log.e("DownloadListener", "DownloadListener init failed: " + e);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimetype;
        this.contentLength = contentLength;
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 2);
        builder.message = activity.getString(R.string.download_storage_permission_tip, getFileName());
        builder.positiveText = activity.getString(R.string.portal_browse_permission_allow);
        builder.positiveListener = new MultiRoleHolder(this, 9);
        builder.negativeText = activity.getString(R.string.portal_browse_permission_deny);
        // Refused: nothing starts, and the next blob may come.
        builder.negativeListener = dialog -> {
            dialog.dismiss();
            pendingBase64 = null;
        };
        builder.create().show();
    }

    /** The page's script hands the blob's address in the content disposition's place (DownloadBridge). */
    @Override
    public void startPendingDownload() {
        onDownloadStart(pendingContentDisposition, activity.mWebView.getSettings().getUserAgentString(), "",
                pendingMimeType, pendingBase64.length() * 3L / 4);
    }
}
