/*
 * Concrete binding for activity_browse_history. The constructor maps the inflated tree into an
 * array by id, passes the array slots to the base class, and schedules a first rebind. Pending
 * work is tracked in one dirty-flag word that invalidateAll sets and executeBindings clears under
 * the object's lock. executeBindings does nothing with the view model and only forwards to a
 * binding held by the empty-state stub proxy, when there is one.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.BrowseHistoryViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class ActivityBrowseHistoryBindingImpl extends ActivityBrowseHistoryBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the bindings array; slot 0 is the root, so the ids use
     * slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R.id.portal_home_btn_delete, 2);
        sViewsWithIds.put(R.id.vg_list, 3);
        sViewsWithIds.put(R.id.portal_loading_anim, 4);
        sViewsWithIds.put(R.id.vs_empty_bookmark, 5);
    }

    public ActivityBrowseHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
              // Six slots: the root plus the five ids above.
              this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBrowseHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order; for example, the delete button sits in slot 2
        // and the title in slot 1, matching the sViewsWithIds entries.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (com.ralsadex.uicompat.TCLButton) bindings[2]
                , (com.ralsadex.uicompat.TCLTextView) bindings[1]
                , (com.ralsadex.uicompat.TCLLoading) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , new ViewStubProxy((ViewStub) bindings[5])
        );

        this.bookMark.setTag(null);
        this.vsEmptyBookmark.e = this;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model.
        if (1 == variableId) {
            // A variable that is not a BrowseHistoryViewModel makes this cast throw
            // ClassCastException. For example, setVariable(1, model) returns true, while
            // setVariable(2, model) returns false and changes nothing.
            setViewModel((BrowseHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BrowseHistoryViewModel ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // traverse the include layouts
        ViewDataBinding stubBinding = this.vsEmptyBookmark.b;
        // Nothing runs for the stub while the proxy's b field is null.
        if (stubBinding != null) {
            ViewDataBinding.executeBindingsOn(stubBinding);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
