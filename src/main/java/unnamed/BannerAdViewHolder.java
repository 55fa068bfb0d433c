/*
 * Keeps one banner row's container, looked up once when the holder is made so that rebinding does
 * not search the view tree again. The field is null if the layout has no ad_container.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/**
 * The banner ad row of YmalAdapter (layout_ymal_banner_ad): the navigation view's banner ad is
 * shown in bannerContainer.
 */
public final class BannerAdViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout bannerContainer;

    public BannerAdViewHolder(View view) {
        super(view);
        this.bannerContainer = (LinearLayout) view.findViewById(R.id.ad_container);
    }
}
