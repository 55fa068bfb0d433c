/*
 * Data binding for the podcast episodes layout: it maps the inflated views once and exposes the
 * episode grid. Pending work lives in mDirtyFlags, read and written under the binding's lock. The
 * constructor sets every flag and calls invalidateAll, which sets flag 2 and requests a rebind;
 * executeBindings then clears the flags without writing to any view. setVariable returns true only
 * for variable id 1, the podcast detail view model.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel;

public final class PodcastEpisodesBinding extends androidx.databinding.ViewDataBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 of the mapped array is the root, so the grid at slot 1 gives an array of length
        // 2.
        sViewsWithIds.put(R.id.rv_podcast_episodes, 1);
    }

    @androidx.annotation.NonNull
    public final VerticalGridView episodeList;
    public long mDirtyFlags;

    public PodcastEpisodesBinding(View root) {
        super(null, root, 0);

        // mapBindings walks the tree once and places each view with an id from sViewsWithIds at
        // its slot.
        Object[] binds = androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds);

        VerticalGridView mEpisodeList = (VerticalGridView) binds[1];

        this.episodeList = mEpisodeList;
        ((FrameLayout) binds[0]).setTag(null);

        // -1 sets every bit, so bindings count as pending until the first executeBindings.
        mDirtyFlags = -1L;
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether -1 from the constructor or 2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int mv, Object var) {
        boolean variableSet = true;
        if (1 == mv) {
            PodcastDetailViewModel pdvm = (PodcastDetailViewModel) var;
        } else {
            // Unknown ids return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
