/*
 * Resolves the row's views once from the root of the leanback view holder. The root is cast to
 * RelativeLayout, so the layout's top element must be one, or construction throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralsadex.browser.R;

/**
 * Holder for a stream row of the player's list (iptv_play_stream_item): the title the row is
 * focused through, the logo, the bookmark toggle and the bookmarked badge, all inside container.
 */
public final class WideStreamItemViewHolder extends Presenter.ViewHolder {
    public final RelativeLayout container;
    public final TextView titleView;
    public final ImageView posterView;
    public final ImageView bookmarkIcon;
    public final View bookmarkBackground;

    public WideStreamItemViewHolder(View view) {
        super(view);
        this.container = (RelativeLayout) view;
        // findViewById returns null for an id missing from the layout, and the casts let null
        // through, so a missing view only shows up when it is first used.
        this.titleView = (TextView) view.findViewById(R.id.stream_item_title);
        this.posterView = (ImageView) view.findViewById(R.id.stream_item_logo);
        this.bookmarkIcon = (ImageView) view.findViewById(R.id.stream_item_bookmark_icon);
        // The badge is not cast, so any view type works for it.
        this.bookmarkBackground = view.findViewById(R.id.stream_item_bookmark);
    }
}
