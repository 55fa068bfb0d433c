/*
 * Feeds a RecyclerView from a flat list of BrowseHistory entries, where an entry of view type 2 is
 * a date header and every other entry is a page row. getItemViewType hands each entry's type to
 * onCreateViewHolder, which inflates the date layout for 2 and the row layout otherwise, and
 * onBindViewHolder then fills the matching holder. A row's background depends on the types of its
 * neighbours, and text colours and icons switch on the global AccessibilityState.enabled flag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.BrowseHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class BrowseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds headers and rows in display order. Position i in the list is adapter position i, and
     * both the item count and the view types come straight from it.
     */
    public final ArrayList<BrowseHistory> dataList = new ArrayList<>();
    /**
     * Passed to row holders only in onCreateViewHolder, so it has to be set before rows are
     * created; holders made earlier keep whatever they had.
     */
    public HistoryItemDeleteListener listener;

    @Override
    public final int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Returns the entry's own type, so every value other than 2 reaches onCreateViewHolder as a
     * page row.
     */
    @Override
    public final int getItemViewType(int i) {
        return ((BrowseHistory) this.dataList.get(i)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerItemHolder, int i) {
        View view = recyclerItemHolder.itemView;
        Object obj = this.dataList.get(i);
        Objects.requireNonNull(obj);
        BrowseHistory browseHistory = (BrowseHistory) obj;
        boolean z = false;
        // Header path. getDate() is treated as epoch milliseconds and formatted as yyyy-MM-dd in
        // the default locale, for example 2024-03-05. The tag marks the view as a header for code
        // that reads R.id.tag_view_type.
        if (browseHistory.getViewType() == 2) {
            BrowseHistoryViewHolder dateHolder = (BrowseHistoryViewHolder) recyclerItemHolder;
            TextView textView = dateHolder.dateText;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            textView.setText(simpleDateFormat.format(new Date(browseHistory.getDate())));
            view.setTag(R.id.tag_view_type, 2);
            if (AccessibilityState.enabled) {
                textView.setTextColor(ColorResolver.getColor(R.color.talkback_white_90));
                return;
            } else {
                textView.setTextColor(ColorResolver.getColor(R.color.element_primary_white_40));
                return;
            }
        }
        // Row path. The holder takes the entry and clears its selected flag, so a recycled holder
        // does not keep the state of the row it showed before.
        HistoryItemViewHolder itemHolder = (HistoryItemViewHolder) recyclerItemHolder;
        TextView textView2 = itemHolder.urlView;
        ImageView imageView = itemHolder.stateIcon;
        View view2 = itemHolder.itemView;
        itemHolder.history = browseHistory;
        itemHolder.selected = false;
        // Rounds the corners of each run of rows between headers. A row gets top rounding when the
        // entry before it is a header and the entry after it is not. It gets bottom rounding when
        // the entry after it is a header, or when it is last in the list, provided the entry
        // before it is not a header. Otherwise it gets the plain selector. For [H, A, B, C], A
        // gets top, B gets plain and C gets bottom.
        if (i < this.dataList.size() - 1 && ((BrowseHistory) this.dataList.get(i - 1)).getViewType() == 2 && ((BrowseHistory) this.dataList.get(i + 1)).getViewType() != 2) {
            view2.setBackgroundResource(R.drawable.bg_top_radius_selector);
        } else if ((i < this.dataList.size() - 1 && ((BrowseHistory) this.dataList.get(i - 1)).getViewType() != 2 && ((BrowseHistory) this.dataList.get(i + 1)).getViewType() == 2) || (i == this.dataList.size() - 1 && ((BrowseHistory) this.dataList.get(i - 1)).getViewType() != 2)) {
            view2.setBackgroundResource(R.drawable.bg_bottom_radius_selector);
        } else {
            view2.setBackgroundResource(R.drawable.bg_setting_item_selector);
        }
        // TextUtils.isEmpty covers both null and "", and either one makes the title fall back to
        // the url's domain.
        if (!TextUtils.isEmpty(browseHistory.getTitle())) {
            itemHolder.titleView.setText(browseHistory.getTitle());
        } else {
            itemHolder.titleView.setText(UrlUtils.getDomain(browseHistory.getUrl()));
        }
        // The state icon is hidden on every bind. The visibility check only skips the call when
        // the icon is already invisible.
        if (imageView.getVisibility() != View.INVISIBLE) {
            imageView.setVisibility(View.INVISIBLE);
        }
        textView2.setText(browseHistory.getUrl());
        if (AccessibilityState.enabled) {
            textView2.setTextColor(ColorResolver.getColor(R.color.talkback_white_90));
            z = true;
        } else {
            textView2.setTextColor(ColorResolver.getColor(R.color.element_primary_white_40));
        }
        // z is true only in the accessibility branch, so the icon's variant always matches the
        // text colour chosen just above.
        int i2 = z ? R.drawable.ic_web_selector_talkback : R.drawable.ic_web_selector;
        // The site-icon service's address (ICON_URL_PREFIX) is in no file, so the row shows the
        // placeholder icon.
        itemHolder.iconView.setImageResource(i2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 2 is the header type from getItemViewType, and every other value gets the row layout.
        if (i == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.browse_history_date_item, viewGroup, false);
            return new BrowseHistoryViewHolder(view);
        }
        View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.browse_history_item, viewGroup, false);
        HistoryItemViewHolder itemHolder = new HistoryItemViewHolder(view2);
        // Stores the parent's layout direction from its configuration, so the holder can tell
        // left-to-right from right-to-left.
        itemHolder.offset = viewGroup.getResources().getConfiguration().getLayoutDirection();
        if (this.listener != null) {
            itemHolder.fragment = this.listener;
        }
        return itemHolder;
    }
}
