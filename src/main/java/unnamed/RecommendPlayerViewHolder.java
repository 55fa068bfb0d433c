/*
 * Holds the views of one recommended-player card in a RecyclerView and handles taps on the whole
 * card. The caller sets playerBean. onClick reads its URL, logs an analytics event, then opens a
 * web video page when a video key can be extracted from the URL, or a plain browse page otherwise.
 * setContentVisible shows or hides the fallback panel and, when showing it, fills in the title
 * from the bean and sets the placeholder thumbnail.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.web.RecommendPlayerBean;

public final class RecommendPlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final LinearLayout fallbackView;
    public RecommendPlayerBean playerBean;
    public final ImageView posterView;
    public final TextView recommendTitleView;
    public final FrameLayout subscribeAdContainer;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public RecommendPlayerViewHolder(View view) {
        super(view);
        View poster = view.findViewById(R.id.card_poster);
        // Calling getClass() throws NullPointerException at once if the ID is missing from the
        // layout. The ad container is the only view looked up without this check, so it may be
        // null.
        poster.getClass();
        this.posterView = (ImageView) poster;
        View title = view.findViewById(R.id.card_title);
        title.getClass();
        this.titleView = (TextView) title;
        this.subscribeAdContainer = (FrameLayout) view.findViewById(R.id.ad_container_subscribe);
        View fallback = view.findViewById(R.id.ll_fallback_view);
        fallback.getClass();
        this.fallbackView = (LinearLayout) fallback;
        View thumbnail = view.findViewById(R.id.iv_thumbnail);
        thumbnail.getClass();
        this.thumbnailView = (ImageView) thumbnail;
        View recommendTitle = view.findViewById(R.id.tv_recommend_title);
        recommendTitle.getClass();
        this.recommendTitleView = (TextView) recommendTitle;
        // The listener is set on the whole item view, so a tap anywhere on the card reaches
        // onClick.
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecommendPlayerBean recommendPlayerBean = this.playerBean;
        // With no bean or an empty URL the click does nothing, and no event is logged.
        if (recommendPlayerBean == null || TextUtils.isEmpty(recommendPlayerBean.getUrl())) {
            return;
        }
        FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_HOME_SUB_POSTER");
        String videoKey = UrlUtils.getVideoKey(recommendPlayerBean.getUrl());
        // An empty key sends the URL to the browse page. Otherwise the URL, title and key go to
        // openWebVideo and the remaining arguments are fixed.
        if (TextUtils.isEmpty(videoKey)) {
            ((BrowseApi) ServiceLocator3.getService(BrowseApi.class)).openBrowsePage(recommendPlayerBean.getUrl());
        } else {
            ((BrowseApi) ServiceLocator3.getService(BrowseApi.class)).openWebVideo(recommendPlayerBean.getUrl(), recommendPlayerBean.getTitle(), 0L, videoKey, "", "", "", false);
        }
    }

    public final void setContentVisible(boolean visible) {
        LinearLayout linearLayout = this.fallbackView;
        if (visible) {
            // Only INVISIBLE is restored; GONE stays GONE.
            if (linearLayout.getVisibility() == View.INVISIBLE) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            RecommendPlayerBean recommendPlayerBean = this.playerBean;
            // If there is no bean, the title text is set to null.
            this.recommendTitleView.setText(recommendPlayerBean != null ? recommendPlayerBean.getTitle() : null);
            // The site-icon service's address (DOMAIN_ICON_URL) is in no file, so the fallback
            // shows the placeholder icon.
            this.thumbnailView.setImageResource(R.drawable.small_player_placeholder);
            return;
        }
        // Hiding uses INVISIBLE, which is the only state the visible branch restores.
        linearLayout.setVisibility(View.INVISIBLE);
    }
}
