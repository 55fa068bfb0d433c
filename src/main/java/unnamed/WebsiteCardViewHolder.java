/*
 * Caches the icon, title and link views of a website card, looking each up once by id. It
 * registers the holder itself as the item's click listener, so a click anywhere on the card
 * reaches it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class WebsiteCardViewHolder extends BaseViewHolder {
    public final TextView linkView;
    public final ImageView websiteIcon;
    public final TextView titleView;

    public WebsiteCardViewHolder(View itemView) {
        super(itemView);
        this.websiteIcon = (ImageView) itemView.findViewById(R.id.card_website_icon);
        this.titleView = (TextView) itemView.findViewById(R.id.card_title);
        this.linkView = (TextView) itemView.findViewById(R.id.card_link);
        itemView.setOnClickListener(this);
    }
}
