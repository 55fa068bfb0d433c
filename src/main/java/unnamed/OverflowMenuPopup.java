/*
 * Menu popup helper with two modes, fixed by its constructor: kind 0 shows a submenu, and kind 1
 * shows the overflow menu as overflow-only items placed at the end edge. Both forward item events
 * through the controller's popupCallback. On dismiss, each mode clears its own popup field on the
 * controller, so the controller can tell that no popup of that mode is showing. Kind 1 also closes
 * the whole menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.SubMenuBuilder;

import com.ralsadex.browser.R;

public final class OverflowMenuPopup extends MenuPopupHelper {
    public final int kind;
    public final ActionMenuController anchor;

    public OverflowMenuPopup(ActionMenuController anchor, Context context, SubMenuBuilder menu, View anchor_v) {
        super(context, menu, anchor_v, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.anchor = anchor;
        // Unless the item is an action button (flag 0x20), anchor to the overflow button, or to
        // the menu view without one
        if (!((MenuItemImpl) menu.getItem()).isActionButton()) {
            View overflowButton = anchor.overflowButton;
            // With no overflow button, the menu view itself becomes the anchor.
            setAnchorView(overflowButton == null ? (View) anchor.menuView : overflowButton);
        }
        // The controller's callback is kept by the helper and, when its popup exists, bound to it.
        setPresenterCallback(anchor.popupCallback);
    }

    @Override
    protected final void onDismiss() {
        int kind = this.kind;
        ActionMenuController anchor = this.anchor;
        // Any kind other than 0 is treated as the overflow popup.
        switch (kind) {
            case 0:
                anchor.actionButtonPopup = null;
                super.onDismiss();
                break;
            default:
                MenuBuilder filter = anchor.menu;
                if (filter != null) {
                    // Passing true closes the whole menu, including any open submenus, not just
                    // this popup.
                    filter.close(true);
                }
                anchor.overflowPopup = null;
                super.onDismiss();
                break;
        }
    }

    public OverflowMenuPopup(ActionMenuController anchor, Context context, MenuBuilder filter, View filter_v) {
        // The true argument is MenuPopupHelper's overflowOnly flag, so only items that do not fit
        // as action buttons are listed.
        super(context, filter, filter_v, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.anchor = anchor;
        // 8388613 is Gravity.END, which aligns the popup to the anchor's end edge in both layout
        // directions.
        int popupGravity = 8388613;
        setGravity(popupGravity);
        setPresenterCallback(anchor.popupCallback);
    }
}
