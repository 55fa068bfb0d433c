/*
 * Leanback presenter that renders M3uBean items in one of two layouts chosen by viewType. 0 gives
 * a playlist card with title, logo and a bookmark button; any other value gives a channel row with
 * title and icon. onCreateViewHolder inflates the layout and stores the parent's context, which
 * onBindViewHolder later uses for Glide and string lookups, so binding depends on a holder having
 * been created first. Items that are not M3uBean, and holders of the other kind, are left
 * untouched.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.uicompat.TCLCardButton;

public final class PlaylistAdapter extends Presenter {
    /**
     * Reset on every create from the parent view; null until the first onCreateViewHolder.
     */
    public Context context;
    /**
     * Fixed per instance: 0 selects the playlist layout and every other value the channel layout.
     */
    public final int viewType;
   
      public PlaylistAdapter(int i) {
        this.viewType = i;
      }

private final void recycleHolder(Presenter.ViewHolder facetHolder) {
}

private final void releaseHolder(Presenter.ViewHolder facetHolder) {
}

      @Override
    public final void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        switch (this.viewType) {
            case 0:
                if ((item instanceof M3uBean) && (holder instanceof PlaylistViewHolder)) {
                    PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                    TCLCardButton tCLCardButton = playlistViewHolder.cardButton;
                    M3uBean m3uBean = (M3uBean) item;
                    playlistViewHolder.item = m3uBean;
                    playlistViewHolder.titleView.setText(m3uBean.getTitle());
                    // The playlist logo skips the disk cache, is sized to the dimen_86 by dimen_50
                    // pixel values, and shows the same placeholder drawable while loading and on
                    // failure.
                    Glide.with(this.context).load(m3uBean.getLogo()).diskCacheStrategy(DiskCacheStrategy.NONE).override(DimenResolver.pixelSize(R.dimen.dimen_86), DimenResolver.pixelSize(R.dimen.dimen_50)).placeholder(R.drawable.img_placehoder_normal).error(R.drawable.img_placehoder_normal).into(playlistViewHolder.imageView);
                    int i = m3uBean.getBookMark();
                    Context context2 = this.context;
                    // Only a bookmark value of exactly 1 counts as bookmarked, giving the selected
                    // icon and a remove-from-bookmarks description; any other value shows the add
                    // state.
                    if (i == 1) {
                        tCLCardButton.setContentDescription(context2.getString(R.string.talkback_remove_from_bookmarks));
                        tCLCardButton.setIcon(R.drawable.list_bookmark_selected);
                        return;
                    } else {
                        tCLCardButton.setContentDescription(context2.getString(R.string.talkback_add_to_bookmarks));
                        tCLCardButton.setIcon(R.drawable.list_bookmark_normal);
                        return;
                    }
                }
                return;
            default:
                if ((item instanceof M3uBean) && (holder instanceof IptvChannelViewHolder)) {
                    IptvChannelViewHolder iptvChannelViewHolder = (IptvChannelViewHolder) holder;
                    Drawable drawable = iptvChannelViewHolder.placeholderNormal;
                    M3uBean m3uBean2 = (M3uBean) item;
                    iptvChannelViewHolder.item = m3uBean2;
                    iptvChannelViewHolder.descView.setText(m3uBean2.getTitle());
                    // Channel icons use Glide's default caching and reuse the holder's own
                    // placeholder drawable for both loading and error.
                    Glide.with(this.context).load(m3uBean2.getLogo()).placeholder(drawable).error(drawable).into(iptvChannelViewHolder.iconView);
                    return;
                }
                return;
        }
    }
    
        @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                Context context = viewGroup.getContext();
                // Binding reads this field rather than taking a context from the holder's view.
                this.context = context;
                return new PlaylistViewHolder(LayoutInflater.from(context).inflate(R.layout.iptv_play_list_item, viewGroup, false));
            default:
                Context context2 = viewGroup.getContext();
                this.context = context2;
                return new IptvChannelViewHolder(LayoutInflater.from(context2).inflate(R.layout.search_m3u_item, viewGroup, false));
        }
    }
    
    @Override 
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        int i = this.viewType;
    }
}
