/*
 * Each selection stores its position on the activity. Only when the position sits exactly 21 rows
 * before the adapter's end does it send APPEND to the handler, so SearchHandler loads the next
 * page.
 */
package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.iptv.activity.SearchM3uActivity;

/**
 * Written from its caller (SearchM3uActivity, kind 9, the only kind used): keeps the selected
 * result row and, on the row 20 places before the end of the loaded results, asks the search
 * handler for the next page (debounced while the list scrolls, as the content list pages).
 */
public final class SelectedListener extends OnChildViewHolderSelectedListener {
    private static final int QUERY_WHEN_POSITION = 20;
    public final SearchM3uActivity activity;
    public final int kind;

    public SelectedListener(SearchM3uActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        SearchM3uActivity.setListCurrentPos(activity, position);
        SearchHandler handler = SearchM3uActivity.getHandler(activity);
        // For example, with 100 loaded rows only position 79 triggers; position 0 and a missing
        // handler never do.
        if (handler == null || position <= 0
                || position != SearchM3uActivity.getListAdapter(activity).size() - QUERY_WHEN_POSITION - 1) {
            return;
        }
        if (parent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            // While the list scrolls, a pending APPEND is replaced by one due 300 ms later, so
            // scrolling quickly past the row sends a single request.
            handler.removeMessages(SearchHandler.APPEND);
            handler.sendEmptyMessageDelayed(SearchHandler.APPEND, 300);
        } else if (!handler.hasMessages(SearchHandler.APPEND)) {
            handler.sendEmptyMessage(SearchHandler.APPEND);
        }
    }
}
