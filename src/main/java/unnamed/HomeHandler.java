/*
 * Runs on the main looper and reacts only to message 0, which decides whether the launch screen
 * moves on at once or asks for a PIN first. Each time the PIN dialog is shown, it gets a fresh
 * verification callback and is opened in mode 1. Only verifyPasswordSuccess dismisses the dialog
 * and navigates.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralsadex.browser.portal.home.activity.HomePageActivity;

/**
 * Message 0 of the launch screen: with a PIN lock the PIN dialog is shown and only a right PIN
 * moves on; without one the screen moves on at once.
 */
public final class HomeHandler extends Handler {
    public final HomePageActivity activity;

    public HomeHandler(HomePageActivity activity) {
        // The main looper makes the dialog and navigation calls run on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        final PinDialog pinDialog = activity.pinDialog;
        if (pinDialog == null) {
            HomePageActivity.navigateNext(activity);
            return;
        }
        // A dialog that is already showing is not opened again, and a screen that reports it is
        // not navigable waits. In both cases the message is dropped, not retried.
        if (pinDialog.isShowing() || !activity.isNavigable()) {
            return;
        }
        // Replaces any listener set earlier, so only this callback reacts to the result of this
        // showing.
        pinDialog.listener = new PasswordVerifyCallback() {
            @Override
            public void completeSetPassword(String password) {
            }

            @Override
            public void verifyPasswordSuccess() {
                pinDialog.dismiss();
                HomePageActivity.navigateNext(activity);
            }

            @Override
            public void verifyPasswordFail() {
                // The dialog marks the boxes and clears them; the screen stays.
            }
        };
        pinDialog.showWithMode(1);
    }
}
