package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

/**
 * Forwards a list item click to one of two owners, chosen by type. Type 0 casts target to a
 * DropdownPopup. It moves the popup's AdapterView selection to the clicked position, replays the
 * click through that view's listener if it has one, and dismisses the popup. Every other type
 * casts target to a SearchView and passes the position to its n method.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;

    public ItemClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (type) {
            case 0:
                DropdownPopup popup = (DropdownPopup) this.target;
                AdapterView owner = popup.adapterView;
                owner.setSelection(position);
                if (owner.getOnItemClickListener() != null) {
                    // The item id passed on comes from the popup's adapter, not from the id
                    // argument of the original click.
                    owner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                searchView.n(position);
                return;
        }
    }
}
