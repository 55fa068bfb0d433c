/*
 * RecyclerView adapter listing playback sources from items, plus one trailing edit entry.
 * Positions 0 to size-1 are SourceViewHolders bound to a WatchProviderBean, and position size is
 * an EditSourceViewHolder. With three items, getItemCount returns 4 and position 3 has view type
 * 1. Both types inflate the same layout and differ only in binding. When a source whose domain is
 * AppGlobals.CAPY_DOMAIN is detached from the window, an analytics event is logged once per
 * adapter, guarded by capySourceShown.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.voice.WatchProviderBean;
import com.ralsadex.browser.portal.browse.fragment.MovieDetailFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class PlaybackSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WatchProviderBean> items;
    public boolean capySourceShown;
    public long tmdbId;
    public String title;
    public MovieDetailFragment fragment;
    public ActionConsumer clickHandler;

    @Override
    public int getItemCount() {
        // One extra trailing item for the "edit sources" entry
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last item has type 1; with 2 items, that is position 2.
        return position == this.items.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        if (holder instanceof SourceViewHolder) {
            WatchProviderBean item = this.items.get(position);
            // Falls back to the domain when the provider name is null or empty.
            if (!TextUtils.isEmpty(item.getProviderName())) {
                ((SourceViewHolder) holder).nameView.setText(item.getProviderName());
            } else {
                ((SourceViewHolder) holder).nameView.setText(item.getDomain());
            }

            // The CAPY_DOMAIN source uses a bundled drawable, and other sources use the icon that
            // findProviderIcon finds for the domain. The variable is an Object so Glide can load
            // either kind.
            Object logoOrRes = AppGlobals.CAPY_DOMAIN.equals(item.getDomain()) ? R.drawable.ic_capybaba : DimenUtil.findProviderIcon(AppGlobals.PROVIDER_ICONS, item.getDomain());

            // Loaded as a bitmap sized to dimen_64 in both dimensions, with the same placeholder
            // shown while loading and on error.
            RequestBuilder request = Glide.with(v.getContext())
                    .asBitmap()
                    .override(DimenResolver.pixelSize(R.dimen.dimen_64),
                        DimenResolver.pixelSize(R.dimen.dimen_64))
                    .load(logoOrRes)
                    .placeholder(R.drawable.player_place_holder)
                    .error(R.drawable.player_place_holder);

            request.into(((SourceViewHolder) holder).logoView);

            // Clicks go to ViewClickDispatcher with the bound item and this adapter.
            v.setOnClickListener(new ViewClickDispatcher(7, item, this));
        } else if (holder instanceof EditSourceViewHolder) {
            ImageView iconView = ((EditSourceViewHolder) holder).icon;
            ((EditSourceViewHolder) holder).hint.setVisibility(View.GONE);

            // The params must be margin params, or the cast fails. Start and end margins of
            // dimen_28 are set before the params are applied back.
            ViewGroup.LayoutParams lp = iconView.getLayoutParams();
            Objects.requireNonNull(lp);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.setMarginStart(DimenResolver.pixelSize(R.dimen.dimen_28));
            mlp.setMarginEnd(DimenResolver.pixelSize(R.dimen.dimen_28));
            iconView.setLayoutParams(mlp);
            iconView.setImageResource(R.drawable.ic_play_source_edit_normal);

            // Clicks on the edit entry go to BackClickListener with this adapter.
            v.setOnClickListener(new BackClickListener(this, 7));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new EditSourceViewHolder(Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_playback_source_list_item, parent, false)));
        }

        return new SourceViewHolder(Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_playback_source_list_item, parent, false)));
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Once the event has been logged, later detaches do nothing.
        if (this.capySourceShown) return;
        if (holder instanceof SourceViewHolder) {
            int position = ((SourceViewHolder) holder).getAbsoluteAdapterPosition();
            // -1 means the holder no longer has an adapter position; getOrNull covers positions
            // past the end of items.
            if (position == -1) return;
            WatchProviderBean item = CollectionsKt.getOrNull(this.items, position);
            if (item == null) return;
            if (Objects.equals(AppGlobals.CAPY_DOMAIN, item.getDomain())) {
                this.capySourceShown = true;
                Bundle bundle = new Bundle();
                bundle.putString("title", this.title);
                bundle.putLong("tmdb_id", this.tmdbId);
                FirebaseAnalyticsHelper.getInstance().logEventWithParams("SHOW_CAPY_SOURCE", bundle);
            }
        }
    }
}
