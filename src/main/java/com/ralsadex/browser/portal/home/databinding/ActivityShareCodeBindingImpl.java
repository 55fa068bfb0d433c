/*
 * Maps the six id'd views of the share-code layout into array slots and keeps the root
 * RelativeLayout. It stores the view model without updating any view, so its dirty flag only
 * reports that a rebind is pending.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityShareCodeBindingImpl extends ActivityShareCodeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts need their own bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 follow layout order: the title first, then the tabs, then the container and
        // the loading view; slot 0 is the root.
        sViewsWithIds.put(R.id.page_title, 1);
        sViewsWithIds.put(R.id.tab_import, 2);
        sViewsWithIds.put(R.id.tab_share, 3);
        sViewsWithIds.put(R.id.tab_history, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityShareCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus 6 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShareCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in field-name order, so bindings[4] (tab_history) is passed before
        // bindings[2] (tab_import).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // This binding accepts variable id 1, not the 2 used by the other two Impls in this
        // package; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel ViewModel) {
        // Only stores the reference; no view is updated.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executeBindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
