/*
 * Rebinds the subscription list's ad player through the fragment whenever the RecyclerView is at
 * rest, both when scrolling stops and when a scroll event arrives while the list is idle.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment;

public final class SubscriptionScrollListener extends RecyclerView.OnScrollListener {
    public final SubscriptionFragment fragment;

    public SubscriptionScrollListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, reached when a fling or drag has ended.
        if (newState == 0) {
            this.fragment.bindAdPlayerView();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Covers position changes with no drag or fling, such as programmatic scrolls, which
        // report offsets while the state stays idle.
        if (recyclerView.getScrollState() == 0) {
            this.fragment.bindAdPlayerView();
        }
    }
}
