/*
 * Base for list-backed menu popups: it measures the widest adapter row to size a popup, reports
 * that it neither expands nor collapses menu items, and sends list clicks back to the menu.
 * Subclasses supply anchoring, offsets, width, modality and dismissal handling through the
 * abstract setters. A click unwraps a header-wrapped adapter to reach the menu adapter, then asks
 * that adapter's menu to perform the clicked item with this popup as the presenter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class AbstractMenuPopup implements ShowableListPopup, MenuItemPresenter, AdapterView.OnItemClickListener {
    public Rect bgPadding;

    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxAllowedWidth) {
        // Spec mode 0 is UNSPECIFIED, so each row is measured at its natural width with no parent
        // limit.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int maxWidth = 0;
        View view = null;
        FrameLayout frameLayout = null;
        int lastItemType = 0;
        for (int position = 0; position < count; position++) {
            int itemViewType = listAdapter.getItemViewType(position);
            // A row view is reused only while consecutive positions share a view type. A type
            // change drops the old view so the adapter inflates a fresh one.
            if (itemViewType != lastItemType) {
                view = null;
                lastItemType = itemViewType;
            }
            // One parent FrameLayout is created lazily and reused for every getView call. An empty
            // adapter creates none and returns 0.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = listAdapter.getView(position, view, frameLayout);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = view.getMeasuredWidth();
            // Measuring stops as soon as a row reaches the cap. For example, with a cap of 600 and
            // rows of 300 and 650, the result is 600 and later rows are never measured.
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        return maxWidth;
    }

    @Override
    public final boolean collapseItem(MenuItemEntry menuItem) {
        return false;
    }

    @Override
    public final boolean expandItem(MenuItemEntry menuItem) {
        return false;
    }

    @Override
    public final void initialize(Context context, FilterMenu filterMenu) {
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Adapter adapter = (ListAdapter) adapterView.getAdapter();
        // With headers or footers the list holds a HeaderViewListAdapter that wraps the
        // MenuListAdapter. The item is still read from the outer adapter, so header positions line
        // up.
        MenuListAdapter menuAdapter = adapter instanceof HeaderViewListAdapter
                ? (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuListAdapter) adapter;
        // Cascading popups pass flag 4, all other popups pass no flags.
        menuAdapter.adapterMenu.performItemAction((MenuItem) adapter.getItem(position), this, !(this instanceof CascadingMenuWindow) ? 0 : 4);
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(FilterMenu filterMenu);

    public abstract void setModal(boolean modal);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setVerticalOffset(int offset);

    public abstract void setWidth(int width);
}
