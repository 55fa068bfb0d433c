/*
 * One cancel listener type whose type code picks how the target is cast and cleaned up. Code 0 and
 * the default branch dismiss the stored dialog of a bookmark-style activity and restyle its delete
 * button. Code 1 forwards the cancel to a DialogFragment. Code 2 leaves delete mode in a download
 * fragment. The target must be of the class its code expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.ralsadex.browser.download.fragment.DownloadContentFragment;
import com.ralsadex.browser.iptv.activity.BookMarkActivity;
import com.ralsadex.browser.iptv.activity.ImportBookMarkActivity;

public final class DialogCancelListener
implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object target;

    public DialogCancelListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int type = this.type;
        Object target = this.target;
        // Any code other than 0, 1 or 2 takes the import-bookmark branch.
        switch (type) {
            case 0: {
                BookMarkActivity activity = (BookMarkActivity)target;
                Dialog dialog = activity.mDialog;
                // mDialog may be null; the button is restyled either way.
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.setBtnDeleteStyle();
                return;
            }
            case 1: {
                DialogFragment fragment = (DialogFragment)target;
                Dialog dialog = fragment.getDialog();
                // The cancel is forwarded only while the fragment still holds a dialog.
                if (dialog != null) {
                    fragment.onCancel(dialog);
                }
                return;
            }
            case 2: {
                DownloadContentFragment.exitDeleteMode((DownloadContentFragment)target);
                return;
            }
            default: {
                ImportBookMarkActivity activity = (ImportBookMarkActivity)target;
                Dialog dialog = activity.mDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.setBtnDeleteStyle();
                return;
            }
        }
    }
}
