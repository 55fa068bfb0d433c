/*
 * Concrete binding for the source-preferences layout. mapBindings fills a four-slot array using
 * the static ID table, with slot 0 being the LinearLayout root. The constructor passes the grid,
 * the title and a ViewStubProxy built from the stub to the superclass. The view model setter only
 * stores the model, so executeBindings clears the dirty flags and then runs any binding produced
 * by the empty-state stub once it is inflated. The constructor links the stub proxy back to this
 * binding before invalidateAll schedules the first pass.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class FragmentSourcePreferencesBindingImpl extends FragmentSourcePreferencesBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull

    private final android.widget.LinearLayout mboundView0;
    static {
        sIncludes = null;

        // Slot 0 is kept for the root, so these three IDs take slots 1 to 3, matching the array
        // size 4 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.source_title, 1);
        sViewsWithIds.put(R.id.gridview_sourceList, 2);
        sViewsWithIds.put(R.id.vs_empty_bookmark, 3);
    }

    private FragmentSourcePreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order: the grid from slot 2, the title from
        // slot 1 and the stub from slot 3.
        super(bindingComponent, root, 0
            , (androidx.leanback.widget.VerticalGridView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must run after super() has stored the proxy in vsEmptyBookmark.
        this.vsEmptyBookmark.e = this;
        setRootTag(root);
        // invalidateAll overwrites the -1 flags with a single bit and requests the first rebind.
        invalidateAll();
    }

    public FragmentSourcePreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // Id 2 is the only one handled; other ids return false with nothing stored.
        if (2 == variableId) {
            setViewmodel((com.ralsadex.browser.portal.home.viewmodel.SourcePreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ralsadex.browser.portal.home.viewmodel.SourcePreferencesViewModel Viewmodel) {
        // No dirty bit is set here, so changing the model alone does not schedule a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0, so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the stub binding runs, so a rebind
            // requested meanwhile sets them again.
            mDirtyFlags = 0;
        }
        // Rebinds the layout inflated from the empty-state stub, if any.
        ViewDataBinding stubBinding = vsEmptyBookmark.b;
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }
}
