/*
 * RecyclerView adapter for a search results list with four row kinds: plain webpage, media card,
 * media webpage and footer. getItemViewType rewrites type-3 items into a media card or a media
 * webpage row depending on their source, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and attaches click listeners that carry a code for the row kind. Media
 * cards load a poster with Glide and, for TV items with episodes, feed a shortened episode strip
 * into a nested horizontal list. When a row leaves the window, an analytics event is sent at most
 * once per position, tracked in reportedIds.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.search.SearchResultItem;
import com.ralsadex.browser.portal.browse.fragment.SearchResultFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds SearchResultItem objects; the raw list is cast on each access, so an element of
     * another type throws ClassCastException.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Adapter positions, not item ids, already reported to analytics; this class never clears it,
     * so a position stays reported even if the item at that position changes.
     */
    public final HashSet reportedIds = new HashSet();
    /**
     * Posters per row handed to each media card holder; the constructor replaces the default 7
     * with a value computed from the screen.
     */
    public int spanCount = 7;
    /**
     * Must be set before a footer is clicked, because the footer listener calls onLoadMore on it;
     * it is also passed to every media card holder.
     */
    public SearchResultFragment fragment;

    public SearchResultAdapter() {
        int screenWidth = DisplayUtils.getScreenWidth() - DimenResolver.pixelSize(R.dimen.dimen_50);
        int itemWidth = DimenResolver.pixelSize(R.dimen.dimen_42);
        int gap = DimenResolver.pixelSize(R.dimen.dimen_10);
        // Fits as many item-plus-gap cells as the usable width allows, adding one gap to the width
        // because the last cell needs none; for example a usable width of 1000, item 120 and gap
        // 20 give (1000 + 20) / 140 = 7 with integer division.
        spanCount = (screenWidth + gap) / (itemWidth + gap);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        SearchResultItem item = (SearchResultItem) items.get(position);
        // Only type-3 items have their view type rewritten; others keep the view type they already
        // carry, and onCreateViewHolder maps 3 to the footer and anything outside 1 to 3 to a
        // plain webpage row.
        if (item.getType() == 3) {
            // Objects.equals keeps a null source from throwing; only an exact match on that one
            // source gives a media card.
            if (Objects.equals(item.getSource(), "onfilom")) {
                item.setViewType(1);
            } else {
                item.setViewType(2);
            }
        }
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        SearchResultItem item = (SearchResultItem) items.get(position);
        // The branch follows the holder class that onCreateViewHolder chose for this row's view
        // type.
        if (holder instanceof WebpageResultHolder) {
            WebpageResultHolder webpageHolder = (WebpageResultHolder) holder;
            // Throws NullPointerException at once if the list holds a null entry.
            item.getClass();
            webpageHolder.titleView.setText(item.getTitle());

            // TextUtils.isEmpty treats null and "" alike, so either hides the description instead
            // of leaving an empty line.
            if (TextUtils.isEmpty(item.getDesc())) {
                webpageHolder.descriptionView.setVisibility(View.GONE);
            } else {
                webpageHolder.descriptionView.setVisibility(View.VISIBLE);
                webpageHolder.descriptionView.setText(item.getDesc());
            }
            webpageHolder.domainView.setText(UrlUtils.getDomain(item.getWebUrl()));

            itemView.setOnClickListener(new SearchResultClickListener2(this, item, 0));
        } else if (holder instanceof SearchResultViewHolder) {
            SearchResultViewHolder searchHolder = (SearchResultViewHolder) holder;
            // Nested horizontal list that shows the episode strip for TV items.
            RecyclerView recyclerView = searchHolder.seriesList;
            item.getClass();
            searchHolder.titleView.setText(item.getTitle());

            String joined = null;
            List<String> tags = item.getTags();
            // Blank tags are dropped before joining, so tags "2020", " " and "Drama" show as "2020
            // · Drama"; a null tag list shows an empty string.
            if (tags != null) {
                ArrayList nonBlankTags = new ArrayList();
                for (String tag : tags) {
                    if (!StringsKt.isBlank(tag)) {
                        nonBlankTags.add(tag);
                    }
                }
                joined = String.join(" · ", nonBlankTags);
            }
            searchHolder.aboutInfoView.setText(joined != null ? joined : "");
            searchHolder.descriptionView.setText(item.getDesc());
            searchHolder.domainView.setText(UrlUtils.getDomain(item.getWebUrl()));

            String uri;
            // Takes the first non-blank of vertical cover, horizontal cover and thumbnail, falling
            // back to an empty string.
            if (!StringsKt.isBlank(item.getCoverVerticalUrl())) {
                uri = item.getCoverVerticalUrl();
            } else if (!StringsKt.isBlank(item.getCoverHorizontalUrl())) {
                uri = item.getCoverHorizontalUrl();
            } else if (!StringsKt.isBlank(item.getThumbnail())) {
                uri = item.getThumbnail();
            } else {
                uri = "";
            }
            int width = DimenResolver.pixelSize(R.dimen.dimen_120);
            int height = DimenResolver.pixelSize(R.dimen.dimen_144);
            int radius = DimenResolver.pixelSize(R.dimen.dimen_8);
            // The poster is resized and rounded on load, and clearOnDetach has Glide clear the
            // request when the poster view detaches and restart it on reattach.
            Glide
                    .with(searchHolder.itemView.getContext())
                    .load(uri)
                    .override(width, height)
                    .apply(new RequestOptions()
                            .transform(new RoundedCorners(radius)))
                    .placeholder(R.drawable.tv_img_placeholder)
                    .error(R.drawable.tv_img_placeholder)
                    .into(searchHolder.posterView)
                    .clearOnDetach();

            // Locale.ROOT keeps the comparison with "tv" independent of the device language; a
            // null media type throws here.
            String lower = item.getMediaType().toLowerCase(Locale.ROOT);
            lower.getClass();
            List episodes;
            boolean isTv = lower.equals("tv");
            // Only TV items with a positive episode total show the strip; everything else hides
            // it, which also hides a strip left over from a recycled holder.
            if (!isTv || item.getEpisodeTotal() <= 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                episodes = CollectionsKt.emptyList();
                // The layout manager and nested adapter are created once per holder and reused on
                // later binds; the adapter starts with an empty episode list.
                if (adapter == null) {
                    LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL.
                    manager.setOrientation(0);
                    recyclerView.setLayoutManager(manager);
                    EpisodeAdapter2 newAdapter = new EpisodeAdapter2();
                    adapter = newAdapter;
                    newAdapter.episodes = episodes;
                    newAdapter.listener = new MultiRoleHolder(searchHolder, 14);
                    recyclerView.setAdapter(adapter);
                }
                // If the list already holds a different kind of adapter, the cast would fail, so
                // the update block below is skipped.
                if (!(adapter instanceof EpisodeAdapter2)) {
                    adapter = null;
                }
                EpisodeAdapter2 episodeAdapter = (EpisodeAdapter2) adapter;
                if (episodeAdapter != null) {
                    List oldData = episodeAdapter.episodes;
                    int oldSize = oldData.size();
                    episodeAdapter.item = item;
                    int episodeTotal = item.getEpisodeTotal();
                    ArrayList newList = new ArrayList();
                    // When the total is not positive, episodes stays the empty list.
                    boolean isEmpty = episodeTotal <= 0;

                    // Short series list every episode; longer ones show 1-4, an ellipsis and the last two.
                    String str;
                    if (!isEmpty) {
                        // Up to seven episodes are all listed: a total of 3 gives 1, 2, 3.
                        if (episodeTotal <= 7) {
                            str = String.valueOf(1);
                            newList.add(new EllipsisEpisodeItem(0, 1, str));
                            if (1 != episodeTotal) {
                                // The do-while adds 2 through the total; for a total of 1 the
                                // guard skips it, leaving only episode 1.
                                int i = 1;
                                do {
                                    str = String.valueOf(++i);
                                    newList.add(new EllipsisEpisodeItem(0, i, str));
                                } while (i != episodeTotal);
                            }
                            episodes = newList;
                        } else {
                            // Example with a total of 12: 1, 2, 3, 4, an item of kind 1 numbered 5
                            // showing "...", then 11 and 12, seven entries in all; for a total of
                            // 8 the ellipsis stands for episodes 5 and 6.
                            int i = 1;
                            for (int i2 = 5; i < i2; i++) {
                                str = String.valueOf(i);
                                newList.add(new EllipsisEpisodeItem(0, i, str));
                            }
                            newList.add(new EllipsisEpisodeItem(1, 5, "..."));
                            int at3 = episodeTotal - 1;
                            str = String.valueOf(at3);
                            newList.add(new EllipsisEpisodeItem(0, at3, str));
                            str = String.valueOf(episodeTotal);
                            newList.add(new EllipsisEpisodeItem(0, episodeTotal, str));
                            episodes = newList;
                        }
                    }
                    episodeAdapter.episodes = episodes;
                    int newSize = episodes.size();
                    // Notifies exact ranges instead of a full refresh: growth inserts at the tail,
                    // shrinkage removes from the tail, and the shared prefix is marked changed;
                    // going from 3 to 7 entries inserts 4 at index 3 and changes 0 through 2.
                    if (newSize > oldSize) {
                        episodeAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
                    } else if (newSize < oldSize) {
                        episodeAdapter.notifyItemRangeRemoved(newSize, oldSize - newSize);
                    }
                    int common = Math.min(oldSize, newSize);
                    if (common > 0) {
                        episodeAdapter.notifyItemRangeChanged(0, common);
                    }
                    LogUtil.logDebug("AdapterHelper EllipsisEpisodeAdapter setData");
                }
            }
            // Each binding path passes its own code to the shared listener: 0 for a webpage row, 1
            // for a media card, 2 for the watch-now button and 3 for a media webpage row.
            itemView.setOnClickListener(new SearchResultClickListener2(this, item, 1));
            searchHolder.watchNowView.setOnClickListener(new SearchResultClickListener2(this, item, 2));
        } else if (holder instanceof MediaWebpageResultHolder) {
            MediaWebpageResultHolder mediaHolder = (MediaWebpageResultHolder) holder;
            item.getClass();
            mediaHolder.titleView.setText(item.getTitle());

            if (TextUtils.isEmpty(item.getDesc())) {
                mediaHolder.descriptionView.setVisibility(View.GONE);
            } else {
                mediaHolder.descriptionView.setVisibility(View.VISIBLE);
                mediaHolder.descriptionView.setText(item.getDesc());
            }
            mediaHolder.domainView.setText(UrlUtils.getDomain(item.getWebUrl()));

            // Media webpage rows get the same title, description and domain filling as plain
            // webpage rows but pass their own code to the listener.
            itemView.setOnClickListener(new SearchResultClickListener2(this, item, 3));
        } else if (holder instanceof FooterHolder) {
            // The footer row asks the screen for the next page.
            itemView.setOnClickListener(v -> fragment.onLoadMore());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                // Media card holders take the fragment and spanCount, so fragment must be set
                // before the first such row is created.
                return new SearchResultViewHolder(Objects.requireNonNull(inflater.inflate(R.layout.tv_item_search_result_media, parent, false)), fragment, spanCount);
            case 2:
                return new MediaWebpageResultHolder(Objects.requireNonNull(inflater.inflate(R.layout.tv_item_search_result_media_webpage, parent, false)));
            case 3:
                return new FooterHolder(Objects.requireNonNull(inflater.inflate(R.layout.tv_item_search_result_footer, parent, false)));
            default:
                return new WebpageResultHolder(Objects.requireNonNull(inflater.inflate(R.layout.tv_item_search_result_webpage, parent, false)));
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // -1 is RecyclerView.NO_POSITION: the holder no longer maps to an adapter slot, so nothing
        // is reported.
        int position = holder.getAbsoluteAdapterPosition();
        if (position != -1) {
            Integer key = position;
            // Each position is reported once; the footer is skipped.
            if (!reportedIds.contains(key) && holder.getItemViewType() != 3) {
                // getOrNull returns null rather than throwing when the position lies past the end
                // of items.
                SearchResultItem item = (SearchResultItem) CollectionsKt.getOrNull(items, position);
                if (item != null) {
                    // The position is recorded before the bundle is built, so a later detach of
                    // the same position is skipped even if sending does not finish.
                    reportedIds.add(position);
                    String title = item.getTitle();
                    long tmdbId = item.getTmdbId();
                    String imdbId = item.getImdbId();
                    String webUrl = item.getWebUrl();
                    int type = item.getType();
                    // These getClass calls throw NullPointerException for a null title, imdbId or
                    // webUrl before any bundle is built.
                    title.getClass();

                    imdbId.getClass();

                    webUrl.getClass();

                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putLong("tmdb_id", tmdbId);
                    // A blank imdbId is sent as "N/A"; the "source" parameter carries the item
                    // type, not getSource().
                    bundle.putString("imdb_id", !StringsKt.isBlank(imdbId) ? imdbId : "N/A");
                    bundle.putString("url", webUrl);
                    bundle.putInt("source", type);
                    // Logged through the shared analytics helper under one fixed event name for
                    // every row kind except the footer.
                    FirebaseAnalyticsHelper.getInstance().logEventWithParams("SHOW_CAPY_RESULT", bundle);
                }
            }
        }
    }
}
