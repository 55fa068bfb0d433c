/*
 * A single RecyclerView adapter class that serves four kinds of list, chosen by the type given to
 * the constructor: 0 movie recommendations, 1 podcast episodes, 2 search engines, and any other
 * value carousel ad images. The viewType field, not the per-item view type parameter, picks the
 * branch in getItemCount, onCreateViewHolder and onBindViewHolder. For that reason items and host
 * must hold exactly the types each branch casts to. host is read as a HostFragment for type 1 and
 * as a CarouselConfig, which may be null, for the carousel. Callers set items and host after
 * construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralsadex.browser.R;
import com.ralsadex.browser.bean.SearchEngineConfig;
import com.ralsadex.browser.model.data.bean.MediaRecommendBean;
import com.ralsadex.browser.model.data.podcast.PodcastEpisodeDto;
import com.ralsadex.ff.component.bannerad.data.config.CarouselConfig;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime; the viewType parameter of onCreateViewHolder is ignored.
     */
    public final int viewType;
    /**
     * A HostFragment for podcasts and a CarouselConfig or null for carousels. The other kinds
     * don't read it.
     */
    public Object host;
    /**
     * Types 0 and 1 and the carousel cast this to ArrayList, so another List class throws there.
     * Only the carousel count tolerates null.
     */
    public List items;

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return this.items.size();
            default:
                ArrayList arrayList = (ArrayList) this.items;
                // A null list counts as zero items only for the carousel kind. The other kinds
                // throw on a null list.
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_recommendation_list_item, parent, false);
                return new MovieViewHolder(Objects.requireNonNull(inflate));
            case 1:
                // The podcast row inflates with the host fragment's context rather than the
                // parent's, so host must be set first.
                View inflate2 = LayoutInflater.from(((HostFragment) this.host).getContext()).inflate(R.layout.layout_podcast_playlist_item, parent, false);
                return new PodcastViewHolder(inflate2);
            case 2:
                View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_engine_item, parent, false);
                return new SearchEngineViewHolder(Objects.requireNonNull(inflate3));
            default:
                // The carousel row is built in code: a CarouselView2 holding one image view, with
                // both filling their parent.
                CarouselView2 carouselView = new CarouselView2(parent.getContext(), null, 0);
                carouselView.imageView = new ImageView(carouselView.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                carouselView.addView(carouselView.imageView, layoutParams);
                carouselView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new CarouselViewHolder(carouselView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
                Object obj = this.items.get(position);
                Objects.requireNonNull(obj);
                MediaRecommendBean mediaRecommendBean = (MediaRecommendBean) obj;
                movieViewHolder.titleView.setText(mediaRecommendBean.getTitle());
                View view = movieViewHolder.itemView;
                // The poster is loaded at a fixed size taken from two dimension resources. The
                // same placeholder serves for loading and for errors, and corners are rounded by
                // 12 pixels.
                Glide.with(view.getContext()).asDrawable().override(DimenResolver.pixelSize(R.dimen.dimen_256), DimenResolver.pixelSize(R.dimen.dimen_360_px)).load(mediaRecommendBean.getPosterPath()).placeholder(R.drawable.player_place_holder_vertical).error(R.drawable.player_place_holder_vertical).transform(new RoundedCorners(12)).into(movieViewHolder.posterView);
                view.setOnClickListener(new ViewClickDispatcher(3, this, mediaRecommendBean));
                return;
            case 1:
                PodcastViewHolder podcastViewHolder = (PodcastViewHolder) holder;
                PodcastEpisodeDto episodeDto = (PodcastEpisodeDto) this.items.get(position);
                podcastViewHolder.episodeNameView.setText(episodeDto.getEpisodeName());
                podcastViewHolder.pubDateView.setText(episodeDto.getPubDate());
                // The fragment's current episode is copied at bind time, so a later change shows
                // only after the row is bound again.
                podcastViewHolder.currentEpisode = ((HostFragment) this.host).currentEpisode;
                // The click handler keeps the position this row had when it was bound.
                podcastViewHolder.itemView.setOnClickListener(new ClickHandler(this, position, 3));
                return;
            case 2:
                SearchEngineViewHolder searchEngineViewHolder = (SearchEngineViewHolder) holder;
                ImageView imageView = searchEngineViewHolder.iconView;
                View view2 = searchEngineViewHolder.itemView;
                SearchEngineConfig config = (SearchEngineConfig) this.items.get(position);
                searchEngineViewHolder.nameView.setText(config.getName());
                // CMS configs load their icon from a URL through Glide. Others use a local
                // drawable resource.
                if (config.isCmsConfig()) {
                    Glide.with(view2.getContext()).load(config.getIconUrl()).into(imageView);
                } else {
                    imageView.setImageResource(config.getResId());
                }
                view2.setOnClickListener(new ViewClickDispatcher(10, this, config));
                return;
            default:
                CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder;
                Logger.d("CarouselAdAdapter", "onBindViewHolder, position is " + position);
                ImageAdBean adBean = (ImageAdBean) this.items.get(position);
                CarouselConfig carouselConfig = (CarouselConfig) this.host;
                // A null ad, a missing image or an empty URL leaves the row unbound, and the view
                // keeps whatever it last showed.
                if (adBean == null || adBean.getAdImage() == null || TextUtils.isEmpty(adBean.getAdImage().getUrl())) {
                    return;
                }
                Logger.d("CarouselAdAdapter", "bindData, adPosition is " + adBean.getAdPosition());
                CarouselView2 carouselView = (CarouselView2) carouselViewHolder.itemView;
                if (carouselConfig != null) {
                    carouselView.loadImage(adBean.getAdImage().getUrl(), carouselConfig.getCorner(), carouselConfig.getPlaceholderDrawable());
                    CarouselConfig.Orientation orientation = carouselConfig.getOrientation();
                    // The tip view is created and placed only when it is not yet a child. A
                    // rebound row reuses it, and its corner stays the one chosen the first time.
                    if (carouselView.indexOfChild(carouselView.tipView) == -1) {
                        carouselView.tipView = new CornerTipView(carouselView.getContext());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                        // Each corner gets the same margin resource on both of its edges. Centre
                        // has no margins, and any other orientation keeps the default gravity.
                        switch (orientation) {
                            case TopLeft:
                                layoutParams.gravity = 8388659;
                                layoutParams.setMarginStart(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_8));
                                layoutParams.topMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_8);
                                break;
                            case TopRight:
                                layoutParams.gravity = 8388661;
                                layoutParams.setMarginEnd(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_8));
                                layoutParams.topMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_8);
                                break;
                            case BottomRight:
                                layoutParams.gravity = 8388693;
                                layoutParams.setMarginEnd(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_8));
                                layoutParams.bottomMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_8);
                                break;
                            case BottomLeft:
                                layoutParams.gravity = 8388691;
                                layoutParams.setMarginStart(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_8));
                                layoutParams.bottomMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_8);
                                break;
                            case Centre:
                                layoutParams.gravity = 17;
                                break;
                            default:
                                break;
                        }
                        carouselView.tipView.setBackgroundResource(R.drawable.oversea_ad_tip_bg_masthead);
                        carouselView.tipView.setTextColor(Color.parseColor("#E6FFFFFF"));
                        carouselView.addView(carouselView.tipView, layoutParams);
                    }
                    // The logo text is set only when non-empty. Otherwise the view keeps any logo
                    // it already had.
                    if (!TextUtils.isEmpty(carouselConfig.getAdLogoContent())) {
                        carouselView.setLogoContent(carouselConfig.getAdLogoContent());
                        return;
                    }
                    return;
                }
                // With no config, the image loads with no corner rounding and no placeholder, and
                // no tip is added.
                carouselView.loadImage(adBean.getAdImage().getUrl(), 0, null);
                return;
        }
    }

    public MultiTypeAdapter(int type) {
        super();
        this.viewType = type;
    }
}
