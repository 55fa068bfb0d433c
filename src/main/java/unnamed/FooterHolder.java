/*
 * A bare ViewHolder with no fields or binding of its own; it only holds the view it is given.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The last row of the search results, the one that loads the next page.
 */
public final class FooterHolder extends RecyclerView.ViewHolder {
    public FooterHolder(View view) {
        super(view);
    }
}
