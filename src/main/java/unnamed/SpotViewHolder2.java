/*
 * Holds the title, subtitle and icon views of a list item together with its host fragment, and
 * sets a click listener on the item view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class SpotViewHolder2 extends RecyclerItemHolder {

  public final TextView subtitleView;
  public final ImageView iconView;
  public final HostFragment adapter3;
  public final TextView titleView;

  public SpotViewHolder2(HostFragment adapter, View view) {
    super(view);
    adapter3 = adapter;
    // Below API 26 the item view is made focusable explicitly.
    if (BuildInfo.sdkInt < 26) {
      view.setFocusable(true);
    }
    this.titleView = (TextView) view.findViewById(R.id.exo_main_text);
    this.subtitleView = (TextView) view.findViewById(R.id.exo_sub_text);
    this.iconView = (ImageView) view.findViewById(R.id.exo_icon);
    view.setOnClickListener(new BackClickListener(this, 10));
  }
}
