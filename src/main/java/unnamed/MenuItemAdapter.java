/*
 * List adapter over the host menu's items that leaves out the menu's current item. checkedPosition
 * records that item's index, or -1, and getCount and getItem shift positions around it;
 * notifyDataSetChanged recomputes it before the list refreshes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralsadex.browser.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public int checkedPosition = -1;
    public final MenuHost host;

    public MenuItemAdapter(MenuHost menuHost) {
        this.host = menuHost;
        findCurrentItemIndex();
    }

    /**
     * Items are matched by reference; if the current item is null or not found, the position is -1
     * and nothing is hidden.
     */
    public final void findCurrentItemIndex() {
        FilterMenu filterMenu = this.host.menu;
        ActionMenuItem actionMenuItem = filterMenu.currentItem;
        if (actionMenuItem != null) {
            filterMenu.ensureItems();
            ArrayList arrayList = filterMenu.items;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((ActionMenuItem) arrayList.get(i)) == actionMenuItem) {
                    this.checkedPosition = i;
                    return;
                }
            }
        }
        this.checkedPosition = -1;
    }

    @Override // android.widget.Adapter
    public final ActionMenuItem getItem(int i) {
        MenuHost menuHost = this.host;
        FilterMenu filterMenu = menuHost.menu;
        filterMenu.ensureItems();
        ArrayList arrayList = filterMenu.items;
        menuHost.getClass();
        int i2 = this.checkedPosition;
        // Positions at or after the hidden item move up one. Example: items A, B, C with B current
        // (checkedPosition 1) give getCount 2, getItem(0) is A and getItem(1) reads index 2, which
        // is C.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (ActionMenuItem) arrayList.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuHost menuHost = this.host;
        FilterMenu filterMenu = menuHost.menu;
        filterMenu.ensureItems();
        int size = filterMenu.items.size();
        menuHost.getClass();
        return this.checkedPosition < 0 ? size : size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled view is reused and only a null one is inflated; either way it must be a
            // MenuItemView for the cast to succeed.
            view = this.host.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((MenuItemView) view).setItemData(getItem(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        findCurrentItemIndex();
        super.notifyDataSetChanged();
    }
}
