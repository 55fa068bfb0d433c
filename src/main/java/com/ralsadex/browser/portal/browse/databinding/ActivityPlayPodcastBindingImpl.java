/*
 * Concrete binding for activity_play_podcast with one variable, the viewModel, and no observed
 * fields. The constructor lets mapBindings fill an eight-slot array from the root and the ID
 * table, then passes the views to the base class. It then clears the root's layout tag, records
 * the binding on the root and marks it dirty. setViewModel stores the viewmodel only, and
 * executeBindings just clears the dirty flag.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivityPlayPodcastBindingImpl extends ActivityPlayPodcastBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs map to slots 1 to 7; slot 0 is the RelativeLayout root, hence mapBindings is sized
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_poster, 1);
        sViewsWithIds.put(R.id.episode_poster, 2);
        sViewsWithIds.put(R.id.episode_name, 3);
        sViewsWithIds.put(R.id.ll_program, 4);
        sViewsWithIds.put(R.id.program_name, 5);
        sViewsWithIds.put(R.id.icon_navigate, 6);
        sViewsWithIds.put(R.id.loading_animation, 7);
    }

    public ActivityPlayPodcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPlayPodcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: for example episodeName is
        // slot 3 but comes second, after backgroundPoster from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ralsadex.uicompat.TCLLoading) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.layoutPodcastPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flag value; hasPendingBindings stays true until
                // executeBindings sets 0.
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
        // 1 is the variable id of the viewModel
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.portal.browse.viewmodel.PlayPodcastViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralsadex.browser.portal.browse.viewmodel.PlayPodcastViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
