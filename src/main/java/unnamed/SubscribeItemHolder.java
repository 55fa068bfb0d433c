/*
 * Finds the three row views once per holder; binding fills them elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.HorizontalFocusRecycleView;

/**
 * A subscribed site's row on the home page (layout_mainpage_subscribe_item): the site's icon and
 * domain above its list of spots.
 */
public final class SubscribeItemHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final HorizontalFocusRecycleView spotsList;

    public SubscribeItemHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.website_name);
        this.iconView = view.findViewById(R.id.website_icon);
        // This id is the same one SubscribeEntranceHolder uses as a tag key on its row.
        this.spotsList = view.findViewById(R.id.rv_spots_list);
    }
}
