/*
 * A view holder that only passes its view to ViewHolderBase and adds the ViewHolderMarker type.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder3 extends ViewHolderBase implements ViewHolderMarker {
    public ItemViewHolder3(View view) {
        super(view);
    }
}
