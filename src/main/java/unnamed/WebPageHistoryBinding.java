/*
 * A data-binding class. A static table maps two view ids to slots in the bindings array, and the
 * constructor resolves those views once. executeBindings only clears the pending flags and runs
 * the bindings of the layout inflated from the empty-view stub. setVariable accepts id 1 but keeps
 * no value, so nothing on screen is set from a variable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

/**
 * Binding of fragment_web_page_history: the web page history list and the stub of its empty view.
 * WebPageHistoryFragment binds its HistoryViewModel as variable 1.
 */
public final class WebPageHistoryBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final ViewStubProxy emptyViewStub;
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The slot numbers index the array returned by mapBindings: 1 is the RecyclerView and 2 is
        // the ViewStub. Slot 0 is the root, which needs no id.
        sparseIntArray.put(R.id.recycler_view, 1);
        sparseIntArray.put(R.id.empty_view_stub, 2);
    }

    public WebPageHistoryBinding(View view) {
        super(null, view, 0);
        // 3 is the number of slots: the root plus the two entries above.
        Object[] bindings = mapBindings(null, view, 3, null, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.emptyViewStub = new ViewStubProxy((ViewStub) bindings[2]);
        // Ties the stub to this binding, so a layout inflated from it gets this as its containing
        // binding.
        this.emptyViewStub.setContainingBinding(this);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset under the same lock that hasPendingBindings and invalidateAll
            // take.
            this.pendingFlags = 0L;
        }
        // This is null until the stub has been inflated; before then only the flags are cleared.
        ViewDataBinding binding = this.emptyViewStub.getBinding();
        if (binding != null) {
            executeBindingsOn(binding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit ever set here, and any non-zero value makes hasPendingBindings
            // return true.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports id 1 as known, so setting the view model succeeds. The value is not kept and
        // marks nothing pending.
        return variableId == 1;
    }
}
