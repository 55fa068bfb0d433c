/*
 * Fills a RecyclerView with a mixed list of bookmark rows and bookmark-folder rows. Each entry is
 * a DeleteBookMark, and its type picks the layout: getItemViewType reads the type, and
 * onCreateViewHolder inflates the matching holder and stores the parent's context.
 * onBindViewHolder fills the text and switches the delete controls on or off from the entry's
 * isDelete value. Folder taps go to onItemFolderClickListener, while a bookmark row's delete tap
 * goes to a ViewClickDispatcher built with this adapter and the entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.BookmarkFromImport;
import com.ralsadex.browser.model.data.DeleteBookMark;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced from the parent view on every onCreateViewHolder call, so it stays null until the
     * first holder is created.
     */
    public Context context;
    public ItemDeleteListener fragment;
    /**
     * Every element is cast to DeleteBookMark when it is typed or bound, so an element of any
     * other type throws ClassCastException at that point.
     */
    public ArrayList items;
    /** Told (1, folder, position) when a folder is opened and (2, folder, position) when deleted. */
    public Function3<Integer, DeleteBookMark, Integer, Unit> onItemFolderClickListener;

    /**
     * Keeps the caller's list object, so later edits to that list change what getItemCount and
     * binding see.
     */
    public BookmarkAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 0 gives a bookmark row and 1 a folder row; any other value makes onCreateViewHolder
        // throw IllegalStateException.
        return ((DeleteBookMark) items.get(i)).getType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        Objects.requireNonNull(parentContext);
        this.context = parentContext;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.book_marks_item, parent, false);
            return new BookmarkViewHolder(Objects.requireNonNull(view));
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.book_marks_dir_item, parent, false);
            return new BookmarkFolderViewHolder(Objects.requireNonNull(view));
        } else {
            throw new IllegalStateException("Invalid view type");
        }
    }

    /**
     * The holder's class, not the view type, picks the branch, and both branches cast the entry at
     * the given position to DeleteBookMark.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DeleteBookMark bookmarkGroup;
        final ArrayList items = this.items;

        if (holder instanceof BookmarkViewHolder) {
            Object object = items.get(position);
            Objects.requireNonNull(object);
            bookmarkGroup = (DeleteBookMark) object;
            Bookmark bookmark = bookmarkGroup.bookmark;
            BookmarkViewHolder bookmarkHolder = (BookmarkViewHolder) holder;
            View itemView = bookmarkHolder.itemView;
            ImageView icon = bookmarkHolder.operateIcon;
            bookmarkHolder.bookmark = bookmark;
            // Rounded corners are set only when the list has at least two entries: with three
            // items, position 0 gets the top shape, position 2 the bottom shape, and position 1 is
            // left untouched.
            if (items.size() >= 2 && position == 0) {
                itemView.setBackgroundResource(R.drawable.bg_top_radius_selector);
            } else if (items.size() >= 2 && position == items.size() - 1) {
                itemView.setBackgroundResource(R.drawable.bg_bottom_radius_selector);
            }
            bookmarkHolder.nameView.setText(bookmark.getTitle());
            bookmarkHolder.linkView.setText(bookmark.getUrl());
            // An isDelete of 1 is edit mode: the row stops taking focus and the operate icon
            // becomes a visible, enabled button. Any other value hides the icon, disables it and
            // restores focus.
            if (bookmarkGroup.isDelete == 1) {
                itemView.setFocusable(false);
                icon.setVisibility(View.VISIBLE);
                icon.setEnabled(true);
                // The 19, the adapter and the entry are handed to ViewClickDispatcher, which
                // carries out the tap.
                icon.setOnClickListener(new ViewClickDispatcher(19, this, bookmarkGroup));
            } else {
                itemView.setFocusable(true);
                if (icon.getVisibility() == View.VISIBLE) {
                    icon.setVisibility(View.GONE);
                }
                icon.setEnabled(false);
            }
            // The site-icon service's address (joined before the bookmark's URL) is in no file,
            // so the row shows the web placeholder.
            bookmarkHolder.icon.setImageResource(R.drawable.ic_web_selector);

        } else if (holder instanceof BookmarkFolderViewHolder) {
            Object dirBookmarkObj = items.get(position);
            Objects.requireNonNull(dirBookmarkObj);
            bookmarkGroup = (DeleteBookMark) dirBookmarkObj;
            BookmarkFromImport bookmarkFromImport = bookmarkGroup.bookmarkFromImport;
            BookmarkFolderViewHolder folderViewHolder = (BookmarkFolderViewHolder) holder;
            ImageView delFolder = folderViewHolder.operateIcon;
            View itemView = folderViewHolder.itemView;
            ImageView delFolderImg = folderViewHolder.deleteView;
            folderViewHolder.nameView.setText(bookmarkFromImport.getTitle());
            TextView dirTime = folderViewHolder.dateView;
            long date = bookmarkFromImport.getDate();
            Date date2 = new Date(date);

            // A new formatter is built on each bind and uses the device's default time zone, so a
            // date of 0 prints as 1970-01-01 in a UTC zone.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getDefault());
            String formattedDate = format.format(date2);

            dirTime.setText(formattedDate);
            // The lambdas capture this entry and the position at bind time, so they report that
            // position until the row is bound again.
            final DeleteBookMark folder = bookmarkGroup;
            // The open-folder click is wired in both modes, so a folder in edit mode can still be
            // opened by tapping the row.
            itemView.setOnClickListener(v -> onItemFolderClickListener.invoke(1, folder, position));
            // In edit mode the deleteView is shown and operateIcon hidden, the reverse of normal
            // mode; the early return skips the focus reset below.
            if (bookmarkGroup.isDelete == 1) {
                itemView.setFocusable(false);
                delFolderImg.setVisibility(View.VISIBLE);
                delFolder.setVisibility(View.GONE);
                delFolderImg.setEnabled(true);
                delFolderImg.setOnClickListener(v -> onItemFolderClickListener.invoke(2, folder, position));
                return;
            }
            if (delFolderImg.getVisibility() == View.VISIBLE) {
                delFolderImg.setVisibility(View.GONE);
            }
            delFolder.setVisibility(View.VISIBLE);
            delFolderImg.setEnabled(false);
            itemView.setFocusable(true);
        }
    }

}
