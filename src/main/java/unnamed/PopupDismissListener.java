/*
 * Popup dismiss listener that calls dismiss on its PopupHelper whenever the popup window is
 * dismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupHelper popupHelper;

    public PopupDismissListener(PopupHelper popupHelper) {
        this.popupHelper = popupHelper;
    }

    @Override
    public final void onDismiss() {
        this.popupHelper.dismiss();
    }
}
