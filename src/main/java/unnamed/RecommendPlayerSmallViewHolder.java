/*
 * Binds one row view: the constructor looks up the child views once and registers the holder as
 * the click listener of the whole row. The caller sets playerBean and calls bindPlaceholder. Both
 * the fallback text and the click read playerBean at the moment they run, so it must be set before
 * either happens.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.web.RecommendPlayerBean;

/**
 * Written from its callers (SubscribeAdapter on the home page, ImageLoadListener): the twin of
 * RecommendPlayerViewHolder for a subscribed site's row. The fallback (site icon and title) shows
 * until the poster has loaded; a click opens the player's URL as the twin does.
 */
public final class RecommendPlayerSmallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final LinearLayout fallbackView;
    /**
     * Not final so callers can set it for each row; null leaves the fallback title empty and makes
     * clicks do nothing.
     */
    public RecommendPlayerBean playerBean;
    public final ImageView posterView;
    public final TextView recommendTitleView;
    public final FrameLayout subscribeAdContainer;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public RecommendPlayerSmallViewHolder(View view) {
        super(view);
        this.posterView = view.findViewById(R.id.card_poster);
        this.titleView = view.findViewById(R.id.card_title);
        this.subscribeAdContainer = view.findViewById(R.id.ad_container_subscribe);
        this.fallbackView = view.findViewById(R.id.ll_fallback_view);
        this.thumbnailView = view.findViewById(R.id.iv_thumbnail);
        this.recommendTitleView = view.findViewById(R.id.tv_recommend_title);
        view.setOnClickListener(this);
    }

    /** Shows the fallback with the player's title, or hides it once the poster is there. */
    public final void bindPlaceholder(boolean show, RequestOptions options) {
        if (!show) {
            // INVISIBLE rather than GONE keeps the fallback's space, so the row does not change
            // size when the poster arrives.
            this.fallbackView.setVisibility(View.INVISIBLE);
            return;
        }
        this.fallbackView.setVisibility(View.VISIBLE);
        RecommendPlayerBean bean = this.playerBean;
        this.recommendTitleView.setText(bean != null ? bean.getTitle() : null);
        // The site-icon service's address is in no file, so the fallback shows the placeholder icon.
        this.thumbnailView.setImageResource(R.drawable.small_player_placeholder);
    }

    @Override
    public final void onClick(View view) {
        RecommendPlayerBean bean = this.playerBean;
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            return;
        }
        // The event is logged only for a click that goes on to open something.
        FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_HOME_SUB_POSTER");
        String videoKey = UrlUtils.getVideoKey(bean.getUrl());
        // A URL with no video key opens as a plain page; one with a key opens the web video player
        // with the title, start position 0 and the key.
        if (TextUtils.isEmpty(videoKey)) {
            ((BrowseApi) ServiceLocator3.getService(BrowseApi.class)).openBrowsePage(bean.getUrl());
        } else {
            ((BrowseApi) ServiceLocator3.getService(BrowseApi.class)).openWebVideo(bean.getUrl(), bean.getTitle(), 0L, videoKey, "", "", "", false);
        }
    }
}
