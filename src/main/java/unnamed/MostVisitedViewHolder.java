/*
 * Looks up the row's five child views (content area, icon, title, link and delete button) once,
 * when the holder is created. An id missing from the inflated layout leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/**
 * One most-visited tile in the edit list, on the browse_history_item row layout.
 */
public final class MostVisitedViewHolder extends RecyclerView.ViewHolder {
    public final View contentView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView urlView;
    public final ImageView deleteButton;

    public MostVisitedViewHolder(View view) {
        super(view);
        contentView = view.findViewById(R.id.web_content);
        iconView = view.findViewById(R.id.web_logo);
        titleView = view.findViewById(R.id.web_title);
        urlView = view.findViewById(R.id.web_link);
        deleteButton = view.findViewById(R.id.web_delete);
    }
}
