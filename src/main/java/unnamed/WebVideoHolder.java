/*
 * Holds only the row view and the listener it was built with. Because the listener is final, a
 * holder keeps the same listener for its whole life.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An analysed web-video row; its click (ViewClickDispatcher case 17) hands the row's video to the
 * listener.
 */
public final class WebVideoHolder extends RecyclerView.ViewHolder {
    public final MultiTypeHolder listener;

    public WebVideoHolder(View itemView, MultiTypeHolder listener) {
        super(itemView);
        this.listener = listener;
    }
}
