/*
 * Looks up the row's three child views once, when the holder is created, so binding reuses the
 * fields instead of searching the view tree; columns is the only field written after that.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.ChannelColumns;
import com.ralsadex.browser.portal.home.view.HorizontalFocusRecycleView;

/**
 * A channel column's row on the home page (layout_main_page_column): icon, name and spots, and the
 * column last bound to it, which is reported when the row leaves the window.
 */
public final class ColumnHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final HorizontalFocusRecycleView spotsList;
    public ChannelColumns columns;

    public ColumnHolder(View view) {
        super(view);
        // findViewById returns null when the inflated layout lacks the id, so these fields are
        // non-null only for the column layout.
        this.titleView = view.findViewById(R.id.column_name);
        this.iconView = view.findViewById(R.id.column_icon);
        this.spotsList = view.findViewById(R.id.rv_spots_list);
    }
}
