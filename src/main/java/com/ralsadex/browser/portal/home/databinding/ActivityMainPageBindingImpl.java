/*
 * Concrete main page binding. The constructor maps the root and nine id-tagged views into ten
 * slots, wraps the stub in a ViewStubProxy, and passes everything to the parent in the parent's
 * declared order. setVariable routes variable id 2 to setViewmodel. executeBindings clears the
 * dirty flags, then runs the pending bindings of whatever layout the no-network stub has inflated.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class ActivityMainPageBindingImpl extends ActivityMainPageBinding  {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_bar, 1);
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.rv_channels, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.rv_expand_channel, 7);
        sViewsWithIds.put(R.id.vs_no_network, 8);
        // Slot 0 is the root, so nine ids numbered 1 to 9 need the array size 10 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.loading_animation, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainPageBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityMainPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example, the drawer
        // comes from slot 2 and the loading view from slot 9.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ralsadex.uicompat.TCLLoading) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ralsadex.browser.portal.home.view.search.SearchBarView) bindings[1]
            , (com.ralsadex.browser.portal.home.view.PelreVioViewPager) bindings[6]
            , new ViewStubProxy((android.view.ViewStub) bindings[8])
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding inflated from the stub know which binding contains it.
        this.vsNoNetwork.containingBinding = this;
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting value with
        // bit 0x2 and requests a rebind.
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
        // Id 2 is the only variable id handled; any other id returns false without storing
        // anything.
        if (2 == variableId) {
            setViewmodel((com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@androidx.annotation.Nullable com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel Viewmodel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewmodel = Viewmodel;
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
        // The proxy holds no binding until the stub has been inflated. After that, the stub's own
        // pending bindings run as part of this pass.
        ViewDataBinding binding = vsNoNetwork.binding;
        if (binding != null) {
            executeBindingsOn(binding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
