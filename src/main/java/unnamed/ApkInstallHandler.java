package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Opens a downloaded APK only with the "install unknown apps" permission: start runs the pending
 * action (the install) at once when the app may install packages, and otherwise asks for the
 * permission through resultLauncher (PermissionRequestContract kind 1), whose
 * PermissionResultListener runs the action once it is granted.
 */
public final class ApkInstallHandler {
    public Context context;
    public ActivityResultLauncher<String> resultLauncher;
    /** The listener told the result of the pending action, if its starter keeps one here. */
    public Object callback;
    public Runnable pendingAction;

    public void start(Activity activity) {
        this.context = activity;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
            runPendingAction();
            return;
        }
        if (resultLauncher != null) {
            resultLauncher.launch(activity.getPackageName());
        }
    }

    void runPendingAction() {
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }
}
