/*
 * Runnable that acts on a MobilePlayerView: mode 0 moves focus to a list position, and any other
 * mode sets resizableView's layout height to value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class DeferredViewAction implements Runnable {
    public final MobilePlayerView playerView;
    public final int value;
    public final int mode;

    public DeferredViewAction(MobilePlayerView mobilePlayerView, int i, int i2) {
        this.mode = i2;
        this.playerView = mobilePlayerView;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = this.value;
        MobilePlayerView player = this.playerView;
        switch (i) {
            case 0:
                RecyclerView view = player.recyclerView;
                int size = player.listAdapter.items.size();
                // An empty list does nothing, and a position past the end is clamped to the last
                // item; for example, value 9 with 5 items becomes 4.
                if (size != 0) {
                    if (i2 >= size) {
                        i2 = size - 1;
                    }
                    RecyclerItemHolder recyclerItemHolder = view.G(i2);
                    if (recyclerItemHolder != null) {
                        recyclerItemHolder.itemView.requestFocus();
                        return;
                    } else {
                        view.j0(i2);
                        view.postDelayed(new DelayedAction(this, i2, 4), 200L);
                        return;
                    }
                } else {
                    return;
                }
            default:
                View view2 = player.resizableView;
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                layoutParams.height = i2;
                view2.setLayoutParams(layoutParams);
                return;
        }
    }
}
