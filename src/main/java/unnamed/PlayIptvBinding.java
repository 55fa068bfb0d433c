/*
 * Data binding for the IPTV play layout, which has no bound expressions. mapBindings fills a
 * five-slot array using childIdMap, with slot 0 as the root RelativeLayout. The constructor takes
 * the player view, grid, view stub and loading view from their slots, wraps the stub in a
 * ViewStubProxy, marks everything dirty and requests a rebind. dirtyFlags is read and written
 * under the binding's own lock. executeBindings clears it and, once the stub has been inflated,
 * runs the stub's binding too.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.PlayIptvViewModel;
import com.ralsadex.uicompat.TCLLoading;

public final class PlayIptvBinding extends ViewDataBinding {

    /**
     * The slot numbers here must match the indices the constructor reads: player_view 1,
     * vg_ready_play 2, vs_switch 3, portal_loading_anim 4.
     */
    public static final SparseIntArray childIdMap = new SparseIntArray();

    static {
        childIdMap.put(R.id.player_view, 1);
        childIdMap.put(R.id.vg_ready_play, 2);
        childIdMap.put(R.id.vs_switch,3);
        childIdMap.put(R.id.portal_loading_anim,4);
    }

    public final PlayerView playerView;
    public final TCLLoading loadingView;
    public final VerticalGridView gridView;
    public final ViewStubProxy stubHolder;

    public long dirtyFlags;

    public PlayIptvBinding(View root) {
        // 5 is the size of the binds array: slot 0 for the root plus the four mapped views.
        this(root, mapBindings(null, root, 5, null, childIdMap));
    }

    private PlayIptvBinding(View root, Object[] binds) {
        super(null, root, 0);
        playerView = (PlayerView) binds[1];
        loadingView = (TCLLoading) binds[4];
        gridView = (VerticalGridView) binds[2];
        stubHolder = new ViewStubProxy((ViewStub) binds[3]);
        // All bits are set at first; invalidateAll below narrows this to the single bit 2.
        this.dirtyFlags = -1L;
        RelativeLayout rootLayout = (RelativeLayout) binds[0];
        rootLayout.setTag(null);
        // Links the stub to this binding so that a binding inflated from it knows its parent.
        stubHolder.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a rebind is pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted and other ids return false; a value that is not a
        // PlayIptvViewModel throws ClassCastException.
        if (1 == variableId) {
            // The view model has no bound expressions; it is only type-checked
            PlayIptvViewModel viewModel = (PlayIptvViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding stubBinding = this.stubHolder.getBinding();
        // getBinding is null until the stub has been inflated, so the child binding runs only
        // after that.
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only dirty bit this binding uses; requestRebind then schedules
            // executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
