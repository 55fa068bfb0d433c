/*
 * Looks up the poster image, the inside and outside title views and the shortcut icon once from
 * the item view. It then makes itself the item's click handler.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class PosterCardViewHolder extends BaseViewHolder {
    public final ImageView poster;
    public final TextView titleInside;
    public final TextView titleOutside;
    public final ImageView shortcutIcon;
    

    public PosterCardViewHolder(View itemView) {
        super(itemView);
        poster = itemView.findViewById(R.id.card_poster);
        titleInside = itemView.findViewById(R.id.card_title_inside);
        titleOutside = itemView.findViewById(R.id.card_title_outside);
        shortcutIcon = (ImageView)itemView.findViewById(R.id.iv_shortcut_icon);
        // Passing this compiles only because the base holder is a View.OnClickListener, so a click
        // anywhere on the item reaches it.
        itemView.setOnClickListener(this);
    }
}
