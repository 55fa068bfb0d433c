/*
 * Shows the most-visited sites list in a RecyclerView, one row per entry in mMostVisitedList.
 * Binding rounds the row's corners by position, fills in the title and URL, sets a placeholder
 * icon and wires two clicks. The delete button passes the item to deleteListener, and the row
 * content opens the item's URL through the BrowseApi service. Callers own the list and must notify
 * the adapter after changing it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.kotlin.MostVisitedItem;

import java.util.ArrayList;
import java.util.Objects;

public final class MostVisitedAdapter extends RecyclerView.Adapter<MostVisitedViewHolder> {
    public final ArrayList<MostVisitedItem> mMostVisitedList = new ArrayList<>();
    public DeleteListener<MostVisitedItem> deleteListener;

    @Override
    public MostVisitedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.browse_history_item, parent, false);
        return new MostVisitedViewHolder(Objects.requireNonNull(v));
    }

    @Override
    public void onBindViewHolder(final MostVisitedViewHolder holder, int position) {
        MostVisitedViewHolder viewHolder = holder;
        ImageView deleteButton = viewHolder.deleteButton;
        View itemView = viewHolder.itemView;
        MostVisitedItem item = this.mMostVisitedList.get(position);
        // A single row gets the plain background; otherwise the first row is rounded on top, the
        // last on the bottom, and the rest are plain. With 3 items, position 0 is rounded on top,
        // 1 is plain and 2 is rounded on the bottom.
        if(mMostVisitedList.size() == 1) {
            itemView.setBackgroundResource(R.drawable.bg_setting_item_selector);
        }else {
            if (position == 0){
                itemView.setBackgroundResource(R.drawable.bg_top_radius_selector);
            }else if (position ==  mMostVisitedList.size() - 1) {
                itemView.setBackgroundResource(R.drawable.bg_bottom_radius_selector);
            }else {
                itemView.setBackgroundResource(R.drawable.bg_setting_item_selector);
            }
        }

        // Each bind leaves the delete button invisible, which keeps its space in the layout.
        if (deleteButton.getVisibility() != View.INVISIBLE) {
            deleteButton.setVisibility(View.INVISIBLE);
        }
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.urlView.setText(item.getUrl());
        final int res;
        if (AccessibilityState.enabled) {
            res = R.drawable.ic_web_selector_talkback;
        } else {
            res = R.drawable.ic_web_selector;
        }
        // The site-icon service's address (iconUrlPrefix) is in no file, so the tile shows the
        // placeholder icon; the TalkBack-specific one when AccessibilityState.enabled is set.
        viewHolder.iconView.setImageResource(res);
        // Both handlers capture this position's item, and deleteListener is read at click time, so
        // a listener set after binding still applies.
        deleteButton.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.deleteItem(item);
            }
        });
        viewHolder.contentView.setOnClickListener(v ->
                ((BrowseApi) ServiceLocator3.getService(BrowseApi.class)).openBrowsePage(item.getUrl()));
    }

    @Override
    public int getItemCount() {
        return mMostVisitedList.size();
    }

    @Override
    public boolean onFailedToRecycleView(MostVisitedViewHolder holder) {
        MostVisitedViewHolder viewHolder = (MostVisitedViewHolder) holder;
        ImageView bgView = viewHolder.iconView;
        bgView.setImageDrawable(null);
        Glide.with(bgView.getContext()).clear(bgView);
        return false;
    }
}
