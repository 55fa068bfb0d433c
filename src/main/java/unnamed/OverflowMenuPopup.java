package unnamed;

import android.content.Context;
import android.view.View;

import com.ralsadex.browser.R;

/**
 * kind records which constructor built the popup, and that decides which controller field is
 * cleared on dismiss.
 */
public final class OverflowMenuPopup extends m42 {
    public final int kind;
    public final ActionMenuController anchor;

    public OverflowMenuPopup(ActionMenuController anchor, Context context, gi3 menu, View anchor_v) {
        super(context, menu, anchor_v, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.anchor = anchor;
        // Unless flag 0x20 is set, anchor to the overflow button, or to the menu view without one
        if ((menu.Q.N & 0x20) != 32) {
            View overflowButton = anchor.overflowButton;
            this.e = overflowButton == null ? (View) anchor.menuView : overflowButton;
        }
        // The controller's callback is stored in h and, when i exists, bound to it.
        PopupCallback callback = (PopupCallback) (this.h = anchor.popupCallback);
        IPanelListener mPopup = this.i;
        if (mPopup != null) {
            mPopup.bindView(callback);
        }
    }

    @Override
    public final void c() {
        int kind = this.kind;
        ActionMenuController anchor = this.anchor;
        switch (kind) {
            case 0:
                // Kind 0 only clears the controller's reference to this popup before the base
                // dismissal.
                anchor.actionButtonPopup = null;
                super.c();
                break;
            default:
                FilterMenu filter = anchor.menu;
                if (filter != null) {
                    // The filter menu is closed before the reference is dropped, so it does not
                    // outlive the popup.
                    filter.close(true);
                }
                anchor.overflowPopup = null;
                super.c();
                break;
        }
    }

    public OverflowMenuPopup(ActionMenuController anchor, Context context, FilterMenu filter, View filter_v) {
        super(context, filter, filter_v, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.anchor = anchor;
        // 8388613 is Gravity.END (0x800005), which aligns the popup to the end edge.
        int popupGravity = 8388613;
        this.f = popupGravity;
        PopupCallback callback = (PopupCallback) (this.h = anchor.popupCallback);
        IPanelListener mPopup = this.i;
        if (mPopup != null) {
            mPopup.bindView(callback);
        }
    }
}
