/*
 * List view for a popup menu that reports hover changes to a listener and maps directional keys to
 * opening and closing submenus. A hover event is turned from a pointer position into a menu item,
 * skipping header rows. The listener hears an exit for the old item before an enter for the new
 * one. The open and close keys are chosen once, in the constructor, from the layout direction.
 */
package unnamed;

import android.content.Context;
import android.util.LayoutDirection;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends PopupListView {
    /** The listener notified when the hovered item changes. */
    public FilterMenuListener hoverListener;

    /** The item currently under the pointer. */
    public ActionMenuItem hoveredItem;

    public final int openSubmenuKeyCode;
    public final int closeSubmenuKeyCode;

    public MenuListView(Context context, boolean hoverEnabled) {
        super(context, hoverEnabled);
        // Right-to-left layouts mirror the keys, so left opens and right closes; left-to-right
        // uses right to open and left to close.
        if (context.getResources().getConfiguration().getLayoutDirection()
                == LayoutDirection.RTL) {
            openSubmenuKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
            closeSubmenuKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            openSubmenuKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
            closeSubmenuKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent ev) {
        if (hoverListener != null) {
            // Find the hovered item and the menu.
            final int headersCount;
            final MenuAdapter menuAdapter;

            final ListAdapter adapter = getAdapter();
            // Header rows shift list positions, so their count is subtracted later. The wrapped
            // adapter holds the menu items.
            if (adapter instanceof HeaderViewListAdapter) {
                final HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerAdapter.getHeadersCount();
                menuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
                menuAdapter = (MenuAdapter) adapter;
            }

            ActionMenuItem menuItem = null;
            // A hover-exit leaves the item null, which clears the hover state and reports an exit
            // for the previous item.
            if (ev.getAction() != MotionEvent.ACTION_HOVER_EXIT) {
                final int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position != INVALID_POSITION) {
                    // Example: with 1 header, list position 3 maps to item 2. Positions outside
                    // the adapter's range give no item.
                    final int itemPosition = position - headersCount;
                    if (itemPosition >= 0 && itemPosition < menuAdapter.getCount()) {
                        menuItem = menuAdapter.getItem(itemPosition);
                    }
                }
            }

            final ActionMenuItem oldMenuItem = hoveredItem;
            // The listener is called only when the item changes, so moving within one row reports
            // nothing.
            if (oldMenuItem != menuItem) {
                final FilterMenu menu = menuAdapter.menu;
                if (oldMenuItem != null) {
                    hoverListener.onHoverExit(menu, oldMenuItem);
                }

                hoveredItem = menuItem;

                if (menuItem != null) {
                    hoverListener.onHoverEnter(menu, menuItem);
                }
            }
        }

        return super.onHoverEvent(ev);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        final ListMenuItemView selectedItem = (ListMenuItemView) getSelectedView();

        // The open key is consumed even when the selected item is disabled or has no submenu; only
        // an enabled item with a submenu is clicked.
        if (selectedItem != null && keyCode == openSubmenuKeyCode) {
            if (selectedItem.isEnabled() && selectedItem.getItemData().hasSubMenu()) {
                performItemClick(selectedItem, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (selectedItem != null && keyCode == closeSubmenuKeyCode) {
            // The selection is cleared first and then the owning menu is closed. Without a
            // selected row, neither key is handled here and both fall through to the superclass.
            setSelection(-1);

            final ListAdapter adapter = getAdapter();
            final FilterMenu closingMenu;
            if (adapter instanceof HeaderViewListAdapter) {
                final HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                final MenuAdapter menuAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
                closingMenu = menuAdapter.menu;
            } else {
                final MenuAdapter menuAdapter = (MenuAdapter) adapter;
                closingMenu = menuAdapter.menu;
            }

            closingMenu.close(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setHoverListener(FilterMenuListener hoverListener) {
        this.hoverListener = hoverListener;
    }

}
