/*
 * Dismisses a confirm dialog when its observed lifecycle reaches ON_DESTROY, which happens only if
 * the presenter was added as an observer. dismissDialog closes a showing dialog, unregisters from
 * pageActivity and clears it, sets status to 1 and drops the dialog. A repeat call finds both
 * references null and only logs and resets status.
 */
package com.ralsadex.browser.portal.home.dialog;

import com.ralsadex.browser.portal.home.activity.MainPageActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.ConfigurableHelper;
import unnamed.ConfirmDialog;
import unnamed.ErrorLogger4;
import unnamed.Logger2;

public class PageDialogPresenter implements LifecycleObserver {

    public static volatile PageDialogPresenter instance;
    public int status;
    public ConfirmDialog dialog;
    public MainPageActivity pageActivity;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void autoDismiss() {
        Logger2.log("explorer_oversea", 3, "release dialog:" + this.pageActivity);
        dismissDialog();
    }
    public ConfigurableHelper telegramQrCode;
    public final void dismissDialog() {
        Logger2.log("explorer_oversea", 3, "dismiss:" + ErrorLogger4.stateName(status) + ", dialog:" + dialog);
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            // This only logs; the QR helper itself is left untouched.
            if (this.telegramQrCode != null) {
                Logger2.log("explorer_oversea", 3, "onDismissJoinTelegramQRCode");
            }
        }
        if (this.pageActivity != null) {
            // Removing the observer before nulling pageActivity stops later lifecycle events from
            // reaching a presenter that no longer holds an activity.
            this.pageActivity.getLifecycle().removeObserver(this);
            this.pageActivity = null;
        }
        status = 1;
        this.dialog = null;
    }

}
