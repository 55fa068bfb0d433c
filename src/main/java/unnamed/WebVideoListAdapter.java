/*
 * RecyclerView adapter that shows DeleteWebVideoInfo items in the bookmark row layout. Each bind
 * stores the item's VideoInfoTable on the holder and sets corner backgrounds for the first and
 * last rows. It then writes the title and a type-and-pixel line, and shows a delete icon only for
 * items marked deleted.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.kotlin.DeleteWebVideoInfo;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows DeleteWebVideoInfo rows. The context is captured in
 * onCreateViewHolder.
 */
public final class WebVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList items;

    public ItemDeleteListener deleteListener;

    public WebVideoListAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView appCompatTextView;
        String str;
        WebVideoViewHolder holder1 = (WebVideoViewHolder) holder;
        View view = holder1.itemView;
        ImageView imageView = holder1.operateIconView;
        ArrayList items = this.items;
        // The item must be non-null, because getClass throws NullPointerException before the cast
        // to DeleteWebVideoInfo.
        Object obj = items.get(position);
        obj.getClass();
        DeleteWebVideoInfo webVideoInfo = (DeleteWebVideoInfo) obj;
        VideoInfoTable mWebVideoInfo = webVideoInfo.getMWebVideoInfo();
        holder1.bookmark = mWebVideoInfo;
        // Rounded tops go on the first row and rounded bottoms on the last, but only when there
        // are two or more rows; a single row and middle rows keep their current background.
        if (this.items.size() >= 2 && position == 0) {
            view.setBackgroundResource(R.drawable.bg_top_radius_selector);
        } else if (this.items.size() >= 2 && position == this.items.size() - 1) {
            view.setBackgroundResource(R.drawable.bg_bottom_radius_selector);
        }
        VideoInfoTable videoInfoTable = holder1.bookmark;
        // A missing or empty title shows the no-title string instead.
        if (TextUtils.isEmpty(videoInfoTable != null ? videoInfoTable.getVideoTitle() : null)) {
            holder1.nameView.setText(R.string.text_no_video_title);
        } else {
            TextView textView = holder1.nameView;
            VideoInfoTable videoInfoTable2 = holder1.bookmark;
            textView.setText(videoInfoTable2 != null ? videoInfoTable2.getVideoTitle() : null);
        }
        TextView appCompatTextView3 = holder1.linkView;
        VideoInfoTable videoInfoTable3 = holder1.bookmark;
        String videoType = videoInfoTable3 != null ? videoInfoTable3.getVideoType() : null;
        VideoInfoTable videoInfoTable4 = holder1.bookmark;
        String videoPixel = videoInfoTable4 != null ? videoInfoTable4.getVideoPixel() : null;
        // Type and pixel value are joined by a space, so MP4 and 720 give MP4 720. A type alone
        // keeps a trailing space, and neither gives an empty line.
        if (TextUtils.isEmpty(videoType)) {
            appCompatTextView = appCompatTextView3;
            str = "";
        } else {
            str = videoType + " ";
            appCompatTextView = appCompatTextView3;
        }
        if (!TextUtils.isEmpty(videoPixel)) {
            str = str + videoPixel;
        }
        appCompatTextView.setText(str);
        // Deleted items (flag 1) get an enabled icon whose click goes through ViewClickDispatcher
        // with code 22, this adapter and the item, and the row itself stops taking focus.
        if (webVideoInfo.getMDeleted() == 1) {
            view.setFocusable(false);
            imageView.setVisibility(View.VISIBLE);
            imageView.setEnabled(true);
            imageView.setOnClickListener(new ViewClickDispatcher(22, this, webVideoInfo));
        } else {
            // Other items hide and disable the icon, so a recycled holder from a deleted row does
            // not keep it clickable.
            view.setFocusable(true);
            if (imageView.getVisibility() == View.VISIBLE) {
                imageView.setVisibility(View.GONE);
            }
            imageView.setEnabled(false);
        }
        // The thumbnail service's address (loadUrlPrefix, joined before the web URL) is in no
        // file, so the row shows the media placeholder.
        ImageView imageView3 = holder1.iconView;
        imageView3.setImageResource(R.drawable.ic_media_selector);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is stored on the adapter and used to inflate a row that is not yet
        // attached to the parent.
        Context context = parent.getContext();
        context.getClass();
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.book_marks_item, parent, false);
        return new WebVideoViewHolder(Objects.requireNonNull(inflate));
    }
}
