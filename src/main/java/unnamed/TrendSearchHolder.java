/*
 * A view holder that binds nothing itself; it only keeps the click listener with the row's view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A trending-search row; its click (ViewClickDispatcher case 15) hands the row's entry to the
 * listener.
 */
public final class TrendSearchHolder extends RecyclerView.ViewHolder {
    public final OnItemClickListener itemClickListener;

    public TrendSearchHolder(View itemView, OnItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
    }
}
