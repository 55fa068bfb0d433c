/*
 * Builds and shows a popup for a FilterMenu anchored to a view. getPopup creates the popup on
 * first call: CascadingPopupMenu when the display's shorter side reaches
 * abc_cascading_menus_min_smallest_width, SinglePopupMenu otherwise. It then copies the menu,
 * anchor, callback, icon flag and gravity into it. The popup is cached, so later changes to those
 * fields do not reach it until onDismiss clears the cache. forwardingListener is built with this
 * helper and set as the popup's dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralsadex.browser.R;

import java.util.WeakHashMap;

public class MenuPopupHelper {
    public final Context context;
    public final FilterMenu menu;
    public final boolean overflowOnly;
    public int gravity;
    public PopupWindow.OnDismissListener dismissListener;
    public View anchorView;
    public final int popupStyleAttr;
    public boolean forceShowIcon;
    public ValueChangeListener presenterCallback;
    public AbstractMenuPopup popup;
    public final PopupDismissListener forwardingListener;

    public MenuPopupHelper(Context context, FilterMenu menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        // START is resolved against the anchor's layout direction in showAt.
        this.gravity = Gravity.START;
        this.forwardingListener = new PopupDismissListener(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
    }

    /**
     * Shows the popup. When {@code alwaysShowPopup} is set, the popup is offset to (x, y), shifted by
     * the anchor width for end gravity, with a 48dp touch area centred on that point.
     */
    public final void showAt(int x, int y, boolean alwaysShowPopup, boolean resetPreviousPositions) {
        // Creating the popup here means showAt needs no earlier getPopup call.
        AbstractMenuPopup popup = this.getPopup();
        popup.setModal(resetPreviousPositions);
        if (alwaysShowPopup) {
            int gravity = this.gravity;
            View anchorView = this.anchorView;
            WeakHashMap animators = ViewAnimators.animators;
            // Masking with 7 keeps the absolute horizontal gravity, and 5 is Gravity.RIGHT, which
            // START also resolves to under a right-to-left layout. In that case x moves left by
            // the anchor width: x 300 with a 120-pixel anchor gives an offset of 180.
            if ((Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }

            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // This is half of 48dp in pixels: at density 2.0 it is 48, so for x 180 and y 40 the
            // rect spans 132 to 228 across and -8 to 88 down.
            int halfSize = (int) (this.context.getResources().getDisplayMetrics().density * 48.0F / 2.0F);
            popup.bgPadding = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }

        popup.show();
    }

    public final boolean isShowing() {
        AbstractMenuPopup popup = this.popup;
        return popup != null && popup.isShowing();
    }

    public void onDismiss() {
        // Dropping the cached popup makes the next getPopup build a new one from the current field
        // values.
        this.popup = null;
        PopupWindow.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }

    /** Creates the popup on first use; wide screens get the cascading variant. */
    public final AbstractMenuPopup getPopup() {
        if (this.popup == null) {
            Context context = this.context;
            // "window" is the window service name; getRealSize includes the areas taken by system
            // bars.
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point size = new Point();
            defaultDisplay.getRealSize(size);
            // The shorter side keeps the choice the same under rotation: 1920 by 1080 gives 1080.
            int smallestWidth = Math.min(size.x, size.y);
            int minCascadingWidth = context.getResources()
                    .getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            AbstractMenuPopup newPopup;
            if (smallestWidth >= minCascadingWidth) {
                // The cascading variant receives the menu only through setMenu below.
                newPopup = new CascadingPopupMenu(this.context, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            } else {
                newPopup = new SinglePopupMenu(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.overflowOnly);
            }

            newPopup.setMenu(this.menu);
            newPopup.setOnDismissListener(this.forwardingListener);
            newPopup.setAnchorView(this.anchorView);
            newPopup.setCallback(this.presenterCallback);
            newPopup.setForceShowIcon(this.forceShowIcon);
            newPopup.setGravity(this.gravity);
            this.popup = newPopup;
        }

        return this.popup;
    }

}
