/*
 * Row holder for a saved web video. It looks up its icon, name, link and action views once, and
 * registers itself as the row's click and focus listener. A click opens the bound record through
 * the BrowseApi from ServiceLocator3. Focus changes recolor the two text views and scale the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;

public final class WebVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set from outside the holder; while it is null, clicks do nothing.
     */
    public VideoInfoTable bookmark;
    public final ImageView iconView;
    public final TextView linkView;
    public final TextView nameView;
    public final ImageView operateIconView;

    public WebVideoViewHolder(View view) {
        super(view);
        View iconChild = view.findViewById(R.id.bookmark_icon);
        this.iconView = (ImageView) iconChild;
        View nameChild = view.findViewById(R.id.bookmark_name);
        this.nameView = (TextView) nameChild;
        View linkChild = view.findViewById(R.id.bookmark_link);
        this.linkView = (TextView) linkChild;
        View operateChild = view.findViewById(R.id.item_operate);
        this.operateIconView = (ImageView) operateChild;
        view.setOnClickListener(this);
        view.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        VideoInfoTable videoInfoTable = this.bookmark;
        // Passes the record's URL, title, type, pixel, web URL and subtitle list to openWebVideo,
        // along with the fixed values 0L and false.
        if (videoInfoTable != null) {
            ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openWebVideo(videoInfoTable.getVideoUrl(), videoInfoTable.getVideoTitle(), 0L, videoInfoTable.getVideoType(), videoInfoTable.getVideoPixel(), videoInfoTable.getWebUrl(), videoInfoTable.getSubtitleList(), false);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // A focused row grows by 2% on both axes and uses the focus colors. Losing focus restores
        // the normal colors and a scale of 1.0. Each change animates the view passed to this
        // callback.
        if (hasFocus) {
            this.nameView.setTextColor(ColorResolver.getColor(R.color.black));
            this.linkView.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_focus_color));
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
