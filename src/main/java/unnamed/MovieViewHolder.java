/*
 * Looks up the card's poster and title views once. The explicit casts throw ClassCastException if
 * card_poster or card_title is another kind of view in the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/** A recommended movie of the detail page (MultiTypeAdapter type 0): poster and title. */
public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public final ImageView posterView;
    public final TextView titleView;

    public MovieViewHolder(View itemView) {
        super(itemView);
        this.posterView = (ImageView) itemView.findViewById(R.id.card_poster);
        this.titleView = (TextView) itemView.findViewById(R.id.card_title);
    }
}
