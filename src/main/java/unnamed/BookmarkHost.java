/*
 * A leanback presenter whose kind, fixed at construction, picks both the layout it inflates and
 * the branch that binds a row. The activity passed in must also be a Context, because the
 * constructor casts it. Kinds 0 and 1 take DeleteBookMark items, whose isDelete flag decides
 * between opening the entry and deleting it. Kind 2 takes M3uBean channels, loads the logo with
 * Glide and saves the bookmark flag through LitePal. On unbind only the root view's click listener
 * is cleared.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.PlayIptvActivity;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.DeleteBookMark;
import com.ralsadex.browser.model.data.M3uBean;

/**
 * The row presenter of the imported-bookmark screen and the M3U category screen, picked by kind:
 * 0 an imported folder (opened on click, deleted in delete mode), 1 an imported link (opened in
 * the browser, deleted in delete mode), 2 an M3U channel card (played on click). The screen is
 * both the activity and the context; a channel card's bookmark button adds it to the IPTV bookmarks
 * or takes it off.
 */
public final class BookmarkHost extends Presenter {
    public final Object activity;
    public final Context context;
    public final int kind;

    public BookmarkHost(Object activity, int kind) {
        this.activity = activity;
        // The cast fails at construction if activity is not a Context, rather than later during
        // binding.
        this.context = (Context) activity;
        this.kind = kind;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Any kind other than 0 or 1 gets the channel card layout, matching the final else branch
        // of onBindViewHolder.
        int layout = kind == 0 ? R.layout.book_marks_dir_item
                : kind == 1 ? R.layout.book_marks_item : R.layout.m3u_category_fragment_item;
        return new Presenter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        View view = holder.view;
        if (kind == 0) {
            DeleteBookMark folder = (DeleteBookMark) item;
            // Only isDelete == 1 means delete mode; any other value shows the arrow, and a click
            // opens the folder.
            boolean deleting = folder.isDelete == 1;
            ((TextView) view.findViewById(R.id.tv_dir_name)).setText(folder.bookmarkFromImport.getTitle());
            view.findViewById(R.id.item_operate).setVisibility(deleting ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.ic_right).setVisibility(deleting ? View.GONE : View.VISIBLE);
            // Passes 1 in delete mode and 0 otherwise, so the listener made at bind time matches
            // what the row shows.
            view.setOnClickListener(new FolderClickListener2(this, folder, deleting ? 1 : 0));
        } else if (kind == 1) {
            DeleteBookMark link = (DeleteBookMark) item;
            Bookmark bookmark = link.bookmark;
            ((TextView) view.findViewById(R.id.bookmark_name)).setText(bookmark.getTitle());
            ((TextView) view.findViewById(R.id.bookmark_link)).setText(bookmark.getUrl());
            boolean deleting = link.isDelete == 1;
            view.findViewById(R.id.item_operate).setVisibility(deleting ? View.VISIBLE : View.GONE);
            // Each bind sets a new listener in place of the old one, so switching delete mode on
            // or off takes effect when the row is bound again.
            if (deleting) {
                view.setOnClickListener(new ViewClickDispatcher(21, this, link));
            } else {
                // The lambda captures this row's bookmark, so the URL it opens is the one bound
                // here.
                view.setOnClickListener(v -> BrowsePageHelper.openBrowsePageChecked(bookmark.getUrl(), true));
            }
        } else {
            M3uBean channel = (M3uBean) item;
            ((TextView) view.findViewById(R.id.portal_iptv_tv_title)).setText(channel.getTitle());
            ImageView logo = view.findViewById(R.id.portal_iptv_iv_fragment_app_logo);
            Glide.with(context).load(channel.getLogo())
                    .placeholder(R.drawable.img_placehoder_normal)
                    .error(R.drawable.img_placehoder_normal)
                    .into(logo);
            FrameLayout bookmarkFrame = view.findViewById(R.id.portal_iptv_fl_fragment_bookmarks);
            ImageView bookmarkIcon = view.findViewById(R.id.portal_iptv_iv_fragment_bookmarks);
            // Any bookmark value other than 0 shows the selected icon.
            bookmarkIcon.setImageResource(channel.getBookMark() == 0
                    ? R.drawable.portal_iptv_unselect_normal : R.drawable.portal_iptv_select_normal);
            // The same focus listener is reused after a toggle, so the icon is redrawn for the new
            // state whether or not the frame has focus.
            BookMarkFocusListener bookmarkFocus = new BookMarkFocusListener(bookmarkFrame, channel, bookmarkIcon);
            bookmarkFrame.setOnFocusChangeListener(bookmarkFocus);
            // The bookmark button adds the channel to the IPTV bookmarks or takes it off; LitePal
            // writes a field back to its default only through setToDefault.
            bookmarkFrame.setOnClickListener(v -> {
                // Toggles between 0 and 1; e.g. a channel at 1 becomes 0, has the field reset to
                // its default and saved, and shows no toast.
                channel.setBookMark(channel.getBookMark() == 0 ? 1 : 0);
                if (channel.getBookMark() == 0) {
                    channel.setToDefault("bookMark");
                } else {
                    ToastHelper.show(R.string.portal_iptv_add_bookmarks_tips, 0);
                }
                // Saves the row with this id; setToDefault makes the reset bookMark field part of
                // this update.
                channel.update(channel.getId());
                bookmarkFocus.onFocusChange(bookmarkFrame, bookmarkFrame.hasFocus());
            });
            // Playback starts from this child view, not the root view, so onUnbindViewHolder
            // leaves this listener in place until the next bind replaces it.
            view.findViewById(R.id.portal_home_search_recycle_item).setOnClickListener(v -> {
                Intent intent = new Intent(context, PlayIptvActivity.class);
                intent.putExtra("groupListName", channel.getGroupName());
                // The channel object itself goes into the intent as an extra, so M3uBean must be
                // Parcelable or Serializable for putExtra to accept it.
                intent.putExtra("iptv_m3u", channel);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder holder) {
        // Only the root view's listener is cleared; the listeners on the bookmark frame and the
        // card stay until the next bind.
        holder.view.setOnClickListener(null);
    }
}
