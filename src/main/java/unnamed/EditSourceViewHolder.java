/*
 * Caches the icon and hint views of the edit row so the adapter can bind them without looking them
 * up again. Both views are found once, in the constructor, from the shared source-row layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/**
 * The last row of a title's playback sources, which opens the source preferences: it uses the
 * source row's layout (movie_playback_source_list_item), its logo as the edit icon and its name as
 * a hint that PlaybackSourceAdapter hides.
 */
public final class EditSourceViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView hint;

    public EditSourceViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.source_logo);
        this.hint = view.findViewById(R.id.source_name);
    }
}
