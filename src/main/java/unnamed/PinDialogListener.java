/*
 * Acts on the PIN dialog's verify outcome. On success it closes the dialog, then takes the page
 * opening left waiting in BrowsePageHelper.pendingAction and runs it. Failure and PIN setting do
 * nothing here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The PIN dialog's answer for the site guard (kind 4): the right PIN closes the dialog and runs the
 * page opening that waited for it; a wrong one leaves the dialog to mark and clear its boxes.
 */
public final class PinDialogListener implements PasswordVerifyCallback {
    private final PinDialog dialog;
    private final int kind;

    public PinDialogListener(PinDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void completeSetPassword(String password) {
    }

    @Override
    public void verifyPasswordSuccess() {
        dialog.dismiss();
        // The action is read and cleared before it runs, so it runs once even if success is
        // reported again, and an action set while it runs is not wiped afterwards.
        Function0 action = BrowsePageHelper.pendingAction;
        BrowsePageHelper.pendingAction = null;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void verifyPasswordFail() {
    }
}
