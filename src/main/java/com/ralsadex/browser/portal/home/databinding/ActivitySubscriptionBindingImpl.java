/*
 * Data-binding implementation for the subscription screen, which tracks one dirty flag and passes
 * rebinds on to an optional empty-state ViewStub. The constructor maps the inflated tree into a
 * five-slot array and hands the four id'd views to the superclass. It then calls invalidateAll,
 * which sets the flag and requests a rebind. When the framework later calls executeBindings, the
 * flag is cleared and, if the stub has produced a binding, that child binding's pending work runs.
 * Every read and write of the flag happens under the instance lock.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
        // is why mapBindings is asked for five entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscription_title, 1);
        sViewsWithIds.put(R.id.rv_subscription, 2);
        sViewsWithIds.put(R.id.vs_empty_subscription, 3);
        sViewsWithIds.put(R.id.portal_loading_anim, 4);
    }

    public ActivitySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (com.ralsadex.uicompat.TCLLoading) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub to this binding so that a binding created when the stub inflates belongs
        // to this one.
        this.vsEmptySubscription.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // This is null until the stub is inflated with a bound layout, and in that case nothing
        // further runs.
        ViewDataBinding binding = this.vsEmptySubscription.getBinding();
        if (binding != null) {
            executeBindingsOn(binding);
        }
    }

}
