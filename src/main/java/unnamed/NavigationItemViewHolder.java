/*
 * Keeps the item view and its category title widget, looked up once by id at construction so
 * binding code can reuse it.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLNavigationItem;

public final class NavigationItemViewHolder extends FacetHolder {
    public final View itemView;
    public final TCLNavigationItem titleItem;

    public NavigationItemViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.titleItem = (TCLNavigationItem) view.findViewById(R.id.category_item_title);
    }
}
