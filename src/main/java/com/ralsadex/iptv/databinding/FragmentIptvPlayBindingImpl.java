/*
 * Concrete binding for the IPTV play layout. A static table gives each of eight view ids a slot in
 * the array that mapBindings fills, and the private constructor passes those slots to the base
 * fields in the base constructor's order. One lock-guarded dirty-flag word marks a pending pass.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it and runs the
 * switch stub's binding once that stub is inflated. Setting the view model only stores it.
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

public class FragmentIptvPlayBindingImpl extends FragmentIptvPlayBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root layout, so eight ids use slots 1 to 8 and mapBindings is told 9 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_view, 1);
    sViewsWithIds.put(R.id.gridview_type, 2);
    sViewsWithIds.put(R.id.gridview_category, 3);
    sViewsWithIds.put(R.id.gridview_stream_bg1, 4);
    sViewsWithIds.put(R.id.gridview_stream_bg2, 5);
    sViewsWithIds.put(R.id.gridview_stream, 6);
    sViewsWithIds.put(R.id.switch_view, 7);
    sViewsWithIds.put(R.id.loading_view, 8);
  }
  // views
  private final RelativeLayout mboundView0;

  public FragmentIptvPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentIptvPlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order. For example,
    // gridviewCategory comes first but takes bindings[3], and playerView comes seventh but takes
    // bindings[1], matching the table above.
    super(bindingComponent, root, 0
        , (androidx.leanback.widget.VerticalGridView) bindings[3]
        , (androidx.leanback.widget.VerticalGridView) bindings[6]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.leanback.widget.VerticalGridView) bindings[2]
        , (com.ralsadex.uicompat.TCLLoading) bindings[8]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[7])
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the switch stub to this binding so a layout inflated from it later is tied to this
    // parent.
    this.switchView.setContainingBinding(this);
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
      setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel ViewModel) {
    // No dirty flag is set and no rebind is requested, so assigning a view model updates no view.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because 0 local fields were given to the base and nothing is observed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The switch stub's binding is null until the stub is inflated into a bound layout; only then
    // is its pass run.
    ViewDataBinding stubBinding = switchView.getBinding();
    if (stubBinding != null) {
      executeBindingsOn(stubBinding);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
