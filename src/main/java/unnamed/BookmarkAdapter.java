package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.fragment.WebPageFragment;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.BookmarkFromImport;
import com.ralsadex.browser.model.data.DeleteBookMark;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public final class BookmarkAdapter extends RecyclerAdapter {
    public Context context;
    public WebPageFragment fragment;
    public ArrayList items;
    public BookmarkFolderListener listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return ((DeleteBookMark) items.get(i)).getType();
    }

    @Override
    public final RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
            ErrorReporter.report("Invalid view type");
            return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerItemHolder holder, final int position) {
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
            if (items.size() >= 2 && position == 0) {
                itemView.setBackgroundResource(R.drawable.bg_top_radius_selector);
            } else if (items.size() >= 2 && position == items.size() - 1) {
                itemView.setBackgroundResource(R.drawable.bg_bottom_radius_selector);
            }
            bookmarkHolder.nameView.setText(bookmark.getTitle());
            bookmarkHolder.linkView.setText(bookmark.getUrl());
            if (bookmarkGroup.isDelete == 1) {
                itemView.setFocusable(false);
                icon.setVisibility(View.VISIBLE);
                icon.setEnabled(true);
                icon.setOnClickListener(new ViewClickDispatcher(19, this, bookmarkGroup));
            } else {
                itemView.setFocusable(true);
                if (icon.getVisibility() == 0) {
                    icon.setVisibility(View.GONE);
                }
                icon.setEnabled(false);
            }
            Context context = this.context;
            if (context == null) {
                ObjectUtils.throwNotInitialized("mContext");
                throw null;
            }
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.c(context).e(context).b()
                    .U(AppGlobals.BASE_URL + bookmark.getUrl()).e(CachePolicy.NOT_CACHED))
                    .E(new RoundCornerTransform(DimenResolver.resolve(R.dimen.dimen_6))))
                    .t(R.drawable.ic_web_selector)).h(R.drawable.ic_web_selector)).O(bookmarkHolder.icon).a();

        } else if (holder instanceof BookmarkFolderViewHolder) {
            Object dirBookmarkObj = items.get(position);
            Objects.requireNonNull(dirBookmarkObj);
            bookmarkGroup = (DeleteBookMark) dirBookmarkObj;
            BookmarkFromImport bookmarkFromImport = bookmarkGroup.bookmarkFromImport;
            BookmarkFolderViewHolder folderViewHolder = (BookmarkFolderViewHolder) holder;
            ImageView delFolder = folderViewHolder.operateIcon;
            View itemView = folderViewHolder.itemView;
            ImageView delFolderImg = folderViewHolder.deleteView;
            if (this.context == null) {
                ObjectUtils.throwNotInitialized("mContext");
                throw null;
            }
            folderViewHolder.nameView.setText(bookmarkFromImport.getTitle());
            TextView dirTime = folderViewHolder.dateView;
            long date = bookmarkFromImport.getDate();
            Date date2 = new Date(date);

            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getDefault());
            String formattedDate = format.format(date2);

            dirTime.setText(formattedDate);
            itemView.setOnClickListener(new BookmarkClickListener(position, this, bookmarkGroup));
            if (bookmarkGroup.isDelete == 1) {
                itemView.setFocusable(false);
                delFolderImg.setVisibility(View.VISIBLE);
                delFolder.setVisibility(View.GONE);
                delFolderImg.setEnabled(true);
                delFolderImg.setOnClickListener(new BookmarkClickListener(this, bookmarkGroup, position));
                return;
            }
            if (delFolderImg.getVisibility() == 0) {
                delFolderImg.setVisibility(View.GONE);
            }
            delFolder.setVisibility(View.VISIBLE);
            delFolderImg.setEnabled(false);
            itemView.setFocusable(true);
        }
    }

}
