/*
 * Holds the launchers, the callback and the pending action as public fields that the caller sets
 * before start. start records the activity as context and either runs the action or launches the
 * permission request. runPendingAction clears the field before running it, so a given action runs
 * at most once even if called again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Opens a downloaded APK only with the "install unknown apps" permission: start runs the pending
 * action (the install) at once when the app may install packages, and otherwise asks for the
 * permission through resultLauncher (PermissionRequestContract kind 1), whose
 * PermissionResultListener runs the action once it is granted. A page download asks for storage
 * through storagePermissionLauncher (kind 0), whose answer (ActionConsumer kind 16) goes to callback.
 */
public final class ApkInstallHandler {
    public Context context;
    public ActivityResultLauncher<String> resultLauncher;
    public ActivityResultLauncher<String[]> storagePermissionLauncher;
    /** The page download told the storage permission's answer (AppCore kind 9). */
    public AppCore callback;
    public Runnable pendingAction;

    public void start(Activity activity) {
        this.context = activity;
        // Below Android 8.0 there is no per-app install permission to ask for, so the action runs
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
            runPendingAction();
            return;
        }
        // With no launcher set, start does nothing further and the action stays pending.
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
