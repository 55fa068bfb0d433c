/*
 * Concrete binding for the scroll-model layout: the constructor maps the ID'd views and the root
 * into a three-slot array, hands them to the abstract parent and marks everything dirty. A long of
 * dirty flags, guarded by synchronizing on the binding, drives the rebind cycle: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reports it and executeBindings clears it. The
 * view model is stored, but no observers or view updates hang off it.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import androidx.databinding.DataBindingComponent;

public class LayoutScrollModelMiddleViewBindingImpl extends LayoutScrollModelMiddleViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes in the mapped array: iv_page_up goes to 1 and iv_page_down to 2, leaving
        // slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_page_up, 1);
        sViewsWithIds.put(R.id.iv_page_down, 2);
    }

    public LayoutScrollModelMiddleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: one slot per mapped ID plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutScrollModelMiddleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from parameter order: bindings[2] becomes ivPageDown and bindings[1]
        // ivPageUp, matching the sViewsWithIds entries, so both must change together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // mapBindings has already used the root's tag, so it is cleared before setRootTag records
        // this binding on the root view.
        this.llScrollModel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set; any nonzero value makes hasPendingBindings report true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; for any other id nothing is stored and false tells the
        // caller the variable is not part of this layout.
        if (1 == variableId) {
            setViewModel((BrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrowserViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0 in the constructor), so nothing
        // reaches this method to mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending flag; no view is written here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the initializer runs once the super constructor returns, before
     * invalidateAll in the constructor body narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
