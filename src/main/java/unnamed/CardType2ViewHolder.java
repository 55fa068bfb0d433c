/*
 * Holds the poster and the two title views, found once in the item layout so binding code reuses
 * them instead of looking them up again. Clicks on the item view go to the holder itself, so
 * BaseViewHolder must be a click listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

/** Card of poster type 5 (column_card_type4 layout): a rounded poster with an inside or outside title. */
public final class CardType2ViewHolder extends BaseViewHolder {
    public final ImageView poster;
    public final TextView titleInside;
    public final TextView titleOutside;

    public CardType2ViewHolder(View itemView) {
        super(itemView);
        this.poster = (ImageView) itemView.findViewById(R.id.card_poster);
        this.titleInside = (TextView) itemView.findViewById(R.id.card_title_inside);
        this.titleOutside = (TextView) itemView.findViewById(R.id.card_title_outside);
        itemView.setOnClickListener(this);
    }
}
