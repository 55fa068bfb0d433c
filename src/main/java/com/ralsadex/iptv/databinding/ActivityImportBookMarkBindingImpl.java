/*
 * Concrete binding for activity_import_book_mark. mapBindings fills a five-slot array: slot 0 is
 * the root and slots 1 to 4 are the ids in the static table. The constructor wraps slot 4, a
 * ViewStub, in a ViewStubProxy and links the proxy back to this binding. When executeBindings
 * runs, it clears the dirty flags. If the stub has been inflated, it also runs the pending
 * bindings of the stub's own binding.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class ActivityImportBookMarkBindingImpl extends ActivityImportBookMarkBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R.id.portal_home_btn_delete1, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        // Slot 4 holds the ViewStub itself, not the empty-state view it later turns into.
        sViewsWithIds.put(R.id.vs_empty_bookmark, 4);
    }

    public ActivityImportBookMarkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImportBookMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is a ViewStub, so it is wrapped in a new proxy rather than cast to a view
        // type like the other slots.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.leanback.widget.VerticalGridView) bindings[3]
            , new ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        this.bookMark.setTag(null);
        // Lets the proxy bind the inflated empty-state layout with this binding's component when
        // the stub inflates, so it has to be set before anything inflates the stub.
        this.vsEmptyBookmark.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is handled; the stub's binding gets no variables from here.
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel ViewModel) {
        // Stored without scheduling a rebind and without being passed on to the stub's binding.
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
        // The stub's binding only exists once the stub has been inflated
        ViewDataBinding binding = vsEmptyBookmark.getBinding();
        if (binding != null) {
            // executeBindingsOn runs the child's pending work right away, within this pass,
            // instead of waiting for the child's own rebind.
            ViewDataBinding.executeBindingsOn(binding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
