/*
 * Passes the install-setting result back to ApkInstallHandler. A grant runs its pending action,
 * and any other answer clears pendingAction.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer of the "install unknown apps" screen: when granted, the handler's pending action (the
 * install) runs; otherwise it is dropped.
 */
public final class PermissionResultListener implements ActivityResultCallback<Boolean> {
    private final ApkInstallHandler handler;
    private final Activity activity;

    public PermissionResultListener(ApkInstallHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Log.d("ApkInstallHandler", "install permission granted=" + granted + " activity=" + activity);
        // A null result counts as a denial, since only Boolean.TRUE passes this test.
        if (Boolean.TRUE.equals(granted)) {
            handler.runPendingAction();
        } else {
            handler.pendingAction = null;
        }
    }
}
