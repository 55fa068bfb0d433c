/*
 * Concrete binding for the two-button layout. The constructor maps the root LinearLayout and two
 * id-tagged buttons into three slots, passes the buttons to the parent, and asks for a rebind.
 * There are no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.View;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityNinjiaBindingImpl extends ActivityNinjiaBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.portal_home_ok, 1);
        // Slot 0 is the root, so ids 1 and 2 need the array size 3 below.
        sViewsWithIds.put(R.id.portal_home_exit, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNinjiaBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityNinjiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the exit button first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (com.ralsadex.uicompat.TCLButton) bindings[2]
            , (com.ralsadex.uicompat.TCLButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit 0x1 over the all-ones initial value and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the two methods writing the flag use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
