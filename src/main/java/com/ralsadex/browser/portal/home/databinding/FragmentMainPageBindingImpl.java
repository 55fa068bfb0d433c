/*
 * Concrete binding for fragment_main_page. mapBindings fills a four-slot array with the root
 * RelativeLayout at slot 0 and the three id-mapped views after it. The constructor wraps the stub
 * slot in a ViewStubProxy and links that proxy back to this binding. Setting the view model only
 * stores it; executeBindings clears the dirty flag and then forwards the pass to the stub's
 * binding if the stub has been inflated.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class FragmentMainPageBindingImpl extends FragmentMainPageBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * rv_columns maps to slot 1, vs_empty_fragment to slot 2 and loading_animation to slot 3, with
   * slot 0 left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rv_columns, 1);
    sViewsWithIds.put(R.id.vs_empty_fragment, 2);
    sViewsWithIds.put(R.id.loading_animation, 3);
  }
  /**
   * The root layout is kept only to clear its tag and is not exposed as a public field.
   */
  private final RelativeLayout mboundView0;

  public FragmentMainPageBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentMainPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 becomes loadingAnimation and slot 1 becomes rvColumns, and the raw stub in slot 2 is
    // wrapped in a new ViewStubProxy before it is stored.
    super(bindingComponent, root, 0
      , (com.ralsadex.uicompat.TCLLoading) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , new ViewStubProxy((ViewStub) bindings[2])
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);

    // Ties the proxy to this binding, so the binding created when the stub inflates belongs to
    // this one and is reached in executeBindings.
    this.vsEmptyFragment.setContainingBinding(this);

    setRootTag(root);
    // Marks the binding dirty so the first pending pass runs and also reaches any inflated stub
    // binding.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 2 is accepted and cast to MainPageViewModel; any other id returns false and leaves
    // the field unchanged.
    if (2 == variableId) {
      setViewmodel((com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewmodel(com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel Viewmodel) {
    // Assigning the model requests no rebind and sets no dirty bit.
    this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No case exists because nothing is observed; the result is always false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared before the stub is visited, so hasPendingBindings already reads false while the
      // child runs.
      mDirtyFlags = 0;
    }
    // the stub only has a binding once its layout has been inflated
    ViewDataBinding inflatedBinding = vsEmptyFragment.getBinding();
    if (inflatedBinding != null) {
      // Runs the child's pending bindings as part of this pass instead of waiting for its own
      // scheduled rebind.
      executeBindingsOn(inflatedBinding);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
