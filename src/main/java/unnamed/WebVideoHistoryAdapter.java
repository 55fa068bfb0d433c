/*
 * Keeps its own list of history items in dataList and picks each row's layout from the item's
 * getItemViewType. Date items get a date header holder, and every other item gets a video holder.
 * setData replaces the whole list and redraws it, while removeItem drops one position with an
 * animation. Each bind hands a video row its item and the current listener, so a listener set
 * later reaches a row only when that row is bound again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.history.IHistory;
import com.ralsadex.browser.model.data.history.WebVideoPlayHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The web video history list: date header rows (IHistory.TYPE_VIEW_DATE) and played videos, which
 * open the player again and hand their delete clicks to the listener.
 */
public final class WebVideoHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<IHistory> dataList = new ArrayList<>();
    public DeleteListener<IHistory> listener;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<IHistory> list) {
        // Copies the items into dataList instead of keeping the caller's list, so later changes to
        // that list don't show until setData is called again.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions, such as -1, are ignored instead of throwing.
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
        // Any type other than the date type falls through to the video holder. This means the cast
        // to WebVideoPlayHistory in onBindViewHolder needs every such item to be one.
        if (viewType == IHistory.TYPE_VIEW_DATE) {
            return new BrowseHistoryViewHolder(inflater.inflate(R.layout.browse_history_date_item, parent, false));
        }
        WebHistoryViewHolder2 holder = new WebHistoryViewHolder2(inflater.inflate(R.layout.web_video_history_item, parent, false));
        // The layout direction is read once, when the holder is created, and the holder keeps it
        // while being recycled.
        holder.layoutDirection = parent.getResources().getConfiguration().getLayoutDirection();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IHistory item = dataList.get(position);
        if (holder instanceof BrowseHistoryViewHolder) {
            ((BrowseHistoryViewHolder) holder).dateText.setText(
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(item.getDate())));
            holder.itemView.setTag(R.id.tag_view_type, IHistory.TYPE_VIEW_DATE);
            return;
        }
        WebHistoryViewHolder2 row = (WebHistoryViewHolder2) holder;
        WebVideoPlayHistory history = (WebVideoPlayHistory) item;
        row.history = history;
        row.listener = listener;
        row.titleView.setText(history.getVideoTitle());
        row.linkView.setText(history.getWebUrl());
        // The icon follows AccessibilityState.enabled as read at bind time, so a change appears
        // only when the rows are bound again.
        row.logoView.setImageResource(AccessibilityState.enabled ? R.drawable.ic_web_selector_talkback : R.drawable.ic_web_selector);
        row.cornerMarkView.setText(history.getVideoPixel());
        // A null or empty pixel label hides the corner mark, so no empty badge shows.
        row.cornerMarkView.setVisibility(TextUtils.isEmpty(history.getVideoPixel()) ? View.GONE : View.VISIBLE);
        // Every bind resets delete to INVISIBLE, which keeps its space in the layout, so a
        // recycled row never shows a delete button left from another item.
        row.deleteView.setVisibility(View.INVISIBLE);
    }
}
