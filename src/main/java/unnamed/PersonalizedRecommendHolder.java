/*
 * Keeps the poster image and title text views of one recommendation row, found once when the row
 * is built so each bind can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/** A poster of PersonalizedRecommendAdapter's row: poster and "title (year)". */
public final class PersonalizedRecommendHolder extends RecyclerView.ViewHolder {
    public final ImageView posterView;
    public final TextView titleView;

    public PersonalizedRecommendHolder(View itemView) {
        super(itemView);
        // Both ids must exist in the inflated row, since a missing one leaves the field null and
        // the cast still passes, so the fault only shows at first use.
        this.posterView = (ImageView) itemView.findViewById(R.id.card_poster);
        this.titleView = (TextView) itemView.findViewById(R.id.card_title);
    }

    /** The adapter position this holder shows, or -1 once it is unbound. */
    public int getItemPosition() {
        return getAbsoluteAdapterPosition();
    }
}
