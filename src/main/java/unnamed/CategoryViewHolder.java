/*
 * Holds the icon, name label and horizontal spots list found in one category row's view, so an
 * adapter can bind them without repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.HorizontalFocusRecycleView;

public final class CategoryViewHolder extends RecyclerItemHolder {
    public final ImageView icon;
    public final TextView name;
    public final HorizontalFocusRecycleView spotsList;

    public CategoryViewHolder(View view) {
        super(view);
        // Each lookup casts the found view, so these ids must name views of the matching types in
        // the row layout.
        this.icon = (ImageView) view.findViewById(R.id.column_icon);
        this.name = (TextView) view.findViewById(R.id.column_name);
        this.spotsList = (HorizontalFocusRecycleView) view.findViewById(R.id.rv_spots_list);
    }
}
