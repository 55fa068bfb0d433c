/*
 * RecyclerView holder that finds the season name TextView once at construction and keeps it; a
 * non-TextView at that id makes the cast throw.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

public final class SeasonViewHolder2 extends RecyclerView.ViewHolder {
   public final TextView seasonNameView;

   public SeasonViewHolder2(View itemView) {
      super(itemView);
      View nameView = itemView.findViewById(R.id.tv_season_name);
      this.seasonNameView = (TextView)nameView;
   }
}
