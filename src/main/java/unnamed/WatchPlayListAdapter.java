/*
 * RecyclerView adapter for watched IPTV play lists, where each WatchPlayItem in items wraps an
 * IptvPlayList. Rows come from watch_play_list_item and are bound with the list's name and a
 * subtitle built from a channel label and the list's size. In lists of two or more, the first and
 * last rows get the top and bottom backgrounds. An item whose isDelete is 1 gets an unfocusable
 * row and an enabled delete button, and setItems swaps the whole list and rebinds every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.WatchPlayListActivity;
import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.browser.model.data.WatchPlayItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class WatchPlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList items;
    public WatchPlayListActivity activity;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        // The holder must be a PlayListViewHolder; the casts below rely on onCreateViewHolder
        // always making one.
        View deleteView = ((PlayListViewHolder) holder).deleteButton;

        Object item = items.get(position);
        WatchPlayItem playItem = (WatchPlayItem)item;
        IptvPlayList IptvPlayList = playItem.iptvPlayList;
        ((PlayListViewHolder) holder).item = IptvPlayList;
        // A list with a single entry gets neither background.
        if (items.size() >= 2 && position == 0) {
            itemView.setBackgroundResource(R.drawable.bg_top_radius_selector);
        } else if (items.size() >= 2 && position == items.size() - 1) {
            itemView.setBackgroundResource(R.drawable.bg_bottom_radius_selector);
        }
        ((PlayListViewHolder) holder).titleView.setText(IptvPlayList.getPlayListName());
        TextView subtitleView = ((PlayListViewHolder) holder).subtitleView;
        subtitleView.setText(String.format("",
                Arrays.copyOf(new Object[]{context.getString(R.string.portal_iptv_channel),
                Integer.valueOf(IptvPlayList.getSize())}, 2)));

        // Delete mode: the row is made unfocusable and the delete button is shown, enabled and
        // wired to a ViewClickDispatcher holding this adapter and the item.
        if (playItem.isDelete == 1) {
            itemView.setFocusable(false);
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setEnabled(true);
            deleteView.setOnClickListener(new ViewClickDispatcher(18, this, playItem));
        } else {
            itemView.setFocusable(true);
            // A recycled holder may still show the delete button from an item in delete mode, so
            // it is hidden here and disabled either way.
            if(deleteView.getVisibility()==View.VISIBLE){
               deleteView.setVisibility(View.GONE);
            }

            deleteView.setEnabled(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Saved for the getString call in onBindViewHolder, which needs a holder created here
        // first.
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.watch_play_list_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new PlayListViewHolder(Objects.requireNonNull(layout));

        return viewHolder;
    }

    /**
     * Clears and refills the existing items list, so items must already be assigned; every row is
     * then rebound.
     */
    public final void setItems(List items) {
        this.items.clear();
        this.items.addAll((Collection)items);
        notifyDataSetChanged();
    }
}
