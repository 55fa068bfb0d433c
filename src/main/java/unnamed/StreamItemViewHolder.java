/*
 * Leanback view holder for a stream item. It looks up the large item view, the bookmark icon and
 * the bookmark background once at construction, so binding code can use the fields without calling
 * findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLItemLarge;

public final class StreamItemViewHolder extends Presenter.ViewHolder {
    public final TCLItemLarge largeItem;
    public final ImageView bookmarkIcon;
    public final View bookmarkBackground;
    public final View rootView;

    public StreamItemViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.largeItem = (TCLItemLarge) view.findViewById(R.id.stream_item_large);
        this.bookmarkIcon = (ImageView) view.findViewById(R.id.stream_item_bookmark);
        this.bookmarkBackground = view.findViewById(R.id.stream_item_bookmark_bg);
    }
}
