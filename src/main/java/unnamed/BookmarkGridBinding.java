/*
 * Data-binding class for a bookmark grid layout. The constructor finds the grid, both spinners,
 * the loading view and a view stub by their slots in the id table, then marks the binding dirty
 * and requests a rebind. Executing bindings clears the dirty flags and then runs the bindings of
 * whatever layout the stub has inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;
import com.ralsadex.common.view.SpinnerView;
import com.ralsadex.uicompat.TCLLoading;

public final class BookmarkGridBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the array that mapBindings returns. Index 0 is the root
     * layout, so it has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public final VerticalGridView gridviewStream;
    public final TCLLoading loadingView;
    public final SpinnerView spinnerCategory;
    public final SpinnerView spinnerCountry;
    public final ViewStubProxy mboundView3;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.gridview_stream, 1);
        sparseIntArray.put(R.id.vs_empty_bookmark, 2);
        sparseIntArray.put(R.id.loading_view, 3);
        sparseIntArray.put(R.id.spinner_country, 4);
        sparseIntArray.put(R.id.spinner_category, 5);
    }

    public BookmarkGridBinding(View view) {
        super(null, view, 0);
        // Six slots: the root at index 0 plus the five indexed views.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 6, null, BookmarkGridBinding.sViewsWithIds);
        this.gridviewStream = (VerticalGridView)mapBindings[1];
        this.loadingView = (TCLLoading)mapBindings[3];
        this.spinnerCategory = (SpinnerView)mapBindings[5];
        this.spinnerCountry = (SpinnerView)mapBindings[4];
        (this.mboundView3 = new ViewStubProxy((ViewStub)mapBindings[2])).setContainingBinding(this);
        // -1 sets every bit as dirty until invalidateAll replaces it with the single bit 2.
        this.mDirtyFlags = -1L;
        ((RelativeLayout)mapBindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The stub has no binding until it is inflated, so the child is executed only after
        // inflation.
        final ViewDataBinding binding = this.mboundView3.getBinding();
        if (binding != null) {
            ViewDataBinding.executeBindingsOn(binding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L && true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit is used, and hasPendingBindings stays true while any bit is set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 1 is recognised. Any other id returns false, which tells the caller the
        // variable was not applied.
        if (1 == variableId) {
            BookMarkViewModel viewModel = (BookMarkViewModel)variable;
            return true;
        }
        return false;
    }
}
