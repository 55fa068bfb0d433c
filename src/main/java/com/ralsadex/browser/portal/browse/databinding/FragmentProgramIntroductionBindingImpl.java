/*
 * Binds the fragment_program_introduction layout. mapBindings finds the root LinearLayout in slot
 * 0 and the description TextView in slot 1, and the private constructor hands the TextView to the
 * superclass. It then registers the binding on the root and marks a rebind pending through a flag
 * word guarded by synchronized(this). Storing the model or executing bindings changes only that
 * flag word and the mViewModel field.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel;

import androidx.databinding.DataBindingComponent;

public class FragmentProgramIntroductionBindingImpl extends FragmentProgramIntroductionBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The description id takes slot 1 because slot 0 always holds the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.program_content_description, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProgramIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentProgramIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes hasPendingBindings true, and requestRebind schedules
                // executeBindings, which resets the word to 0.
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
        // Accepts only variable id 1 and returns false for any other id. A value of the wrong type
        // causes a ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((PodcastDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PodcastDetailViewModel ViewModel) {
        // Stores the model but neither sets dirty flags nor requests a rebind.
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
    /**
     * Starts fully set so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
