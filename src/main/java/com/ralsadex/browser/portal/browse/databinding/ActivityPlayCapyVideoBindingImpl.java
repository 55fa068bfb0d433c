/*
 * Concrete binding for activity_play_capy_video. The constructor gathers the layout's four views
 * into an array, passes three to the base class and keeps the root FrameLayout itself, then tags
 * the root and marks all bindings dirty. Variable ID 2 is routed to setViewmodel, which only
 * stores the viewmodel. Pending state lives in a single dirty-flag word that invalidateAll sets
 * and executeBindings clears, with no view updates in between.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityPlayCapyVideoBindingImpl extends ActivityPlayCapyVideoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are indices 1 to 3 of the bindings array; index 0 is the root FrameLayout, so
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.loading_animation, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPlayCapyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPlayCapyVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralsadex.uicompat.TCLLoading) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (com.ralsadex.common.view.MarqueeTextView) bindings[2]
            );
        // Slot 0 is the root FrameLayout; its layout tag is cleared once it is bound.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value from the field initializer, which has
                // already run by the time the constructor calls this.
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
        // 2 is the variable id of the viewmodel
        if (2 == variableId) {
            setViewmodel((com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ralsadex.browser.portal.browse.viewmodel.PlayCapyVideoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so after this hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
