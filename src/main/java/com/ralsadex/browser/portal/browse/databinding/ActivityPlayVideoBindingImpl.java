/*
 * Concrete binding for activity_play_video with one variable, the viewmodel, and no observed
 * fields. Its constructor maps the four views into an array, hands them to the base class, clears
 * the root's layout tag, records the binding on the root and calls invalidateAll. State is one
 * dirty-flag word: invalidateAll sets it, hasPendingBindings tests it and executeBindings zeroes
 * it without touching any view.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityPlayVideoBindingImpl extends ActivityPlayVideoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3; slot 0 is the root RelativeLayout exposed as shareMain.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_resolution, 2);
        sViewsWithIds.put(R.id.portal_loading_anim, 3);
    }

    public ActivityPlayVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPlayVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is btnResolution, portalLoadingAnim, shareMain, tvTitle, so the slots are
        // read as 2, 3, 0, 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.ralsadex.uicompat.TCLLoading) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ralsadex.common.view.MarqueeTextView) bindings[1]
            );
        this.shareMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewmodel((com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ralsadex.browser.portal.browse.viewmodel.PlayVideoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; clearing the flags is all this does, leaving
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
