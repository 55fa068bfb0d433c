/*
 * Concrete most visited binding. The constructor maps the root and four id-tagged views into five
 * slots, uses the root itself as the mostVisited field, and wraps the empty-state stub in a proxy.
 * Variable id 1 goes to setViewModel. executeBindings clears the flags, then runs the stub's
 * inflated binding if there is one.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class ActivityMostVisitedBindingImpl extends ActivityMostVisitedBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_delete_all, 2);
        sViewsWithIds.put(R.id.vg_list, 3);
        // Slot 0 is the root, so four ids numbered 1 to 4 need the array size 5 below.
        sViewsWithIds.put(R.id.vs_empty_bookmark, 4);
    }

    public ActivityMostVisitedBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityMostVisitedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralsadex.uicompat.TCLButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ralsadex.uicompat.TCLTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , new ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        // Clears the plain view tag on the root, which here is also the mostVisited field.
        this.mostVisited.setTag(null);
        this.vsEmptyBookmark.containingBinding = this;
        setRootTag(root);
        // Sets bit 0x2 over the all-ones initial value and requests a rebind.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false and leaves the model unchanged.
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.portal.home.viewmodel.MostVisitedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.ralsadex.browser.portal.home.viewmodel.MostVisitedViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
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
        // Becomes non-null once the stub has been inflated with a binding; its pending bindings
        // then run in this pass.
        ViewDataBinding binding = vsEmptyBookmark.binding;
        if (binding != null) {
            executeBindingsOn(binding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
