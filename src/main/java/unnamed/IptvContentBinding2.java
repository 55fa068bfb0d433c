/*
 * Data binding for an IPTV content screen. The constructor takes eight views from the root layout
 * through sViewsWithIds, keeps them in final fields and wraps the switch stub in a ViewStubProxy.
 * Pending work is tracked in mDirtyFlags, which invalidateAll sets and executeBindings clears
 * under this object's lock. executeBindings binds no values itself; it only runs the binding of
 * the inflated stub, if there is one.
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
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.uicompat.TCLLoading;

public final class IptvContentBinding2 extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final VerticalGridView categoryGrid;
    public final VerticalGridView streamGrid;
    public final View streamBg1;
    public final View streamBg2;
    public final VerticalGridView typeGrid;
    public final TCLLoading loadingView;
    public final PlayerView playerView;
    public final ViewStubProxy switchView;


    public long mDirtyFlags;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root RelativeLayout,
        // which needs no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.gridview_type, 2);
        sViewsWithIds.put(R.id.gridview_category, 3);
        sViewsWithIds.put(R.id.gridview_stream_bg1, 4);
        sViewsWithIds.put(R.id.gridview_stream_bg2, 5);
        sViewsWithIds.put(R.id.gridview_stream, 6);
        sViewsWithIds.put(R.id.switch_view, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }

    public IptvContentBinding2(View root) {
        super(null, root, 0);
        // Nine slots: the root plus the eight ids above.
        Object[] bindings = mapBindings(null, root, 9, null, sViewsWithIds);
        VerticalGridView gridviewCategory = (VerticalGridView) bindings[3];
        VerticalGridView gridviewStream = (VerticalGridView) bindings[6];
        View gridviewStreamBg1 = (View) bindings[4];
        View gridviewStreamBg2 = (View) bindings[5];
        VerticalGridView gridviewType = (VerticalGridView) bindings[2];
        TCLLoading loadingView = (TCLLoading) bindings[8];
        PlayerView playerView = (PlayerView) bindings[1];
        ViewStubProxy switchView = new ViewStubProxy((ViewStub) bindings[7]);
        this.categoryGrid = gridviewCategory;
        this.streamGrid = gridviewStream;
        this.streamBg1 = gridviewStreamBg1;
        this.streamBg2 = gridviewStreamBg2;
        this.typeGrid = gridviewType;
        this.loadingView = loadingView;
        this.playerView = playerView;
        this.switchView = switchView;
        // All bits stay set until invalidateAll below narrows them to 2.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        // Linking the proxy to this binding is what lets executeBindings reach a binding of the
        // stub's inflated layout through getBinding.
        this.switchView.setContainingBinding(this);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are read and written under this lock, so clearing them here cannot interleave
        // with invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // This is null until the stub has been inflated with a bound layout.
        ViewDataBinding binding = this.switchView.getBinding();
        if (binding != null) {
            executeBindingsOn(binding);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true from here until executeBindings clears the flags.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 1 is reported as handled; its value must be an IptvContentViewModel or the cast
        // throws ClassCastException.
        if (1 == variableId) {
            IptvContentViewModel viewModel = (IptvContentViewModel) variable;
            return true;
        } else {
            return false;
        }
    }
}
