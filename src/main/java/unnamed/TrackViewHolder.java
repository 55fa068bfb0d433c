/*
 * Holds the main text, sub text and icon views of one row, plus the owning MobilePlayerView.
 * Clicks go to a BackClickListener built with this holder and code 18.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class TrackViewHolder extends RecyclerItemHolder {
    public final ImageView iconView;
    public final TextView mainText;
    public final MobilePlayerView owner;
    public final TextView subText;

    public TrackViewHolder(MobilePlayerView owner, View view) {
        super(view);
        this.owner = owner;
        // Below SDK 26 the row view is made focusable explicitly.
        if (BuildInfo.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.mainText = (TextView) view.findViewById(R.id.exo_main_text);
        this.subText = (TextView) view.findViewById(R.id.exo_sub_text);
        this.iconView = (ImageView) view.findViewById(R.id.exo_icon);
        view.setOnClickListener(new BackClickListener(this, 18));
    }
}
