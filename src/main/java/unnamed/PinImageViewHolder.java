/*
 * Wraps one icon key of the PIN keypad, whose whole item view is the image.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** An icon key (delete, clear) of the PIN keypad: the item view is the key's image. */
public final class PinImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public PinImageViewHolder(View itemView) {
        super(itemView);
        // The item view must itself be an ImageView, or this cast throws ClassCastException.
        this.imageView = (ImageView) itemView;
    }
}
