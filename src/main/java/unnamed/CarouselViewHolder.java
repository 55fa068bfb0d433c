/*
 * Accepts only a CarouselView2, so this holder's itemView can always be cast back to that page.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one carousel ad page (a CarouselView2) of MultiTypeAdapter.
 */
public final class CarouselViewHolder extends RecyclerView.ViewHolder {
    public CarouselViewHolder(CarouselView2 view) {
        super(view);
    }
}
