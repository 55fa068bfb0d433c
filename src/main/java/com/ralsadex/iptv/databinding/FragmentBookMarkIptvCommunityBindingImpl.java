/*
 * Concrete binding for the community bookmark layout. A static table gives each view id a slot in
 * the array that mapBindings fills, and the private constructor passes those slots to the base
 * constructor in its parameter order. One lock-guarded dirty-flag word marks a pending pass.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it and runs the
 * empty-state stub's binding once that stub is inflated. The view model is only stored.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class FragmentBookMarkIptvCommunityBindingImpl extends FragmentBookMarkIptvCommunityBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root layout, so five ids use slots 1 to 5 and mapBindings is told 6 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gridview_stream, 1);
    sViewsWithIds.put(R.id.vs_empty_bookmark, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
    sViewsWithIds.put(R.id.spinner_country, 4);
    sViewsWithIds.put(R.id.spinner_category, 5);
  }
  // views
  private final RelativeLayout mboundView0;

  public FragmentBookMarkIptvCommunityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentBookMarkIptvCommunityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order. For example,
    // spinnerCategory comes third but takes bindings[5], because spinner_category maps to 5 and
    // spinner_country to 4.
    super(bindingComponent, root, 0
        , (androidx.leanback.widget.VerticalGridView) bindings[1]
        , (com.ralsadex.uicompat.TCLLoading) bindings[3]
        , (com.ralsadex.common.view.SpinnerView) bindings[5]
        , (com.ralsadex.common.view.SpinnerView) bindings[4]
        , new ViewStubProxy((ViewStub) bindings[2])
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the stub to this binding so a layout inflated from it later is tied to this parent.
    this.vsEmptyBookmark.setContainingBinding(this);
    setRootTag(root);
    // Schedules the first binding pass right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings return true until executeBindings stores 0.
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
      setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel ViewModel) {
    // No flag is set and no rebind is requested, so a new view model changes no view by itself.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the base was given 0 local fields, so no observable field is tracked.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The stub binding is null until the stub is inflated with a bound layout, so nothing runs
    // before then.
    ViewDataBinding stubBinding = vsEmptyBookmark.getBinding();
    if (stubBinding != null) {
      executeBindingsOn(stubBinding);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
