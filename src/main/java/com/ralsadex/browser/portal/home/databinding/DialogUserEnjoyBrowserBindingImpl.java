/*
 * Data-binding implementation for a dialog layout with no variables. The public constructor has
 * ViewDataBinding.mapBindings gather five views into an array, with the root at slot 0, the
 * ratings image at 1, the hint text at 2, OK at 3 and cancel at 4. It passes the typed views to
 * the superclass. The only state is one dirty bit, which invalidateAll sets and executeBindings
 * clears.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.ralsadex.browser.portal.home.R$id;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

public class DialogUserEnjoyBrowserBindingImpl extends DialogUserEnjoyBrowserBinding  {

    private static final ViewDataBinding.j sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indexes read from the bindings array. With the root at slot 0, four
        // IDs give the count of 5 passed to mapBindings.
        sViewsWithIds.put(R$id.portal_home_iv_ratings, 1);
        sViewsWithIds.put(R$id.portal_home_tv_enjoy_hint, 2);
        sViewsWithIds.put(R$id.portal_home_btn_ok, 3);
        sViewsWithIds.put(R$id.portal_home_btn_cancel, 4);
    }
    private final FrameLayout mboundView0;

    public DialogUserEnjoyBrowserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUserEnjoyBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the superclass in the order 4, 3, 1, 2: cancel button, OK button, image,
        // text view. Each cast must match the view stored at its slot.
        super(bindingComponent, root, 0
            , (TCLButton) bindings[4]
            , (TCLButton) bindings[3]
            , (ImageView) bindings[1]
            , (TCLTextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout's tag from the root; setRootTag then stores this binding there
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends as 0x1 with a rebind requested.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable id, even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate. Clearing the flags makes hasPendingBindings report false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
