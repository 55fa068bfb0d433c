/*
 * Wraps one digit key of the PIN keypad, whose whole item view is the key's text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A digit key of the PIN keypad: the item view is the key's text. */
public final class PinTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public PinTextViewHolder(View itemView) {
        super(itemView);
        // The item view must itself be a TextView, or this cast throws ClassCastException.
        this.textView = (TextView) itemView;
    }
}
