/*
 * A Dialog whose views are public fields for the builder to fill, with the back key gated by one
 * flag.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The app's full-screen dialog. Built by AlertDialogBuilder: either bare, for a screen that sets
 * its own content view, or as a confirm box (title, message, a primary and a secondary button).
 * With closeOnBack off the back key does not close it.
 */
public class ConfirmDialog extends Dialog {
    /** the confirm box's root, null in a bare dialog */
    public View rootLayout;
    public TextView titleView;
    public TextView messageView;
    public TextView primaryButton;
    public TextView secondaryButton;
    /**
     * True by default, so the back key closes the dialog unless the builder turns it off.
     */
    public boolean closeOnBack = true;

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
        // When false the back press is swallowed, and the dialog must be closed some other way,
        // such as a button or dismiss.
        if (closeOnBack) {
            super.onBackPressed();
        }
    }
}
