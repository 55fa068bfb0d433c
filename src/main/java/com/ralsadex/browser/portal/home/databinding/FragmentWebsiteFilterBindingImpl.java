/*
 * Concrete binding for the website-filter layout. mapBindings fills seven slots from the static ID
 * table, with slot 0 being the LinearLayout root, and the constructor hands the six child views to
 * the superclass. A WebsiteFilterViewModel can be set through setViewmodel or setVariable, but it
 * is only stored. executeBindings clears the dirty flags and writes nothing to the views. The
 * constructor ends with invalidateAll, which marks the binding dirty and requests a rebind.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentWebsiteFilterBindingImpl extends FragmentWebsiteFilterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull

    private final android.widget.LinearLayout mboundView0;
    static {
        sIncludes = null;

        // Six IDs take slots 1 to 6 after the root at 0, which is why mapBindings is asked for 7
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.website_filter_title, 1);
        sViewsWithIds.put(R.id.website_filter_subtitle, 2);
        sViewsWithIds.put(R.id.web_filter_switch, 3);
        sViewsWithIds.put(R.id.website_filter_btn_add, 4);
        sViewsWithIds.put(R.id.website_filter_btn_delete_all, 5);
        sViewsWithIds.put(R.id.rv_website_list, 6);
    }

    private FragmentWebsiteFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the list from slot 6
        // comes first and the title from slot 1 comes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.ralsadex.uicompat.TCLButton) bindings[4]
            , (com.ralsadex.uicompat.TCLButton) bindings[5]
            , (com.ralsadex.uicompat.TCLTextView) bindings[2]
            , (com.ralsadex.uicompat.TCLTextView) bindings[1]
            );
        // Overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentWebsiteFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero bit keeps hasPendingBindings true until executeBindings resets it.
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
        // Only id 2 is handled; other ids return false and change nothing.
        if (2 == variableId) {
            setViewmodel((com.ralsadex.browser.portal.home.viewmodel.WebsiteFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ralsadex.browser.portal.home.viewmodel.WebsiteFilterViewModel Viewmodel) {
        // Stores the model without marking anything dirty, so no rebind follows.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is no
        // change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
