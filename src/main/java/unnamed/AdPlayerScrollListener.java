/*
 * Rebinds the fragment's ad player view each time the list is at rest: when scrolling changes to
 * idle, and on any scroll callback that arrives while already idle.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.portal.home.fragment.LazyFragment;

public final class AdPlayerScrollListener extends RecyclerView.OnScrollListener {
    public final LazyFragment fragment;

    public AdPlayerScrollListener(LazyFragment homeMainFragment) {
        this.fragment = homeMainFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if(i == 0) {
            this.fragment.bindAdPlayerView();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i1) {
        // Catches scroll callbacks caused by layout changes, which arrive without leaving the idle
        // state.
        if(recyclerView.getScrollState() == 0) {
            this.fragment.bindAdPlayerView();
        }
    }
}
