/*
 * One adapter class serves three kinds of list, fixed by the constructor used and recorded in
 * viewType. Mode 0 shows episode stills, mode 1 shows trending posters and mode 2 shows ad images
 * inside a CarouselView. Every override switches on that mode, so holder types, item types and the
 * meaning of the two Object fields all depend on it and must stay in step. Trending mode records
 * which positions were shown and sends one analytics event per position when a poster leaves the
 * window. The two static capy fields are filled and read by TrendingPosterViewHolder's click
 * handling.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.bean.CapyFeatureConfig;
import com.ralsadex.browser.model.data.recommend.TmdbMediaRecommendBean;
import com.ralsadex.browser.model.data.bean.EpisodeDetailBean;
import com.ralsadex.ff.component.bannerad.data.config.PauseImageConfig;
import com.ralsadex.ff.component.imagecore.bean.BannerAdBean;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MediaCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by all instances. It stays null until loaded, and also when the stored JSON is blank
     * or fails to parse.
     */
    public static CapyFeatureConfig capyFeatureConfig;
    /**
     * Set after the first load attempt whether or not a config came out of it, so the preferences
     * are read only once for the life of the class.
     */
    public static boolean capyFeatureLoaded;

    // Lazily built image options; for ad items this holds the owning carousel view instead.
    public final Object requestOptionsLazy;
    public List items;
    // Positions already reported for trending items; for ad items this holds the exposure callback.
    public Object shownPositions;
    /**
     * This is the adapter's mode, not RecyclerView's per-item view type; onCreateViewHolder
     * ignores its own viewType argument and uses this field.
     */
    public final int viewType;

    public MediaCarouselAdapter(ArrayList episodeItems) {
        this.viewType = 0;
        new ArrayList();
        this.items = episodeItems;
        this.requestOptionsLazy = LazyKt.lazy(new ValueSupplier2(22));
    }

    /**
     * The caller's list is stored by reference, not copied, unlike the ad-mode constructor.
     */
    public MediaCarouselAdapter(List list) {
        this.viewType = 1;
        this.items = new ArrayList();
        this.shownPositions = new HashSet();
        this.items = list;
        this.requestOptionsLazy = LazyKt.lazy(new ValueSupplier2(22));
    }

    /**
     * Ad mode copies the given items into a fresh list. It reuses the two Object fields for the
     * owning CarouselView and for an ExposureCallback built from it.
     */
    public MediaCarouselAdapter(CarouselView holder, ArrayList list) {
        super();
        this.viewType = 2;
        this.requestOptionsLazy = holder;
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        this.shownPositions = new ExposureCallback(holder, 21);
        arrayList.addAll(list);
    }

    @Override
    public int getItemCount() {
        // All three modes report the size of the same items list; the casts only follow the list
        // type each constructor stores.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                EpisodeViewHolder h = (EpisodeViewHolder) holder;
                Object item = ((ArrayList) this.items).get(position);
                EpisodeDetailBean episode = (EpisodeDetailBean) item;
                TextView tvName = h.nameView;
                tvName.setText(episode.getName());
                Context context = tvName.getContext();
                // The content description puts the episode name into a localized format string for
                // accessibility.
                tvName.setContentDescription(String.format(context.getString(R.string.portal_browse_episode_name), Arrays.copyOf(new Object[]{episode.getName()}, 1)));
                h.numberView.setText(String.valueOf(episode.getEpisodeNumber()));
                // Stills are decoded at a fixed dimen_392 by dimen_220 size in RGB_565, and the
                // same drawable serves as placeholder and error image.
                RequestBuilder stillRequest = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(episode.getStillPath()).override(DimenResolver.pixelSize(R.dimen.dimen_392), DimenResolver.pixelSize(R.dimen.dimen_220)))
                        .format(DecodeFormat.PREFER_RGB_565))
                        .apply((RequestOptions) ((Lazy) this.requestOptionsLazy).getValue()).placeholder(R.drawable.player_place_holder_horizontal))
                        .error(R.drawable.player_place_holder_horizontal);
                stillRequest.into(h.stillView);
                h.itemView.setOnClickListener(new ViewClickDispatcher(0, this, episode));
                break;
            case 1:
                TrendingPosterViewHolder trendingPosterViewHolder = (TrendingPosterViewHolder) holder;
                TmdbMediaRecommendBean data = (TmdbMediaRecommendBean) this.items.get(position);
                // Kept on the holder so its click handler and the detach-time event can read the
                // bound item.
                trendingPosterViewHolder.data = data;
                trendingPosterViewHolder.titleView.setText(data.getTitle());
                // Posters skip the disk cache, and clearOnDetach clears the request when the image
                // view leaves the window.
                RequestBuilder posterRequest = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(trendingPosterViewHolder.itemView.getContext())
                        .load(data.getImage()).override(DimenResolver.pixelSize(R.dimen.dimen_234), DimenResolver.pixelSize(R.dimen.dimen_340)))
                        .format(DecodeFormat.PREFER_RGB_565)).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .apply((RequestOptions) ((Lazy) this.requestOptionsLazy).getValue()).placeholder(R.drawable.placeholder_trend_poster))
                        .error(R.drawable.placeholder_trend_poster);
                posterRequest.into(trendingPosterViewHolder.posterView).clearOnDetach();
                break;
            default:
                AdImageViewHolder holder2 = (AdImageViewHolder) holder;
                Logger.d("CarouselView", "AdImageViewAdapter onBindViewHolder position=" + position);
                ImageAdBean imageAdBean = (ImageAdBean) ((ArrayList) this.items).get(position);
                String imageUrl = null;
                // The image URL comes from the first asset of the banner's native section. If any
                // step is missing, the URL stays null and loadImage gets null.
                BannerAdBean.AdmBean bannerAdm = imageAdBean != null ? imageAdBean.getBannerAdm() : null;
                View view = holder2.itemView;
                MediaCarouselAdapter mediaCarouselAdapter = holder2.adapter;
                CarouselView carouselViewHolder = (CarouselView) mediaCarouselAdapter.requestOptionsLazy;
                if (bannerAdm != null) {
                    BannerAdBean.NativeBean nativeBean = bannerAdm.getNative();
                    if (nativeBean != null) {
                        List<BannerAdBean.Asset> assets = nativeBean.getAssets();
                        if (assets != null && !assets.isEmpty()) {
                            BannerAdBean.Asset asset = assets.get(0);
                            if (asset != null) {
                                BannerAdBean.Image image = asset.getImg();
                                if (image != null) {
                                    imageUrl = image.getUrl();
                                }
                            }
                        }
                    }
                }
                AdPosterView pauseAdImageView = (AdPosterView) view;
                PauseAdConfigHolder pauseAdConfigContainer = carouselViewHolder.getPauseAdConfigContainer();
                PauseImageConfig cornerConfig = pauseAdConfigContainer != null ? pauseAdConfigContainer.pauseImageConfig : null;
                Integer corner = cornerConfig != null ? cornerConfig.getCorner() : null;
                // requireNonNull makes a corner value in the carousel's pause image config a
                // precondition. Without one, binding throws a NullPointerException.
                pauseAdImageView.loadImage(imageUrl, Objects.requireNonNull(corner), (ExposureCallback) mediaCarouselAdapter.shownPositions);
                PauseAdConfigHolder logoConfigContainer = carouselViewHolder.getPauseAdConfigContainer();
                PauseImageConfig pauseImageConfig = logoConfigContainer != null ? logoConfigContainer.pauseImageConfig : null;
                pauseAdImageView.setLogoContent(pauseImageConfig != null ? pauseImageConfig.getPauseAdLogoContent() : null);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                View episodeItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_series_episode_list_item, parent, false);
                return new EpisodeViewHolder(episodeItemView);
            case 1:
                View trendingItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trending_item, parent, false);
                return new TrendingPosterViewHolder(trendingItemView);
            default:
                // Ad items get a view built in code that fills its parent; -1 is MATCH_PARENT in
                // both directions.
                AdPosterView pauseAdImageView = new AdPosterView(parent.getContext());
                PauseAdConfigHolder pauseAdConfigContainer = ((CarouselView) this.requestOptionsLazy).getPauseAdConfigContainer();
                // The logo shows only when a config is present and it is not style one.
                pauseAdImageView.setLogoVisible(pauseAdConfigContainer != null && !pauseAdConfigContainer.isStyleOne());
                pauseAdImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                return new AdImageViewHolder(this, pauseAdImageView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 1:
                TrendingPosterViewHolder trendingPosterViewHolder = (TrendingPosterViewHolder) holder;
                HashSet shownPositions = (HashSet) this.shownPositions;
                int position = trendingPosterViewHolder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION. Any other position is recorded once, so each
                // position sends at most one SHOW_TRENDING_POSTER event for this adapter, however
                // often it scrolls out.
                if (position != -1 && !shownPositions.contains(Integer.valueOf(position))) {
                    // The position is marked before data is checked for null, so a holder without
                    // data still uses up that position.
                    shownPositions.add(Integer.valueOf(position));
                    TmdbMediaRecommendBean tmdbMediaRecommendBean = trendingPosterViewHolder.data;
                    if (tmdbMediaRecommendBean != null) {
                        String title = tmdbMediaRecommendBean.getTitle();
                        if (title == null) {
                            // A missing title becomes an empty string and a missing id becomes 0,
                            // so the event always carries all three parameters.
                            title = "";
                        }
                        Long tmdbId = tmdbMediaRecommendBean.getTmdbId();
                        long longValue = tmdbId != null ? tmdbId.longValue() : 0L;
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putLong("tmdb_id", longValue);
                        bundle.putInt("position", position);
                        FirebaseAnalyticsHelper.getInstance().logEventWithParams("SHOW_TRENDING_POSTER", bundle);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 1:
                TrendingPosterViewHolder trendingPosterViewHolder = (TrendingPosterViewHolder) holder;
                // Returning false, in every mode, tells RecyclerView not to reuse this holder;
                // trending posters also drop their drawable first.
                trendingPosterViewHolder.posterView.setImageDrawable(null);
                break;
        }
        return false;
    }
}
