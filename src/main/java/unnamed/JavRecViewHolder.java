/*
 * Binds one recommendation card in a RecyclerView list. The constructor looks up the card's child
 * views and registers the holder as click and focus listener on the whole item view. The public
 * fields bean and searchSite are read later by onClick and updateView, so they need to be assigned
 * before either runs. updateView either fills the fallback area with the bean's title and cover or
 * hides it. A click opens a Google search for the bean's number limited to searchSite, and focus
 * changes swap the content text color.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestManager;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.web.JavRecBean;

/**
 * JAV Recommend ViewHolder.
 */
public final class JavRecViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    public final ImageView recommendIcon;
    public final TextView contentView;
    public final LinearLayout fallbackView;
    public final ImageView thumbnailView;
    public final TextView recommendTitleView;
    /**
     * Read on every click and every updateView call; when null, updateView shows no title and no
     * cover.
     */
    public JavRecBean bean;
    public String searchSite;

    public JavRecViewHolder(View itemView) {
        super(itemView);
        this.contentView = itemView.findViewById(R.id.tv_content);
        this.recommendIcon = itemView.findViewById(R.id.iv_recommend_item);
        this.fallbackView = itemView.findViewById(R.id.ll_fallback_view);
        this.thumbnailView = itemView.findViewById(R.id.iv_thumbnail);
        this.recommendTitleView = itemView.findViewById(R.id.tv_recommend_title);
        // Listeners go on the whole item view, so a click or focus change anywhere on the card
        // reaches this holder.
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // The event is logged on every click, even when the guard below opens nothing.
        FirebaseAnalyticsHelper.getInstance().logEvent("JAV_YMI_POSTER_CLICK");
        // A search opens only when searchSite and the bean's number are both non-null; otherwise
        // the click only logs.
        if (searchSite != null && (this.bean != null && this.bean.getNumber() != null)) {
            // The number goes into the query unencoded, and "+site%3A" is the URL-encoded site
            // operator, so number "AB-12" and site "S" give the query "AB-12+site%3AS".
            BrowsePageHelper.openBrowsePageChecked(
                    "https://www.google.com/search?q="
                            + (this.bean != null ? this.bean.getNumber() : null)
                            + "+site%3A"
                            + searchSite,
                    true);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            contentView.setTextColor(ColorResolver.getColor(R.color.element_text_color_focus));
        } else {
            contentView.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
        }
    }

    public void updateView(boolean sameProduct) {
        if (sameProduct) {
            // Only INVISIBLE is switched back to VISIBLE, so a GONE fallback view stays GONE.
            if (fallbackView.getVisibility() == View.INVISIBLE){
                fallbackView.setVisibility(View.VISIBLE);
            }
            recommendTitleView.setText(this.bean != null ? this.bean.getTitle() : null);
            RequestManager with = Glide.with(thumbnailView.getContext());
            // The cover is loaded without disk caching, and the same placeholder drawable
            // is used as placeholder and error image.
            with.load(this.bean != null ? this.bean.getCoverUrl() : null)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.small_player_placeholder)
                    .error(R.drawable.small_player_placeholder)
                    .into(thumbnailView);
        } else {
            // INVISIBLE keeps the fallback's layout space, so the card does not change size.
            fallbackView.setVisibility(View.INVISIBLE);
        }
    }
}
