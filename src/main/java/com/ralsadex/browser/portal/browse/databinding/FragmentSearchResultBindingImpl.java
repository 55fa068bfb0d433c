/*
 * Binds the fragment_search_result layout. mapBindings walks the inflated tree into an eight-slot
 * array, with the root ConstraintLayout in slot 0 and seven id-mapped views after it. The private
 * constructor passes those views to the superclass in its own order, then registers itself on the
 * root and schedules a first rebind. A single dirty-flag long, accessed under synchronized(this),
 * is the only state executeBindings touches, and setViewModel only stores the model.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.SearchResultViewModel;

import androidx.databinding.DataBindingComponent;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 7 to the seven ids in the order listed, since slot 0 is the root,
        // which gives the eight-slot array passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvList, 1);
        sViewsWithIds.put(R.id.scrollControl, 2);
        sViewsWithIds.put(R.id.btnUp, 3);
        sViewsWithIds.put(R.id.tvPage, 4);
        sViewsWithIds.put(R.id.btnDown, 5);
        sViewsWithIds.put(R.id.loading_animation, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Translates slot order into superclass order. For example, btnDown is slot 5 and comes
        // first, while rvList is slot 1 and comes fourth. A 0 observed-field count means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.ralsadex.uicompat.TCLLoading) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the root carried for mapping, then setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 under the lock so hasPendingBindings is true, and requestRebind
                // schedules executeBindings to clear it.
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
        // Variable id 1 is the only one accepted. A value that is not a SearchResultViewModel
        // throws at the cast, and any other id returns false.
        if (1 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchResultViewModel ViewModel) {
        // Assigns the model without changing dirty flags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole rebind, which is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with every bit set so pending work is reported even before invalidateAll narrows it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
