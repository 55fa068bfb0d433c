/*
 * Holds a list item view plus a binding field the constructor leaves null.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends RecyclerItemHolder {
    public GoogleSearchDialog binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
