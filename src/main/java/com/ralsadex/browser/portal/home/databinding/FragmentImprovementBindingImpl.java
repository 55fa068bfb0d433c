/*
 * Concrete binding for fragment_improvement with no layout variables. Its work is locating the
 * root and the five id-bearing views and passing them to the superclass. The public constructor
 * runs mapBindings to fill a six-slot array, and the private one casts each slot into its field
 * and then schedules a rebind, which only clears the dirty flag.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.uicompat.TCLButton;

public class FragmentImprovementBindingImpl extends FragmentImprovementBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * mapped indexes start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.ll_button, 2);
        sViewsWithIds.put(R.id.button_off, 3);
        sViewsWithIds.put(R.id.button_on, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    public FragmentImprovementBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size 6 must cover the highest index in sViewsWithIds plus the root slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag makes hasPendingBindings report true until executeBindings resets it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so callers see any variable as accepted even though none is
        // stored.
        return true;
    }

    private FragmentImprovementBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // These indexes must match sViewsWithIds: 3 and 4 are the off and on buttons, 1 the
        // container, 0 the root.
        super(bindingComponent, view, 0, (TCLButton) bindings[3], (TCLButton) bindings[4], (RelativeLayout) bindings[0], (VirtualCursorLayout) bindings[1], (LinearLayout) bindings[2], (FrameLayout) bindings[5]);
        this.mDirtyFlags = -1L;
        this.containerRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
