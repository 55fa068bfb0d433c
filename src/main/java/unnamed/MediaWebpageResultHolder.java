/*
 * Looks up its three text views once when the holder is created, so binding a row reuses them. The
 * ids tv_title, tv_description and tv_domain must exist in the row layout, otherwise findViewById
 * leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/**
 * A media web page row of the search results (a page about a title the server could not match to a media card): its title, description and site.
 */
public final class MediaWebpageResultHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView domainView;

    public MediaWebpageResultHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.tv_title);
        descriptionView = view.findViewById(R.id.tv_description);
        domainView = view.findViewById(R.id.tv_domain);
    }
}
