/*
 * Caches the poster, both title views and a source-date line from the item layout at construction,
 * and makes the holder the item's click listener. findViewById returns null for an id the inflated
 * layout lacks, so a field is null if the holder gets a layout without it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

/** Card of poster type 6 and unlisted types (column_card_type5 layout): a poster, title and a source·date line. */
public final class CardType5ViewHolder extends BaseViewHolder {
    public final ImageView poster;
    public final TextView titleInside;
    public final TextView titleOutside;
    public final TextView sourceDateView;

    public CardType5ViewHolder(View itemView) {
        super(itemView);
        this.poster = (ImageView) itemView.findViewById(R.id.card_poster);
        this.titleInside = (TextView) itemView.findViewById(R.id.card_title_inside);
        this.titleOutside = (TextView) itemView.findViewById(R.id.card_title_outside);
        this.sourceDateView = (TextView) itemView.findViewById(R.id.card_source_date);
        itemView.setOnClickListener(this);
    }
}
