/*
 * Concrete binding for activity_improvement with no variables. The constructor maps the tree into
 * six slots by id, passes them to the base class and marks one dirty bit, and executeBindings only
 * clears it. hasPendingBindings is therefore true only from construction or invalidateAll until
 * the next executeBindings.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityImprovementBindingImpl extends ActivityImprovementBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The root takes slot 0; fl_container takes 1, ll_button 2, button_off 3, button_on 4 and
     * loading_view 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.ll_button, 2);
        sViewsWithIds.put(R.id.button_off, 3);
        sViewsWithIds.put(R.id.button_on, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    public ActivityImprovementBindingImpl(DataBindingComponent bindingComponent, View root) {
              this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityImprovementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of a different type at one of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (com.ralsadex.uicompat.TCLButton) bindings[3]
                , (com.ralsadex.uicompat.TCLButton) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.ralsadex.browser.view.VirtualCursorLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                );
        this.containerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The single bit 0x1 marks the binding dirty.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
