/*
 * Concrete binding for activity_browse. Its constructor collects the layout's views into an array
 * by slot, passes them up to ActivityBrowseBinding and schedules a first rebind. The layout has no
 * binding expressions of its own. A rebind therefore only clears the dirty flags and forwards
 * executeBindings to the binding of the vs_scroll_middle stub, once that stub has been inflated.
 * The view model is stored, and no view here reads it.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.browser.view.VirtualCursorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class ActivityBrowseBindingImpl extends ActivityBrowseBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is taken by the root, which the private
     * constructor casts to RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flVideoContainer, 1);
        sViewsWithIds.put(R.id.vs_scroll_middle, 2);
        sViewsWithIds.put(R.id.cursor_layout, 3);
    }

    public ActivityBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 4 slots: the root at 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VirtualCursorLayout) bindings[3]
            , (VirtualCursorLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        // Clears the layout tag that mapBindings used to find the root; setRootTag then stores
        // this binding on the root so that bind can find it again.
        this.portalBrowseWebContainerRoot.setTag(null);
        // Links the stub to this binding, so the layout it inflates becomes a child binding of
        // this one.
        this.vsScrollMiddle.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single dirty bit, so
                // hasPendingBindings reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((BrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BrowserViewModel ViewModel) {
        // Only stores the model: no dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub inflates, so the child binding is executed only after
        // that.
        ViewDataBinding stubBinding = vsScrollMiddle.getBinding();
        if (stubBinding != null) {
            ViewDataBinding.executeBindingsOn(stubBinding);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
