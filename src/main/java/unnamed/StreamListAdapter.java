/*
 * Shows live, movie and series stream items as rows in one of two layouts chosen by viewType, and
 * keeps each row's bookmark icon in step with its item. onBindViewHolder takes a title, a logo and
 * a type icon from the item, loads the logo with Glide over the type icon, and wires key, focus
 * and click listeners that are built with this adapter. The static helpers set the bookmark icon's
 * visibility and talkback text, and toggle a live stream's bookmark through the IPTV API. Only
 * LiveStream items get a bookmark.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLItemLarge;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;

public final class StreamListAdapter extends ListItemStateBinder {
    /**
     * Used for strings, drawables and Glide loads, so it must be set before any row is bound or
     * toggled.
     */
    public Context context;
    /**
     * When true, wide rows swap the title's start and end padding.
     */
    public boolean isRtl;
    /**
     * A value of 1 builds StreamItemViewHolder rows; any other value builds
     * WideStreamItemViewHolder rows.
     */
    public int viewType;

    public static void onFocusChangeInternal(StreamListAdapter adapter, View itemView, Object item) {
        // Reads focus from the view itself instead of taking it as an argument.
        adapter.onFocusChange(itemView, item, itemView.hasFocus());
    }

    public static void updateBookmarkDescription(StreamListAdapter adapter, StreamItemViewHolder holder, Object item, boolean hasFocus) {
        Context context2 = adapter.context;
        if (item instanceof LiveStream) {
            // A bookmark value of 1 means bookmarked; any other value counts as not bookmarked.
            boolean isBookmarked = ((LiveStream) item).getBookmark() == 1;
            // Items that are not LiveStream leave the holder unchanged.
            updateLiveIconVisibility(holder, true, isBookmarked, hasFocus);
            View icon = holder.bookmarkIcon;
            if (isBookmarked) {
                icon.setContentDescription(context2.getString(R.string.talkback_remove_from_bookmarks));
            } else {
                icon.setContentDescription(context2.getString(R.string.talkback_add_to_bookmarks));
            }
        }
    }

    public static void updateWideBookmarkDescription(StreamListAdapter adapter, WideStreamItemViewHolder holder, Object item, boolean hasFocus) {
        Context context2 = adapter.context;
        if (item instanceof LiveStream) {
            boolean isBookmarked = ((LiveStream) item).getBookmark() == 1;
            if (isBookmarked) {
                holder.bookmarkIcon.setContentDescription(context2.getString(R.string.talkback_remove_from_bookmarks));
            } else {
                holder.bookmarkIcon.setContentDescription(context2.getString(R.string.talkback_add_to_bookmarks));
            }
            updateWideIconVisibility(holder, true, isBookmarked, hasFocus);
        }
    }

    public static void updateLiveIconVisibility(StreamItemViewHolder holder, boolean isLive, boolean isBookmarked, boolean focus) {
        View iconBg = holder.bookmarkBackground;
        ImageView icon = holder.bookmarkIcon;
        iconBg.setVisibility(isLive ? View.VISIBLE : View.GONE);
        // For live items the background stays visible, and the icon shows when bookmarked or
        // focused, otherwise INVISIBLE so it keeps its space; non-live rows hide both with GONE.
        // For example, live, not bookmarked and unfocused gives background VISIBLE and icon
        // INVISIBLE.
        icon.setVisibility(isLive && (isBookmarked || focus) ? View.VISIBLE : isLive ? View.INVISIBLE : View.GONE);
        // The selected state follows the bookmark flag even while the icon is hidden.
        icon.setSelected(isBookmarked);
    }

    public static void updateWideIconVisibility(WideStreamItemViewHolder holder, boolean isLive, boolean isBookmarked, boolean focus) {
        // On wide rows the icon shows only while a live item is focused, and the background marks
        // bookmarked live items; live, bookmarked and unfocused gives icon GONE and background
        // VISIBLE.
        holder.bookmarkIcon.setVisibility(isLive && focus ? View.VISIBLE : View.GONE);
        holder.bookmarkIcon.setSelected(isBookmarked);
        holder.bookmarkBackground.setVisibility(isLive && isBookmarked ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        String title;
        boolean isLive;
        boolean isBookmarked;
        String logo;
        int iconSrcId;
        // The parent binder runs first, before the row-specific views are filled in.
        super.onBindViewHolder(holder, item);
        if (item instanceof LiveStream) {
            LiveStream liveStream = (LiveStream) item;
            String title2 = liveStream.getName();
            String logo2 = liveStream.getStreamIcon();
            iconSrcId = R.drawable.iptv_xtream_live;
            isBookmarked = liveStream.getBookmark() == 1;
            isLive = true;
            logo = logo2;
            title = title2;
        } else if (item instanceof VodStream) {
            VodStream vodStream = (VodStream) item;
            String title3 = vodStream.getName();
            String logo3 = vodStream.getStreamIcon();
            iconSrcId = R.drawable.iptv_xtream_movie;
            isBookmarked = false;
            isLive = false;
            logo = logo3;
            title = title3;
        } else if (item instanceof SeriesStream) {
            SeriesStream seriesStream = (SeriesStream) item;
            String title4 = seriesStream.getName();
            String logo4 = seriesStream.getCover();
            iconSrcId = R.drawable.iptv_xtream_series;
            isBookmarked = false;
            isLive = false;
            logo = logo4;
            title = title4;
        } else {
            // Unknown item types get no title, no logo, the live type icon and no bookmark.
            isBookmarked = false;
            iconSrcId = R.drawable.iptv_xtream_live;
            title = null;
            logo = null;
            isLive = false;
        }
        if (holder instanceof StreamItemViewHolder) {
            StreamItemViewHolder widgetHolder = (StreamItemViewHolder) holder;
            TCLItemLarge largeItem = widgetHolder.largeItem;
            View bookmarkIcon = widgetHolder.bookmarkIcon;
            // A null title leaves whatever text the recycled view already had.
            if (title != null) {
                largeItem.setTitleText(title);
            }
            largeItem.getLeftIcon().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            largeItem.setLeftIconDrawable(AppCompatResources.getDrawable(this.context, iconSrcId));
            largeItem.getLeftIcon().setDuplicateParentStateEnabled(true);
            // The tag records which logo this row was bound to, and it becomes null for items
            // without one.
            largeItem.getLeftIcon().setTag(logo);
            // Null or empty logos skip loading, leaving the type icon set just above.
            if (!TextUtils.isEmpty(logo)) {
                Glide.with(this.context).asDrawable().load(logo).into(new LeftIconTarget(this, widgetHolder, iconSrcId));
            }
            // Listeners are created on every bind, replacing any left on a recycled view from an
            // earlier item.
            largeItem.setOnKeyListener(new LargeItemKeyListener(this, 1));
            largeItem.setOnFocusChangeListener(new FocusListener(this, widgetHolder, item, 0));
            largeItem.setOnClickListener(new ItemClickListener3(this, widgetHolder, item, 0));
            bookmarkIcon.setOnKeyListener(new ItemKeyListener(this, widgetHolder, 1));
            bookmarkIcon.setOnFocusChangeListener(new FocusListener(this, widgetHolder, item, 1));
            bookmarkIcon.setOnClickListener(new ItemClickListener3(this, widgetHolder, item, 1));
            // Binding treats the row as unfocused.
            updateLiveIconVisibility(widgetHolder, isLive, isBookmarked, false);
        } else if (holder instanceof WideStreamItemViewHolder) {
            WideStreamItemViewHolder widgetHolder2 = (WideStreamItemViewHolder) holder;
            TextView titleView = widgetHolder2.titleView;
            ImageView posterView = widgetHolder2.posterView;
            View bookmarkIcon2 = widgetHolder2.bookmarkIcon;
            if (this.isRtl) {
                // setPadding takes left and right, so passing end as left and start as right swaps
                // the horizontal paddings.
                titleView.setPadding(titleView.getPaddingEnd(), titleView.getPaddingTop(), titleView.getPaddingStart(), titleView.getPaddingBottom());
            }
            if (title != null) {
                titleView.setText(title);
            }
            posterView.setImageResource(iconSrcId);
            posterView.setTag(logo);
            if (!TextUtils.isEmpty(logo)) {
                // Glide shows the type icon while loading and again if the load fails.
                Glide.with(this.context).load(logo).placeholder(iconSrcId).error(iconSrcId).into(posterView);
            }
            titleView.setOnFocusChangeListener(new BookMarkFocusListener(this, widgetHolder2, item, 1));
            titleView.setOnClickListener(new WideItemClickListener(this, widgetHolder2, item, 1));
            bookmarkIcon2.setOnKeyListener(new ItemKeyListener(this, widgetHolder2, 0));
            bookmarkIcon2.setOnFocusChangeListener(new BookMarkFocusListener(this, widgetHolder2, item, 0));
            bookmarkIcon2.setOnClickListener(new WideItemClickListener(this, widgetHolder2, item, 0));
            updateWideIconVisibility(widgetHolder2, isLive, isBookmarked, false);
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view;
        Presenter.ViewHolder root;
        if (this.viewType == 1) {
            // attachToRoot is false so the inflated view is not added to the parent here.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iptv_content_stream_item, parent, false);
            root = new StreamItemViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iptv_play_stream_item, parent, false);
            root = new WideStreamItemViewHolder(view);
        }
        return root;
    }

    /**
     * Returns true when the item becomes bookmarked, and false when it is unbookmarked or is not a
     * LiveStream. The API call, the new field value, the icon's selected state and the toast all
     * follow from the value before toggling. For example, bookmark 0 tells the API true, sets the
     * field to 1, selects the icon, shows the toast and returns true.
     */
    public static boolean toggleBookmark(StreamListAdapter adapter, ImageView icon, Object item) {
        if (item instanceof LiveStream) {
            LiveStream liveStream = (LiveStream) item;
            int streamId = liveStream.getStreamId();
            int bookmark = liveStream.getBookmark();
            IptvXtreamApi.getInstance(AppGlobals.getApplication()).updateLiveStream(streamId, bookmark != 1);
            // Any value other than 1 is treated as not bookmarked, so it becomes 1.
            liveStream.setBookmark(bookmark == 1 ? 0 : 1);
            icon.setSelected(bookmark != 1);
            if (bookmark != 1) {
                Context context2 = adapter.context;
                new CustomToast(context2, context2.getString(R.string.portal_iptv_add_bookmarks_tips), 0).show();
            }
            if (bookmark == 1) {
                return false;
            }
            return true;
        }
        return false;
    }
}
