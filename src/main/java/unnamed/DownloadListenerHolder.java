package unnamed;

import android.util.Log;

import androidx.activity.ComponentActivity;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

public final class DownloadListenerHolder extends PresenterHolder {
    public final BrowsePageActivity activity;

    public DownloadListenerHolder(BrowsePageActivity browsePageActivity) {
        this.activity = browsePageActivity;
        // Download URL and MIME type start as empty strings, not null.
        this.downloadUrl = "";
        this.mimeType = "";
        this.downloadInProgress = false;
        // Setup failures are only logged, which can leave the launchers unregistered.
        try {
            this.componentActivity = this.activity;
            ApkInstallHandler handler = new ApkInstallHandler();
            this.installHandler = handler;
            handler.pendingPath = null;
            // AndroidX requires registerForActivityResult before the activity reaches STARTED.
            // Constructing this later throws into the catch below.
            handler.storagePermissionLauncher = this.activity.registerForActivityResult(new PermissionRequestContract(0), new ActionConsumer(handler, 16));
            ApkInstallHandler installHandler = this.installHandler;
            ComponentActivity host = this.componentActivity;
            installHandler.pendingDownloadData = null;
            installHandler.installPermissionLauncher = host.registerForActivityResult(new PermissionRequestContract(1), new PermissionResultListener(installHandler, host));
            this.downloadInProgress = false;
        } catch (Exception e) {
            Log.e("DownloadListener", "DownloadListener init failed: " + e);
        }
    }
}
