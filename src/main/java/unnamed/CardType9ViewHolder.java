/*
 * Looks up the poster, favicon, title and description views once, when the holder is created, so
 * binding code can fill the public fields directly. Each field is null if the inflated layout
 * lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

/** Card of poster type 10 (column_card_type9 layout): a poster with a site favicon, title and description. */
public final class CardType9ViewHolder extends BaseViewHolder {
    public final ImageView poster;
    public final ImageView faviconView;
    public final TextView titleView;
    public final TextView descView;

    public CardType9ViewHolder(View itemView) {
        super(itemView);
        this.poster = (ImageView) itemView.findViewById(R.id.card_poster);
        this.faviconView = (ImageView) itemView.findViewById(R.id.card_website_icon);
        this.titleView = (TextView) itemView.findViewById(R.id.card_title);
        this.descView = (TextView) itemView.findViewById(R.id.card_desc);
        // The whole card is clickable, and the holder itself is the listener, so BaseViewHolder's
        // click handling receives it.
        itemView.setOnClickListener(this);
    }
}
