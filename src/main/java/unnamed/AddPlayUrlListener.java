/*
 * Routes a confirm dialog result back to the add-play-URL activity: mode 0 calls its retry handler
 * and any other mode calls its cancel handler, passing both the activity and the dialog.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.AddPlayUrlActivity;

public final class AddPlayUrlListener implements PermissionRequestListener {

    public final int mode;
    public final AddPlayUrlActivity activity;

    public AddPlayUrlListener(AddPlayUrlActivity addPlayUrlActivity, int mode) {
        this.mode = mode;
        this.activity = addPlayUrlActivity;
    }

    @Override
    public final void onResult(ConfirmDialog confirmDialog) {
        switch (mode) {
            case 0:
                AddPlayUrlActivity.onRetryClicked(this.activity, confirmDialog);
                return;
            default:
                AddPlayUrlActivity.onCancelClicked(this.activity, confirmDialog);
        }
    }
}
