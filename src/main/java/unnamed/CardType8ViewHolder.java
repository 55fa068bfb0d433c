/*
 * Looks up the four child views of a wide poster card once, when the holder is created, so binding
 * code can fill the public fields directly. Each field is null if the inflated layout lacks that
 * id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

/** Card of poster type 9 (column_card_type8 layout): a wide poster with title, description and a button label. */
public final class CardType8ViewHolder extends BaseViewHolder {
    public final ImageView poster;
    public final TextView titleView;
    public final TextView descView;
    public final TextView buttonView;

    public CardType8ViewHolder(View itemView) {
        super(itemView);
        this.poster = (ImageView) itemView.findViewById(R.id.card_poster);
        this.titleView = (TextView) itemView.findViewById(R.id.card_title);
        this.descView = (TextView) itemView.findViewById(R.id.card_desc);
        this.buttonView = (TextView) itemView.findViewById(R.id.card_button);
        // The whole card takes the click, and the holder itself is the listener, so the click
        // reaches the OnClickListener that BaseViewHolder provides.
        itemView.setOnClickListener(this);
    }
}
