/*
 * Concrete binding for the fragment-container layout. It has a single binding slot, for the root,
 * and no id lookups. A dirty-flag word tracks pending work, and only variable id 1 is accepted for
 * the view model. executeBindings only clears the flags, because no view reads a bound value.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;

import androidx.databinding.DataBindingComponent;

public class ActivityIptvContentListBindingImpl extends ActivityIptvContentListBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because the only bound view is the root, which mapBindings places in slot 0.
    sViewsWithIds = null;
  }

  public ActivityIptvContentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityIptvContentListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
    // Clears the root's plain tag, and setRootTag then records this binding on the root.
    this.navHostFragment.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the flags go from all bits set to 0x2 and a rebind
    // is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Nonzero, so hasPendingBindings reports true until executeBindings sets the flags to
            // zero.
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
    if (1 == variableId) {
      // A value of the wrong type throws ClassCastException. Any other id returns false.
      setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable IptvContentViewModel ViewModel) {
    // Stores the value only. No flag is set and no rebind follows.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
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
