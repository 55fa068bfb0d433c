/*
 * Routes a dialog cancel to one of two static handlers on BrowsePageActivity, picked by classId,
 * and passes both the activity and the dialog along. Sharing one class lets either handler be
 * registered with only an int to tell them apart.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int classId;
    public final BrowsePageActivity activity;

    public CancelListener(BrowsePageActivity browsePageActivity, int i) {
        this.classId = i;
        this.activity = browsePageActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.classId;
        BrowsePageActivity browsePageActivity = this.activity;
        // classId 0 calls onDialogCancel; every other value calls onAlternateDialogCancel.
        switch (i) {
            case 0:
                BrowsePageActivity.onDialogCancel(browsePageActivity, dialogInterface);
                return;
            default:
                BrowsePageActivity.onAlternateDialogCancel(browsePageActivity, dialogInterface);
                return;
        }
    }
}
