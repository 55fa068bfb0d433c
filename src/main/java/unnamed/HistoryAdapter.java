/*
 * Backs a RecyclerView of mixed history rows from one list, dataList: setData replaces it whole,
 * and removeItem takes out one entry at a time. Each entry reports its own view type.
 * onCreateViewHolder maps that type to a row layout, and onBindViewHolder fills the row by the
 * holder's class, so an entry's type and class must agree. Date headers get their own layout and a
 * view tag. deleteListener is copied into each entry row when it binds, so it must be set before
 * rows are bound.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.history.IHistory;
import com.ralsadex.browser.model.data.history.IptvHistory;
import com.ralsadex.browser.model.data.history.PodcastHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The podcast and IPTV history lists: date header rows (IHistory.TYPE_VIEW_DATE) and entries,
 * each kind with its own row (PodcastHistoryViewHolder, WebHistoryViewHolder), which open the
 * episode or the channel again and hand their delete clicks to deleteListener.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setData copies the caller's entries into this list, so later changes to the caller's list
     * are not shown until setData is called again.
     */
    public final ArrayList<IHistory> dataList = new ArrayList<>();
    /**
     * Handed to each entry row in onBindViewHolder; a new value reaches only rows bound after the
     * change.
     */
    public DeleteListener<IHistory> deleteListener;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<IHistory> list) {
        // Clearing and then adding replaces the contents. A full notifyDataSetChanged follows
        // because any position or view type may have changed.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions, such as RecyclerView.NO_POSITION (-1), are ignored, so the call
        // never throws. The notify comes after the removal so that the list and the adapter agree.
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getItemViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The direction is captured when the row is created and stored in the holder, so a
        // recycled holder keeps the direction it was made with.
        int direction = parent.getResources().getConfiguration().getLayoutDirection();
        // Both entry kinds inflate the same browse_history_item layout; they differ only in the
        // holder class that drives it.
        if (viewType == IHistory.TYPE_PODCAST_HISTORY) {
            PodcastHistoryViewHolder holder = new PodcastHistoryViewHolder(inflater.inflate(R.layout.browse_history_item, parent, false));
            holder.layoutDirection = direction;
            return holder;
        }
        if (viewType == IHistory.TYPE_IPTV_HISTORY) {
            WebHistoryViewHolder holder = new WebHistoryViewHolder(inflater.inflate(R.layout.browse_history_item, parent, false));
            holder.direction = direction;
            return holder;
        }
        // Every other view type, IHistory.TYPE_VIEW_DATE included, gets a date header row.
        return new BrowseHistoryViewHolder(inflater.inflate(R.layout.browse_history_date_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IHistory item = dataList.get(position);
        // Binding goes by the holder's class and then casts the entry. An entry whose view type
        // does not match its class would throw ClassCastException here.
        if (holder instanceof PodcastHistoryViewHolder) {
            PodcastHistoryViewHolder row = (PodcastHistoryViewHolder) holder;
            PodcastHistory history = (PodcastHistory) item;
            row.history = history;
            row.deleteListener = deleteListener;
            row.titleView.setText(history.getEpisodeName());
            row.linkView.setText(history.getShowName());
            // AccessibilityState.enabled is read at bind time, so switching it changes the logo
            // only on rows bound afterwards.
            row.logoView.setImageResource(AccessibilityState.enabled ? R.drawable.ic_web_selector_talkback : R.drawable.ic_web_selector);
            // Delete is hidden on every bind because a recycled holder may still be showing it
            // from an earlier focus.
            row.deleteView.setVisibility(View.INVISIBLE);
        } else if (holder instanceof WebHistoryViewHolder) {
            WebHistoryViewHolder row = (WebHistoryViewHolder) holder;
            IptvHistory history = (IptvHistory) item;
            row.history = history;
            row.deleteListener = deleteListener;
            row.titleView.setText(history.getTitle());
            row.linkView.setText(history.getGroupName());
            row.logoView.setImageResource(AccessibilityState.enabled ? R.drawable.ic_web_selector_talkback : R.drawable.ic_web_selector);
            row.deleteView.setVisibility(View.INVISIBLE);
        } else {
            ((BrowseHistoryViewHolder) holder).dateText.setText(
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(item.getDate())));
            // Tags the header's view with its type so code that holds only the View can tell a
            // header from an entry without the adapter.
            holder.itemView.setTag(R.id.tag_view_type, IHistory.TYPE_VIEW_DATE);
        }
    }
}
