/*
 * Holds the views and URL of one search result row; the constructor only passes the view up, so
 * callers must fill in the fields.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchResultViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView favicon;
    public ImageView thumbnail;
    public TextView title;
    public TextView subtitle;
    public ImageView arrow;
    public String url;

    public SearchResultViewHolder2(View view) {
        super(view);
    }
}
