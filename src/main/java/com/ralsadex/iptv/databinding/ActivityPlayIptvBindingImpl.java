/*
 * Concrete binding for activity_play_iptv. The constructor collects the layout's views into a
 * five-slot array, passes them to the abstract parent, and marks itself dirty so that a rebind is
 * requested. Binding work is limited to clearing the dirty flag and forwarding executeBindings to
 * any layout the vsSwitch stub has inflated; the view model is stored but never read here.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

public class ActivityPlayIptvBindingImpl extends ActivityPlayIptvBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
    // mapBindings finds by its tag rather than by an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_view, 1);
    sViewsWithIds.put(R.id.vg_ready_play, 2);
    sViewsWithIds.put(R.id.vs_switch, 3);
    sViewsWithIds.put(R.id.portal_loading_anim, 4);
  }

  public ActivityPlayIptvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills an array of 5: the root at index 0 and the four
    // ids at the indexes given in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityPlayIptvBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
        , (com.ralsadex.uicompat.TCLLoading) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.leanback.widget.VerticalGridView) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[3])
        );
    // Clears the layout tag that mapBindings matched on; setRootTag then stores this binding on
    // the root so that a later bind can find it.
    rlPlayer.setTag(null);
    // Links the stub back to this binding, so the layout it inflates can be bound together with
    // this one.
    vsSwitch.containingBinding = this;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets the
        // flag to 0.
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
    // 1 is the id of the viewModel variable
    if (1 == variableId) {
      setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.PlayIptvViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralsadex.browser.iptv.activity.viewmodel.PlayIptvViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The reset happens under the same lock as invalidateAll, so an invalidation made after this
      // point leaves the flag nonzero and gets another pass.
      mDirtyFlags = 0;
    }
    // This stays null until the stub is inflated, so before that a pass only clears the flag.
    ViewDataBinding binding = vsSwitch.binding;
    if (binding != null) {
      executeBindingsOn(binding);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
