/*
 * Data binding for a layout with a RelativeLayout root, a title, a RecyclerView and a view stub
 * for the empty-bookmark state. It has no variables, so executeBindings only clears the dirty flag
 * and, once the stub is inflated, runs the stub's own binding.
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

public final class PortalHomeBinding3 extends ViewDataBinding {
    public final ViewStubProxy vsEmptyBookmark;
    public final RecyclerView rvList;
    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.portal_home_recycle_view_tv_title, 1);
        sparseIntArray.put(R.id.rv_list, 2);
        sparseIntArray.put(R.id.vs_empty_bookmark, 3);
    }

    public PortalHomeBinding3(View view) {
        super(null, view, 0);
        // Four slots: the root plus the three mapped ids.
        Object[] mapBindings = mapBindings(null, view, 4, null, sViewsWithIds);
        TextView titleView = (TextView) mapBindings[1];
        RecyclerView recyclerView = (RecyclerView) mapBindings[2];
        this.rvList = recyclerView;
        ViewStubProxy emptyBookmarkStub = new ViewStubProxy((ViewStub) mapBindings[3]);
        this.vsEmptyBookmark = emptyBookmarkStub;
        // -1 marks every flag dirty until invalidateAll sets the flag to 1 and requests a rebind.
        this.mDirtyFlags = -1;
        ((RelativeLayout) mapBindings[0]).setTag((Object) null);
        this.vsEmptyBookmark.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated, so there is nothing to forward
        // before then.
        ViewDataBinding stubBinding = this.vsEmptyBookmark.getBinding();
        if (stubBinding != null) {
            ViewDataBinding.executeBindingsOn(stubBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    /**
     * Reports any variable id as handled without reading the value.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }
}
