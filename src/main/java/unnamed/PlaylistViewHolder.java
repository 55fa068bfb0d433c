/*
 * Keeps the logo, title and bookmark views of one channel row, and handles the row's click. The
 * presenter sets item when binding. A click publishes that channel through MediaStateHolder's
 * LiveData for the player to pick up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.uicompat.TCLCardButton;

/**
 * A channel row of the full-screen player's list (iptv_play_list_item): logo, title and the
 * bookmark button. Clicking the row hands its channel to the player (MediaStateHolder).
 */
public final class PlaylistViewHolder extends Presenter.ViewHolder implements View.OnClickListener {
    /**
     * Null until bound; a click before then is ignored.
     */
    public M3uBean item;
    public final ImageView imageView;
    public final TextView titleView;
    public final TCLCardButton cardButton;

    public PlaylistViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.iv_ptv_icon);
        this.titleView = (TextView) view.findViewById(R.id.tv_search_content);
        this.cardButton = (TCLCardButton) view.findViewById(R.id.portal_iptv_book_mark);
        // The holder is its own listener, so the click always reads the item currently bound.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (item != null) {
            // setValue must run on the main thread, which holds here since view clicks arrive
            // there.
            MediaStateHolder.getLiveData().setValue(item);
        }
    }
}
