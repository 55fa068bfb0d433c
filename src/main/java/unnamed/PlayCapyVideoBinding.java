/*
 * Data binding for a layout with a player view, a title text view and a loading animation, each
 * found by its slot in the bound view array. No variable change updates a view: setVariable only
 * acknowledges id 2, and executeBindings just clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel;
import com.ralsadex.common.view.MarqueeTextView;
import com.ralsadex.uicompat.TCLLoading;

public final class PlayCapyVideoBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, so
     * the array has 4 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TCLLoading loadingAnimation;
    public final PlayerView playerView;
    public final MarqueeTextView titleView;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.loading_animation, 3);
    }

    public PlayCapyVideoBinding(View root) {
        super(null, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds);
        TCLLoading _loadingAnimation = (TCLLoading) bindings[3];
        PlayerView _playerView = (PlayerView) bindings[1];
        MarqueeTextView _titleView = (MarqueeTextView) bindings[2];
        this.loadingAnimation = _loadingAnimation;
        playerView = _playerView;
        titleView = _titleView;
        mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // setRootTag follows the clearing of the root's tag, and invalidateAll then requests the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings sets
            // the flags back to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted, with a cast that fails on a value of the wrong type; any
        // other id returns false.
        if (2 == variableId) {
            final PlayCapyVideoViewModel variable2 = (PlayCapyVideoViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
