/*
 * Data-binding class for a layout with a title, a delete-all button, a list and a stub for an
 * empty view. The constructor places the views by slot using sViewsWithIds, keeps the ones it
 * exposes and requests a first rebind. pendingFlags records whether a rebind is still due.
 * executeBindings clears it and runs the stub's inflated binding, if there is one.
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
import com.ralsadex.browser.portal.home.viewmodel.MostVisitedViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

public final class MostVisitedFragmentBinding extends ViewDataBinding {

    /**
     * Maps layout view ids to slots 1 to 4 of the bindings array. Slot 0 holds the root view, cast
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TCLButton btnDeleteAll;

    public final ViewStubProxy emptyBookmarkStub;

    public final RecyclerView rvList;

    /**
     * Pending-work mask: -1 right after construction, 2 after invalidateAll, and 0 once
     * executeBindings has run.
     */
    public long pendingFlags;



    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.btn_delete_all, 2);
        sparseIntArray.put(R.id.vg_list, 3);
        sparseIntArray.put(R.id.vs_empty_bookmark, 4);
    }

    public MostVisitedFragmentBinding(View view) {
        super(null, view, 0);
        // 5 slots, one for each index 0 to 4 read below.
        Object[] bindings = MostVisitedFragmentBinding.mapBindings(null, view, 5, null, MostVisitedFragmentBinding.sViewsWithIds);
        TCLButton deleteAllButton = (TCLButton)bindings[2];
        RelativeLayout rootLayout = (RelativeLayout)bindings[0];
        TCLTextView titleView = (TCLTextView)bindings[1];
        // The list field is filled from the vg_list slot, index 3.
        RecyclerView listView = (RecyclerView)bindings[3];
        // The ViewStub is wrapped so that its layout, once inflated, gets its own binding.
        // setContainingBinding below links that binding back to this one.
        ViewStubProxy emptyStub = new ViewStubProxy(((ViewStub)bindings[4]));
        this.btnDeleteAll = deleteAllButton;
        this.rvList = listView;
        this.emptyBookmarkStub = emptyStub;
        this.pendingFlags = -1L;
        rootLayout.setTag(null);
        this.emptyBookmarkStub.setContainingBinding(this);
        super.setRootTag(view);
        // Sets pendingFlags to 2 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that hasPendingBindings reads under, so the two do not
            // race.
            this.pendingFlags = 0L;
        }
        // getBinding stays null until the stub has been inflated, so the nested binding runs only
        // after that.
        ViewDataBinding binding = this.emptyBookmarkStub.getBinding();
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
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts only variable id 1, cast to MostVisitedViewModel, so a value of another type
        // throws ClassCastException. Other ids return false to show they were not handled.
        if(1 == variableId) {
            MostVisitedViewModel viewModel = (MostVisitedViewModel)value;
            return true;
        }
        return false;
    }
}
