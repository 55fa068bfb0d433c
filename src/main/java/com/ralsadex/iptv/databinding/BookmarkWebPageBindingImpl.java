/*
 * Concrete binding for bookmark_web_page. mapBindings gathers the root RelativeLayout and the two
 * children with ids into three slots, the constructor keeps them, and then it flags the binding
 * dirty. A WebPageViewModel may be set directly or through setVariable with id 1. Binding
 * execution only zeroes the dirty mask, so the model never drives any view and no field is
 * observed.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.ralsadex.iptv.R$id;

public class BookmarkWebPageBindingImpl extends BookmarkWebPageBinding {

    @Nullable
    private static final j sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is the slot index the private constructor casts: 1 is the grid, 2 the
        // no-data view, and 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.vg_list, 1);
        sViewsWithIds.put(R$id.ev_no_data, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BookmarkWebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the two ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookmarkWebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields agrees with onFieldChange having no cases. The slot indices here must
        // follow sViewsWithIds, or the casts fail with ClassCastException.
        super(bindingComponent, root, 0
            , (com.ralsadex.uicompat.TCLExceptionView) bindings[2]
            , (androidx.leanback.widget.VerticalGridView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the plain tag from the root view, then setRootTag attaches this binding to the
        // root so bind can later retrieve it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x2, so a new binding reports pending work
        // until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 matters only as a non-zero value, since executeBindings inspects no
                // bits.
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
        // Only variable id 1 is handled; other ids return false and leave the binding untouched. A
        // wrong-typed value fails the cast with ClassCastException; null is accepted.
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.iptv.fragment.viewmodel.WebPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralsadex.browser.iptv.fragment.viewmodel.WebPageViewModel ViewModel) {
        // Keeps the reference only. It raises no dirty bit and requests no rebind, so the screen
        // is unaffected.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // With no observed fields, every change notification is refused.
            default :
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask with nothing to bind, so hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
