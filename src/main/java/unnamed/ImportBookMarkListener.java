/*
 * Confirmation callback that forwards to the import activity. Mode 0 routes the dialog to
 * onDeleteAllConfirm and any other mode to onDeleteAllCancel, so one class covers both outcomes
 * depending on how it was constructed.
 */
package unnamed;

import com.ralsadex.browser.iptv.activity.ImportBookMarkActivity;

public final class ImportBookMarkListener implements PermissionRequestListener {

    public final int mode;
    public final ImportBookMarkActivity activity;

    public ImportBookMarkListener(ImportBookMarkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onConfirm(ConfirmDialog dialog) {
        switch (this.mode) {
            case 0:
                this.activity.onDeleteAllConfirm(dialog);
                break;
            default:
                this.activity.onDeleteAllCancel(dialog);
                break;
        }
    }
}
