/*
 * Holds a browse history row's date TextView for a RecyclerView, found once at construction;
 * Objects.requireNonNull throws if the layout has no browse_history_date view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import java.util.Objects;

public final class BrowseHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;

    public BrowseHistoryViewHolder(View view) {
        super(view);
        View dateView = view.findViewById(R.id.browse_history_date);
        Objects.requireNonNull(dateView);
        this.dateText = (TextView) dateView;
    }
}
