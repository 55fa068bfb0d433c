/*
 * Binds one bookmark row in a RecyclerView. The constructor looks up the icon, name, link and
 * operate views, then registers the holder as the row's click and focus listener. A click opens
 * the bound bookmark's URL through BrowsePageHelper. A focus change swaps the text colors and
 * scales the row up slightly, or back to normal size.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.Bookmark;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    public final ImageView icon;
    public final TextView nameView;
    public final TextView linkView;
    public final ImageView operateIcon;
    /**
     * Public and never set in this class; while it is null, or its URL is null, a click does
     * nothing.
     */
    public Bookmark bookmark;

    public BookmarkViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.bookmark_icon);
        this.nameView = (TextView) view.findViewById(R.id.bookmark_name);
        this.linkView = (TextView) view.findViewById(R.id.bookmark_link);
        this.operateIcon = (ImageView) view.findViewById(R.id.item_operate);
        // Both listeners sit on the whole item view, so clicks and focus changes anywhere on the
        // row reach this holder.
        view.setOnClickListener(this);
        view.setOnFocusChangeListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bookmark bookmark = this.bookmark;
        if (bookmark != null) {
            String url = bookmark.getUrl();
            if (url != null) {
                BrowsePageHelper.openBrowsePageChecked(url, true);
            }
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.nameView.setTextColor(ColorResolver.getColor(R.color.black));
            this.linkView.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_focus_color));
            // A focused row grows to 102% of its size; losing focus animates it back to 1.0, so
            // the row never stays enlarged.
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
            animator.scaleX(1.02f);
            animator.scaleY(1.02f);
            animator.start();
            return;
        }
        this.nameView.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
        this.linkView.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_normal_color));
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.scaleX(1.0f);
        animator.scaleY(1.0f);
        animator.start();
    }
}
