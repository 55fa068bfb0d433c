/*
 * Concrete binding for the community-share layout. It walks the inflated view tree once and places
 * each view into the parent's fields by slot index, and it tracks pending work in a dirty-flag
 * word. Only variable id 1 is accepted and stored. executeBindings writes nothing to the views
 * itself and only runs the binding of the empty-bookmark stub once that stub is inflated.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityShareViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class ActivityIptvCommunityShareBindingImpl extends ActivityIptvCommunityShareBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots of the bindings array, with slot 0 kept for the root. For example,
    // R.id.btn_cancel maps to 2, so bindings[2] becomes btnCancel.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.btn_cancel, 2);
    sViewsWithIds.put(R.id.btn_submit, 3);
    sViewsWithIds.put(R.id.spinner_category, 4);
    sViewsWithIds.put(R.id.spinner_country, 5);
    sViewsWithIds.put(R.id.vs_empty_bookmark, 6);
  }

  public ActivityIptvCommunityShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots hold the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityIptvCommunityShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero watched observable fields, which matches the empty onFieldChange.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ralsadex.uicompat.TCLButton) bindings[2]
        , (com.ralsadex.uicompat.TCLButton) bindings[3]
        , (com.ralsadex.common.view.SpinnerView) bindings[4]
        , (com.ralsadex.common.view.SpinnerView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , new ViewStubProxy((android.view.ViewStub) bindings[6])
        );
    this.bookMark.setTag(null);
    // Lets the stub proxy link the inflated layout's binding to this one when the stub inflates.
    this.vsEmptyBookmark.setContainingBinding(this);
    // Records this binding on the root view, so later lookups from the view find it.
    setRootTag(root);
    // This runs after the field initializer, so the flags go from all bits set to 0x2 and a rebind
    // is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Locking on this keeps the read consistent with writes made from other threads.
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
      // A value of another type throws ClassCastException here. Any other id returns false and
      // changes nothing.
      setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityShareViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable IptvCommunityShareViewModel ViewModel) {
    // Only stores the field. No flag is set and no rebind is requested.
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
    // getBinding stays null until the stub is inflated and its layout has a binding.
    if (vsEmptyBookmark.getBinding() != null) {
      executeBindingsOn(vsEmptyBookmark.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
