/*
 * Data-binding class for a playlist screen with a title, delete and add buttons, a list, a loading
 * indicator and a stub for an empty view. The constructor places the views by slot using
 * sViewsWithIds, keeps the ones it exposes and requests a first rebind. pendingFlags records
 * whether a rebind is due. executeBindings clears it and then runs the empty stub's binding once
 * that stub has been inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.WatchPlayViewModel;
import com.ralsadex.uicompat.TCLLoading;

public final class WatchPlayFragmentBinding extends ViewDataBinding {

    /**
     * Maps view ids to slots 1 to 6 of the bindings array. Slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView btnAddPlaylist;

    public final TextView btnDelete;

    public final TCLLoading loading;

    public final RecyclerView rvIptvPlaylist;

    public final ViewStubProxy emptyViewStub;

    /**
     * Pending-work mask: -1 right after construction, 2 after invalidateAll, and 0 once bindings
     * have executed.
     */
    public long pendingFlags;



    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_title, 1);
        sparseIntArray.put(R.id.btn_delete, 2);
        sparseIntArray.put(R.id.btn_add_playlist, 3);
        sparseIntArray.put(R.id.rv_iptv_playlist, 4);
        sparseIntArray.put(R.id.loading, 5);
        sparseIntArray.put(R.id.vs_empty_view, 6);
    }

    public WatchPlayFragmentBinding(View view) {
        super(null, view, 0);
        // 7 slots: the root at 0 plus the six mapped ids at 1 to 6.
        Object[] bindings = WatchPlayFragmentBinding.mapBindings(null, view, 7, null, WatchPlayFragmentBinding.sViewsWithIds);
        TextView addPlaylistView = (TextView)bindings[3];
        TextView deleteView = (TextView)bindings[2];
        RelativeLayout rootLayout = (RelativeLayout)bindings[0];
        TCLLoading loadingView = (TCLLoading)bindings[5];
        RecyclerView playlistView = (RecyclerView)bindings[4];
        TextView titleView = (TextView)bindings[1];
        // The stub is wrapped so its inflated layout gets a binding of its own.
        // setContainingBinding below makes this binding that binding's parent.
        ViewStubProxy emptyStub = new ViewStubProxy(((ViewStub)bindings[6]));
        this.btnAddPlaylist = addPlaylistView;
        this.btnDelete = deleteView;
        this.loading = loadingView;
        this.rvIptvPlaylist = playlistView;
        this.emptyViewStub = emptyStub;
        this.pendingFlags = -1L;
        rootLayout.setTag(null);
        this.emptyViewStub.setContainingBinding(this);
        super.setRootTag(view);
        // Sets pendingFlags to 2 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Reset under the same lock that hasPendingBindings uses to read it.
            this.pendingFlags = 0L;
        }
        // getBinding is null until the empty-view stub has been inflated. Until then the nested
        // step is skipped.
        ViewDataBinding binding = this.emptyViewStub.getBinding();
        if(binding != null) {
            ViewDataBinding.executeBindingsOn(binding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts only variable id 1, cast to WatchPlayViewModel, so a value of another type
        // throws ClassCastException. Other ids return false.
        if(1 == variableId) {
            WatchPlayViewModel viewModel = (WatchPlayViewModel)value;
            return true;
        }
        return false;
    }
}
