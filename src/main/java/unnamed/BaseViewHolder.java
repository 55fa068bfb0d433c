/*
 * The base holder for channel-row cards: it keeps the bound spot and the badge views, and turns a
 * card click into either a deeplink intent or a browser page. The badge views are found once in
 * the constructor. spots and focusListener are assigned later from outside, so a click before
 * binding does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.ChannelColumns;

/**
 * The holder every card of a channel row extends (SpotsCardAdapter binds spots and the badge views;
 * the subclasses find their own views and register this as the card's click listener).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    public ChannelColumns.Spots spots;
    public final ImageView badgeImage;
    public final TextView badgeView;
    /** The adapter-wide listener SpotsCardAdapter hands every holder it binds. */
    public ActionListener focusListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.badgeImage = (ImageView) itemView.findViewById(R.id.card_badge_image);
        this.badgeView = (TextView) itemView.findViewById(R.id.card_badge_text);
    }

    /**
     * Opens the bound spot: play type 1 goes to its deeplink, any other type to its play URL in
     * the browser (the same pair SpotsCardAdapter uses to describe an untitled card).
     */
    @Override
    public void onClick(View view) {
        // Read into a local once, so that both branches act on the same spot.
        ChannelColumns.Spots spot = this.spots;
        if (spot == null) {
            return;
        }
        // Every play type other than 1, including 0, goes to the browse page through the BrowseApi
        // service.
        if (spot.getPlayType() == 1) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(spot.getDeeplink()));
            // NEW_TASK lets the view's context start the activity even when that context is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } else {
            ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openBrowsePage(spot.getPlayUrl());
        }
    }

    /** Subclasses add their own focus styling on top (PodcastSpotViewHolder selects its title). */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
