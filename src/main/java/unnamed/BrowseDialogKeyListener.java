/*
 * Forwards each key event of a dialog to the browse page's static onDialogKey, together with the
 * activity held in value, and returns its answer as whether the key was consumed. value must be a
 * BrowsePageActivity, or the cast throws.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

/**
 * The browse page's dialog key handling, moved out of BackKeyListener (type 0), which the minifier
 * had merged with the consent dialog's back key.
 */
public final class BrowseDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Object value;

    public BrowseDialogKeyListener(Object value) {
        this.value = value;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return BrowsePageActivity.onDialogKey((BrowsePageActivity) this.value, dialog, keyCode, event);
    }
}
