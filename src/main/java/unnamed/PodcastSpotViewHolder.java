/*
 * A list card view holder for a podcast spot. It looks up the poster, title, subtitle and
 * episode-count views. A click opens either a show detail page or an episode player through the
 * BrowseApi service, then logs an analytics event. The podcast type of the bound spots item picks
 * the path: 1 for a show, 2 for an episode, and any other value or null does nothing. Focus
 * changes toggle the title's selected state.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.bean.PodcastMediaInfo;
import com.ralsadex.browser.model.data.ChannelColumns;

import java.util.Objects;

public final class PodcastSpotViewHolder extends BaseViewHolder {
    public final ImageView posterView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView episodesNumberView;

    public PodcastSpotViewHolder(View paramView) {
        super(paramView);

        // 初始化各个视图组件
        View posterView = paramView.findViewById(com.ralsadex.browser.R.id.card_poster);
        // requireNonNull makes a layout that lacks any of these IDs fail at construction with
        // NullPointerException rather than later.
        Objects.requireNonNull(posterView);
        this.posterView = (ImageView) posterView;

        View titleView = paramView.findViewById(com.ralsadex.browser.R.id.card_title);
        Objects.requireNonNull(titleView);
        this.titleView = (TextView) titleView;

        View subtitleView = paramView.findViewById(com.ralsadex.browser.R.id.card_subtitle);
        Objects.requireNonNull(subtitleView);
        this.subtitleView = (TextView) subtitleView;

        View episodesNumberView = paramView.findViewById(com.ralsadex.browser.R.id.episodes_number);
        Objects.requireNonNull(episodesNumberView);
        this.episodesNumberView = (TextView) episodesNumberView;

        // 设置点击监听器
        paramView.setOnClickListener(this);
    }

    @Override
    public void onClick(View paramView) {
        // getClass throws NullPointerException for a null view before anything else runs.
        paramView.getClass();
        LogUtil.logDebug("PodcastSpotViewHolder: onClick");

        ChannelColumns.Spots mediaItem = spots;
        // With no bound item, the click is ignored.
        if (mediaItem == null) return;

        Integer podcastType = mediaItem.getPodcastType();
        // The type is compared only after the null check, so a null Integer is never unboxed.
        if (podcastType != null && podcastType == 1) {
            // 处理播客节目类型
            ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openPodcastDetailPageActivity(
                mediaItem.getItunesId(), mediaItem.getIndexId(), mediaItem.getFeedUrl(), mediaItem.getId()
            );
            // The show event carries the show, index and spot IDs plus the show name. Genres is
            // added only when the show category is non-empty.
            Bundle bundle = new Bundle();
            bundle.putLong("iTunesId", mediaItem.getItunesId());
            bundle.putLong("IndexId", mediaItem.getIndexId());
            bundle.putInt("SpotId", mediaItem.getId());
            bundle.putString("ShowName", mediaItem.getShowName());
            if (!TextUtils.isEmpty(mediaItem.getShowCategory())) {
                bundle.putString("Genres", mediaItem.getShowCategory());
            }
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_PODCAST_SHOW_IMG", bundle);
        } else {
            // Reads the type again. Any value other than 1 or 2 leaves the click with no action
            // and no event.
            podcastType = mediaItem.getPodcastType();
            if (podcastType != null && podcastType == 2) {
                // 处理播客剧集类型
                PodcastMediaInfo podcastMediaInfo = new PodcastMediaInfo(
                    mediaItem.getShowName(),
                    mediaItem.getEpisodeName(),
                    mediaItem.getItunesId(),
                    mediaItem.getIndexId(),
                    mediaItem.getItunesEpId(),
                    mediaItem.getIndexEpId(),
                    mediaItem.getPlayUrl(),
                    mediaItem.getImgUrl()
                );
                // The feed URL and spot ID are not constructor parameters, so they are set on the
                // media info before the player opens.
                podcastMediaInfo.setFeedUrl(mediaItem.getFeedUrl());
                podcastMediaInfo.setSpotId(mediaItem.getId());
                ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openPlayPodcastActivity(podcastMediaInfo);
                // The episode event adds the episode IDs and episode name to the show fields.
                // Genres comes from the episode category, not the show category.
                Bundle bundle = new Bundle();
                bundle.putLong("iTunesId", mediaItem.getItunesId());
                bundle.putLong("IndexId", mediaItem.getIndexId());
                bundle.putLong("iTunesEpId", mediaItem.getItunesEpId());
                bundle.putLong("IndexEpId", mediaItem.getIndexEpId());
                bundle.putInt("SpotId", mediaItem.getId());
                bundle.putString("ShowName", mediaItem.getShowName());
                bundle.putString("EpisodeName", mediaItem.getEpisodeName());
                if (!TextUtils.isEmpty(mediaItem.getEpisodeCategory())) {
                    bundle.putString("Genres", mediaItem.getEpisodeCategory());
                }
                FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_PODCAST_EP_IMG", bundle);
            }
        }
    }

    @Override
    public void onFocusChange(View paramView, boolean paramBoolean) {
        paramView.getClass();
        super.onFocusChange(paramView, paramBoolean);
        // The title is selected exactly while the card has focus, after the base class has handled
        // the change.
        titleView.setSelected(paramBoolean);
    }
}
