/*
 * Shows one channel column's spots in a RecyclerView as cards that all share one layout, chosen in
 * the constructor from the first spot's RSS type or the column's poster type. onCreateViewHolder
 * inflates the matching holder. onBindViewHolder fills it, tags the view for focus and ad
 * handling, and starts a request for more spots when binding nears the end of the list. Images
 * load through Glide with a shared placeholder. Podcast cards log one analytics impression per
 * adapter position when they leave the window, and failed recycles clear images and the focus
 * listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.ChannelColumns;

import io.reactivex.Observable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.Lazy;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.collections.CollectionsKt;

public final class SpotsCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In onBindViewHolder, every adInterval-th position counting from 0 gets the drawer focus tag;
     * a value of 0 or below turns this off.
     */
    public final int adInterval;
    /**
     * Fixed for the adapter's lifetime, so every item uses the same layout; 11 selects the podcast
     * card.
     */
    public final int cardType;
    public String columnName;
    public ArrayList spotsList = new ArrayList<>();
    public final ChannelColumns column;
    /**
     * For holders that have inside and outside title views, 1 shows the inside one and 2 the
     * outside one; any other value makes neither visible. A column value of 0 becomes 2.
     */
    public final int titleLocation;
    /**
     * Set when a load-more request starts and checked before starting another, so no second
     * request is sent while it is true.
     */
    public boolean loadingMore;
    /**
     * Starts true; load-more only triggers while it stays true.
     */
    public boolean hasMore = true;
    /**
     * Adapter positions whose podcast impression has already been logged.
     */
    public final HashSet<Integer> reportedPodcastPositions = new HashSet<>();
    /**
     * Holds the subscriber of the latest load-more request.
     */
    public CallbackSubscriber subscription;
    public final Lazy faviconTransform = LazyKt.lazy(new ValueSupplier2(22));
    // Rounded by the same dimen_12 as the poster options of ValueSupplier2(22).
    public final Lazy cornerTransform = LazyKt.lazy(() -> new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_12)));
    /**
     * Lazily supplies the MiddleWareApi whose zone, client type and language are sent with each
     * load-more request.
     */
    public final Lazy apiLazy = LazyKt.lazy(new ValueSupplier2(24));
    /**
     * One listener shared by every bound holder for focus changes.
     */
    public final ActionListener focusListener;

    public SpotsCardAdapter(ChannelColumns column, int i2) {
        this.columnName = "";
        List<ChannelColumns.Spots> spots = column.getSpots();
        // spots.getClass() and name.getClass() throw a NullPointerException at once if the column
        // returns null.
        spots.getClass();
        Collection collection = (Collection) spots;
        // The spots are copied into a new ArrayList, so items appended here do not change the
        // column's own list.
        this.spotsList = new ArrayList<>(collection);
        if (column.getTitleLocation() == 0) {
            this.titleLocation = 2;
        } else {
            this.titleLocation = column.getTitleLocation();
        }
        // RSS types 5 and 6 use the podcast card layout
        Integer rssType = ((ChannelColumns.Spots) this.spotsList.get(0)).getRssType();
        // spotsList.get(0) is read here, so a column with no spots throws
        // IndexOutOfBoundsException. A first spot with a null rssType falls through both checks
        // and takes the column's poster type.
        if (rssType == null || rssType.intValue() != 5) {
            Integer rssType1 = ((ChannelColumns.Spots) this.spotsList.get(0)).getRssType();
            if (rssType1 == null || rssType1.intValue() != 6) {
                this.cardType = column.getPosterType();
            } else {
                this.cardType = 11;
            }
        } else {
            this.cardType = 11;
        }
        String name = column.getName();
        name.getClass();
        this.columnName = name;
        this.adInterval = i2;
        this.column = column;
        this.focusListener = new ActionListener(this, 16);
    }

    /**
     * Badge text takes priority over the badge picture. With text, only the text view is shown,
     * and its background follows colour code 1 grey, 2 orange, 3 green; any other code keeps the
     * layout's background. The picture loads only when the text is empty and a picture URL is
     * present.
     */
    public static void bindBadge(BaseViewHolder baseViewHolder, ChannelColumns.Spots spots) {
        ImageView imageView = baseViewHolder.badgeImage;
        if (!TextUtils.isEmpty(spots.getBadgeText())) {
            TextView textView = baseViewHolder.badgeView;
            textView.setText(spots.getBadgeText());
            textView.setVisibility(View.VISIBLE);
            int badgeColor = spots.getBadgeColor();
            if (badgeColor == 1) {
                textView.setBackgroundResource(R.drawable.corner_mark_grey);
                return;
            } else if (badgeColor != 2) {
                if (badgeColor != 3) {
                    return;
                }
                textView.setBackgroundResource(R.drawable.corner_mark_green);
                return;
            } else {
                textView.setBackgroundResource(R.drawable.corner_mark_orange);
                return;
            }
        }
        if (TextUtils.isEmpty(spots.getBadgePic())) {
            return;
        }
        // Disk caching is off here, as it is for every image this adapter loads.
        imageView.setVisibility(View.VISIBLE);
        ((RequestBuilder) Glide.with(baseViewHolder.itemView.getContext()).load(spots.getBadgePic()).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }

    /**
     * Loads str into imageView at a fixed width and height picked by cardType. It applies the
     * options from faviconTransform, RGB_565 decoding and the player placeholder for both loading
     * and error. For example, cardType 3 gives dimen_234 wide by dimen_120 high, while cardType 9
     * takes width dimen_510 and, having no height case, the default dimen_210.
     */
    public final void loadImage(ImageView imageView, String str) {
        RequestBuilder request = Glide.with(imageView.getContext()).load(str);
        int i2 = this.cardType;
        int width;
        switch (i2) {
            case 2:
                width = DimenResolver.pixelSize(R.dimen.dimen_195);
                break;
            case 3:
            case 4:
            case 5:
            case 11:
                width = DimenResolver.pixelSize(R.dimen.dimen_234);
                break;
            case 7:
                width = DimenResolver.pixelSize(R.dimen.dimen_784);
                break;
            case 8:
            case 9:
                width = DimenResolver.pixelSize(R.dimen.dimen_510);
                break;
            case 10:
                width = DimenResolver.pixelSize(R.dimen.dimen_360_px);
                break;
            default:
                width = DimenResolver.pixelSize(R.dimen.dimen_372);
                break;
        }
        // The height switch groups cases differently from the width one: 3 and 8 get their own
        // heights and 9 falls to the default. To find a size pair, read the same cardType in both
        // switches.
        int height;
        switch (i2) {
            case 2:
                height = DimenResolver.pixelSize(R.dimen.dimen_283);
                break;
            case 3:
                height = DimenResolver.pixelSize(R.dimen.dimen_120);
                break;
            case 4:
            case 5:
            case 11:
                height = DimenResolver.pixelSize(R.dimen.dimen_234);
                break;
            case 7:
                height = DimenResolver.pixelSize(R.dimen.dimen_434);
                break;
            case 8:
                height = DimenResolver.pixelSize(R.dimen.dimen_116);
                break;
            case 10:
                height = DimenResolver.pixelSize(R.dimen.dimen_274);
                break;
            default:
                height = DimenResolver.pixelSize(R.dimen.dimen_210);
                break;
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.override(width, height)).diskCacheStrategy(DiskCacheStrategy.NONE))
                .apply((RequestOptions) this.faviconTransform.getValue()).format(DecodeFormat.PREFER_RGB_565)).placeholder(R.drawable.player_place_holder))
                .error(R.drawable.player_place_holder)).into(imageView).clearOnDetach();
    }

    @Override
    public final int getItemCount() {
        return this.spotsList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerItemHolder, int i2) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerItemHolder;
        View view = baseViewHolder.itemView;
        ChannelColumns.Spots spots = (ChannelColumns.Spots) this.spotsList.get(i2);
        // The spot is stored on the holder so onViewDetachedFromWindow can read it later for the
        // impression event.
        baseViewHolder.spots = spots;
        // Load-more fires when the bound position is within the last two of a list holding more
        // than five spots. With 10 spots, binding position 8 or 9 triggers it; a list of 5 never
        // does.
        if (!this.loadingMore && this.hasMore && i2 >= this.spotsList.size() - 2 && this.spotsList.size() > 5) {
            // Set before the request, so binding the next positions skips this block while the
            // flag stays true.
            this.loadingMore = true;
            LogUtil.logDebug("loadMore triggered at position: " + i2 + ", itemCount: " + this.spotsList.size());
            if (!this.spotsList.isEmpty()) {
                // The request is built from the last spot's column id and spot id, together with
                // the API's zone, client type and language. Each getClass() call throws a
                // NullPointerException on a null string.
                ChannelColumns.Spots spots2 = (ChannelColumns.Spots) CollectionsKt.last((List) this.spotsList);
                Lazy lazyValue = this.apiLazy;
                String zone = ((MiddleWareApi) lazyValue.getValue()).getZone();
                zone.getClass();
                String clientType = ((MiddleWareApi) lazyValue.getValue()).getClientType();
                clientType.getClass();
                String language = ((MiddleWareApi) lazyValue.getValue()).getLanguage();
                language.getClass();
                ExplorerRequestFactory networkHelper = ServiceLocator2.getInstance().getNetworkHelper();
                int columnId = spots2.getColumnId();
                int id = spots2.getId();
                networkHelper.getClass();
                StringBuilder sb = new StringBuilder("requestChannelColumnsSpots:");
                sb.append(columnId);
                sb.append(",");
                sb.append(id);
                StringUtils2.appendFour(sb, ",", zone, ",", clientType);
                Logger2.log("explorer_oversea", 3, sb.append(",").append(language).toString());
                ChannelSpotsRequest channelSpotsRequest = new ChannelSpotsRequest(networkHelper, columnId, id, zone, clientType, language);
                // The request runs on the IO scheduler, and its results are delivered on the
                // Android main thread.
                Observable observable = Observable.create(channelSpotsRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ActionDispatcher actionDispatcher = new ActionDispatcher(11, this, view);
                ActionListener actionListener = new ActionListener(actionDispatcher, 17);
                ActionHandler actionHandler = new ActionHandler(this, 18);
                ActionListener actionListener2 = new ActionListener(actionHandler, 18);
                CallbackSubscriber callbackSubscriber = new CallbackSubscriber(actionListener, actionListener2);
                observable.subscribe(callbackSubscriber);
                // Replaces any earlier subscriber kept in subscription.
                this.subscription = callbackSubscriber;
            }
        }
        // The drawer focus tag is true for position 0, and the check below may also set it for
        // ad-interval positions; the load-more tag marks only the last position.
        view.setTag(R.id.drawer_open_focus_event, Boolean.valueOf(i2 == 0));
        view.setTag(R.id.recycle_load_more_position, Boolean.valueOf(i2 == this.spotsList.size() - 1));
        int i3 = this.adInterval;
        // With adInterval 4, positions 0, 4, 8 and so on get the tag; position 0 already has it.
        if (i3 > 0 && i2 % i3 == 0) {
            view.setTag(R.id.drawer_open_focus_event, Boolean.TRUE);
        }
        if (spots.getAd() == 1) {
            // This sets the view's plain tag, not a keyed one, to the id value of
            // waterfall_ad_view.
            view.setTag(Integer.valueOf(R.id.waterfall_ad_view));
            Log.d("WaterfallAdManager", "Ad View was marked，position is " + i2);
        }
        ActionListener actionListener3 = this.focusListener;
        actionListener3.getClass();
        // The holder itself is installed as the view's focus-change listener and is then given the
        // adapter's shared ActionListener.
        view.setOnFocusChangeListener(baseViewHolder);
        baseViewHolder.focusListener = actionListener3;
        // A spot without a title gets its content description from the deeplink when playType is
        // 1, otherwise from the play URL.
        if (TextUtils.isEmpty(spots.getTitle())) {
            if (spots.getPlayType() == 1) {
                view.setContentDescription(spots.getDeeplink());
            } else {
                view.setContentDescription(spots.getPlayUrl());
            }
        }
        int i4 = this.titleLocation;
        // The holder type checks run in a fixed order and each branch ends the method, so only the
        // first matching type is bound.
        if (baseViewHolder instanceof PosterCardViewHolder) {
            if (i4 == 1) {
                TextView textView = ((PosterCardViewHolder) baseViewHolder).titleInside;
                textView.setVisibility(View.VISIBLE);
                textView.setText(spots.getTitle());
            } else if (i4 == 2) {
                TextView textView2 = ((PosterCardViewHolder) baseViewHolder).titleOutside;
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(spots.getTitle());
            }
            PosterCardViewHolder posterCardViewHolder = (PosterCardViewHolder) baseViewHolder;
            loadImage(posterCardViewHolder.poster, spots.getImgUrl());
            bindBadge(baseViewHolder, spots);
            // shortcutIcon may be null, so it is touched only when present: shown for
            // shortcutIconShow 1, hidden otherwise.
            if (spots.getShortcutIconShow() == 1) {
                ImageView imageView = posterCardViewHolder.shortcutIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            ImageView imageView2 = posterCardViewHolder.shortcutIcon;
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Unlike the other posters, this one is not resized by loadImage; it keeps Glide's default
        // target sizing and gets only the rounded-corner transform.
        if (baseViewHolder instanceof CardType2ViewHolder) {
            CardType2ViewHolder cardType2ViewHolder = (CardType2ViewHolder) baseViewHolder;
            if (i4 == 1) {
                TextView textView3 = cardType2ViewHolder.titleInside;
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(spots.getTitle());
            } else if (i4 == 2) {
                TextView textView4 = cardType2ViewHolder.titleOutside;
                textView4.setVisibility(View.VISIBLE);
                textView4.setText(spots.getTitle());
            }
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                    .load(spots.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.NONE)).transform((Transformation<Bitmap>) this.cornerTransform.getValue())).placeholder(R.drawable.player_place_holder))
                    .error(R.drawable.player_place_holder)).into(cardType2ViewHolder.poster).clearOnDetach();
            return;
        }
        if (baseViewHolder instanceof CardType5ViewHolder) {
            CardType5ViewHolder cardType5ViewHolder = (CardType5ViewHolder) baseViewHolder;
            if (i4 == 1) {
                TextView textView5 = cardType5ViewHolder.titleInside;
                textView5.setVisibility(View.VISIBLE);
                textView5.setText(spots.getTitle());
            } else if (i4 == 2) {
                TextView textView6 = cardType5ViewHolder.titleOutside;
                textView6.setVisibility(View.VISIBLE);
                textView6.setText(spots.getTitle());
            }
            // Source and date appear as one "source·date" line only when a publish date exists;
            // without one the line is hidden.
            if (TextUtils.isEmpty(spots.getPubDate())) {
                cardType5ViewHolder.sourceDateView.setVisibility(View.GONE);
            } else {
                cardType5ViewHolder.sourceDateView.setText(MessageFormat.format("{0}·{1}", spots.getSource(), spots.getPubDate()));
            }
            loadImage(cardType5ViewHolder.poster, spots.getImgUrl());
            bindBadge(baseViewHolder, spots);
            return;
        }
        // Website cards use the play URL as the link text and load the favicon at a square
        // dimen_40 size with the faviconTransform options.
        if (baseViewHolder instanceof WebsiteCardViewHolder) {
            WebsiteCardViewHolder websiteCardViewHolder = (WebsiteCardViewHolder) baseViewHolder;
            websiteCardViewHolder.titleView.setText(spots.getTitle());
            websiteCardViewHolder.linkView.setText(spots.getPlayUrl());
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext())
                    .load(spots.getFavicon()).override(DimenResolver.pixelSize(R.dimen.dimen_40), DimenResolver.pixelSize(R.dimen.dimen_40))).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .apply((RequestOptions) this.faviconTransform.getValue()).format(DecodeFormat.PREFER_RGB_565)).placeholder(R.drawable.player_place_holder))
                    .error(R.drawable.player_place_holder)).into(websiteCardViewHolder.websiteIcon).clearOnDetach();
            bindBadge(baseViewHolder, spots);
            return;
        }
        if (baseViewHolder instanceof CardType8ViewHolder) {
            CardType8ViewHolder cardType8ViewHolder = (CardType8ViewHolder) baseViewHolder;
            TextView textView7 = cardType8ViewHolder.buttonView;
            TextView textView8 = cardType8ViewHolder.descView;
            cardType8ViewHolder.titleView.setText(spots.getTitle());
            textView8.setText(spots.getDesc());
            // Without button text, the button is hidden and the description may take up to four
            // lines.
            if (TextUtils.isEmpty(spots.getButtonText())) {
                textView8.setMaxLines(4);
                textView7.setVisibility(View.GONE);
            } else {
                textView7.setText(spots.getButtonText());
            }
            loadImage(cardType8ViewHolder.poster, spots.getImgUrl());
            bindBadge(baseViewHolder, spots);
            return;
        }
        if (baseViewHolder instanceof CardType9ViewHolder) {
            CardType9ViewHolder cardType9ViewHolder = (CardType9ViewHolder) baseViewHolder;
            cardType9ViewHolder.titleView.setText(spots.getTitle());
            cardType9ViewHolder.descView.setText(spots.getDesc());
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(view.getContext()).load(spots.getFavicon())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)).placeholder(R.drawable.player_place_holder)).error(R.drawable.player_place_holder)).into(cardType9ViewHolder.faviconView).clearOnDetach();
            // The favicon above loads with no resize or options; the poster here goes through
            // loadImage.
            loadImage(cardType9ViewHolder.poster, spots.getImgUrl());
            bindBadge(baseViewHolder, spots);
            return;
        }
        if (baseViewHolder instanceof PodcastSpotViewHolder) {
            PodcastSpotViewHolder podcastSpotViewHolder = (PodcastSpotViewHolder) baseViewHolder;
            TextView textView9 = podcastSpotViewHolder.subtitleView;
            TextView textView10 = podcastSpotViewHolder.episodesNumberView;
            podcastSpotViewHolder.titleView.setText(spots.getTitle());
            // Podcast type 1 shows the publish date as the subtitle, and shows an episode count
            // only when showEpisodeNum is 1 and the count is above 0. Type 2 shows the show name.
            // Other types leave both views as they were.
            if (spots.getPodcastType() != null && spots.getPodcastType().intValue() == 1) {
                textView9.setText(spots.getPubDate());
                if (spots.getShowEpisodeNum() == 1 && spots.getEpisodeCount() != null && spots.getEpisodeCount().intValue() > 0) {
                    String string = AppGlobals.getApplication().getString(R.string.text_episodes_number);
                    string.getClass();
                    // The episode count is the only argument to the text_episodes_number format
                    // string.
                    textView10.setText(String.format(string, Arrays.copyOf(new Object[]{spots.getEpisodeCount()}, 1)));
                    textView10.setVisibility(View.VISIBLE);
                } else {
                    textView10.setVisibility(View.GONE);
                }
            } else if (spots.getPodcastType() != null && spots.getPodcastType().intValue() == 2) {
                textView9.setText(spots.getShowName());
            }
            loadImage(podcastSpotViewHolder.posterView, spots.getImgUrl());
            bindBadge(baseViewHolder, spots);
        }
    }

    /**
     * The viewType argument is not read; every holder is chosen from cardType. The mapping is: 11
     * podcast; 10 card_type9; 9 card_type8; 8 card_type7 website; 7 card_type6 poster; 5
     * card_type4 with CardType2ViewHolder; 4, 3, 2 and 1 poster layouts. Every other value, such
     * as 0 or 6, gets the card_type5 layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        int i3 = this.cardType;
        if (i3 == 11) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_podcast_recommend, viewGroup, false);
            return new PodcastSpotViewHolder(Objects.requireNonNull(inflate));
        }
        if (i3 == 10) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type9, viewGroup, false);
            return new CardType9ViewHolder(Objects.requireNonNull(inflate2));
        }
        if (i3 == 9) {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type8, viewGroup, false);
            return new CardType8ViewHolder(Objects.requireNonNull(inflate3));
        }
        if (i3 == 8) {
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type7, viewGroup, false);
            return new WebsiteCardViewHolder(Objects.requireNonNull(inflate4));
        }
        if (i3 == 7) {
            View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type6, viewGroup, false);
            return new PosterCardViewHolder(Objects.requireNonNull(inflate5));
        }
        if (i3 == 5) {
            View inflate6 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type4, viewGroup, false);
            return new CardType2ViewHolder(Objects.requireNonNull(inflate6));
        }
        if (i3 == 4) {
            View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type4, viewGroup, false);
            return new PosterCardViewHolder(Objects.requireNonNull(inflate7));
        }
        if (i3 == 3) {
            View inflate8 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type3, viewGroup, false);
            return new PosterCardViewHolder(Objects.requireNonNull(inflate8));
        }
        if (i3 == 2) {
            View inflate9 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type2, viewGroup, false);
            return new PosterCardViewHolder(Objects.requireNonNull(inflate9));
        }
        if (i3 != 1) {
            View inflate10 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type5, viewGroup, false);
            return new CardType5ViewHolder(Objects.requireNonNull(inflate10));
        }
        View inflate11 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.column_card_type1, viewGroup, false);
        return new PosterCardViewHolder(Objects.requireNonNull(inflate11));
    }

    /**
     * Clears the badge picture, the focus listener and the holder's main images, then returns
     * false, so RecyclerView does not reuse this view.
     */
    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder recyclerItemHolder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerItemHolder;
        baseViewHolder.getClass();
        baseViewHolder.badgeImage.setImageDrawable(null);
        baseViewHolder.itemView.setOnFocusChangeListener(null);
        if (baseViewHolder instanceof PosterCardViewHolder) {
            ((PosterCardViewHolder) baseViewHolder).poster.setImageDrawable(null);
            return false;
        }
        if (baseViewHolder instanceof CardType2ViewHolder) {
            ((CardType2ViewHolder) baseViewHolder).poster.setImageDrawable(null);
            return false;
        }
        if (baseViewHolder instanceof CardType5ViewHolder) {
            ((CardType5ViewHolder) baseViewHolder).poster.setImageDrawable(null);
            return false;
        }
        if (baseViewHolder instanceof WebsiteCardViewHolder) {
            ((WebsiteCardViewHolder) baseViewHolder).websiteIcon.setImageDrawable(null);
            return false;
        }
        if (baseViewHolder instanceof CardType8ViewHolder) {
            ((CardType8ViewHolder) baseViewHolder).poster.setImageDrawable(null);
            return false;
        }
        if (baseViewHolder instanceof CardType9ViewHolder) {
            CardType9ViewHolder cardType9ViewHolder = (CardType9ViewHolder) baseViewHolder;
            cardType9ViewHolder.poster.setImageDrawable(null);
            cardType9ViewHolder.faviconView.setImageDrawable(null);
        } else if (baseViewHolder instanceof PodcastSpotViewHolder) {
            ((PodcastSpotViewHolder) baseViewHolder).posterView.setImageDrawable(null);
        }
        return false;
    }

    /**
     * Only podcast cards log impressions, once per adapter position for the adapter's lifetime,
     * and a holder with position -1 logs nothing. The position is recorded before the spot is
     * checked, so a holder without a spot still uses up its position.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder recyclerItemHolder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerItemHolder;
        if (baseViewHolder instanceof PodcastSpotViewHolder) {
            int absoluteAdapterPosition = ((PodcastSpotViewHolder) baseViewHolder).getAbsoluteAdapterPosition();
            if (absoluteAdapterPosition != -1) {
                Integer num = absoluteAdapterPosition;
                HashSet<Integer> hashSet = this.reportedPodcastPositions;
                // each position's impression is reported only once
                if (hashSet.contains(num)) {
                    return;
                }
                hashSet.add(Integer.valueOf(absoluteAdapterPosition));
                ChannelColumns.Spots spots = baseViewHolder.spots;
                if (spots != null) {
                    // Every event carries the iTunes id, index id and spot id.
                    Bundle bundle = new Bundle();
                    bundle.putLong("iTunesId", spots.getItunesId());
                    bundle.putLong("IndexId", spots.getIndexId());
                    bundle.putInt("SpotId", spots.getId());
                    // Type 1 logs a show impression with the show name, and type 2 logs an episode
                    // impression with the episode ids and name. Other types log nothing, though
                    // their position is still marked as reported.
                    if (spots.getPodcastType() != null && spots.getPodcastType().intValue() == 1) {
                        bundle.putString("ShowName", spots.getShowName());
                        FirebaseAnalyticsHelper.getInstance().logEventWithParams("PODCAST_SHOW_IMG_IMP", bundle);
                    } else if (spots.getPodcastType() != null && spots.getPodcastType().intValue() == 2) {
                        bundle.putLong("iTunesEpId", spots.getItunesEpId());
                        bundle.putLong("IndexEpId", spots.getIndexEpId());
                        bundle.putString("EpisodeName", spots.getEpisodeName());
                        FirebaseAnalyticsHelper.getInstance().logEventWithParams("PODCAST_EP_IMG_IMP", bundle);
                    }
                }
            }
        }
    }
}
