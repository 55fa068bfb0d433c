/*
 * Concrete binding for the video-detect list layout. mapBindings fills four slots from the static
 * ID table, with slot 0 being the RelativeLayout root. The constructor gives the title, the
 * RecyclerView and a ViewStubProxy over the empty-state stub to the superclass. The proxy is told
 * its containing binding before invalidateAll schedules the first pass. With no variables to push,
 * executeBindings clears the dirty flag and then runs the binding of the inflated stub, if one
 * exists.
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

public class FragmentVideoDetectListBindingImpl extends FragmentVideoDetectListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull

    private final android.widget.RelativeLayout mboundView0;
    static {
        sIncludes = null;

        // These IDs take slots 1 to 3 after the root at 0, so mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.vs_empty_bookmark, 3);
    }

    private FragmentVideoDetectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order: the title from slot 1, the list from
        // slot 2 and the stub from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the proxy to this binding so a layout later inflated from the stub shares its
        // component; this needs the proxy that super() has already stored.
        this.vsEmptyBookmark.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentVideoDetectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero bit keeps hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset before the stub binding runs, so a rebind requested meanwhile
            // sets them again.
            mDirtyFlags = 0;
        }
        // Rebinds the layout inflated from the empty-state stub, if any.
        ViewDataBinding stubBinding = vsEmptyBookmark.getBinding();
        // getBinding is null until the stub is inflated, and also when the inflated layout has no
        // binding.
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }
}
