/*
 * Concrete binding for activity_watch_paly_list. The constructor maps seven views (the root plus
 * six ids) into an array, casts each slot into the parent's fields, wraps slot 6 in a
 * ViewStubProxy, and schedules a first rebind. Each executeBindings pass resets the dirty flag
 * and, once the empty-view stub has inflated a bound layout, runs that child binding too.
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

public class ActivityWatchPalyListBindingImpl extends ActivityWatchPalyListBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.btn_delete, 2);
    sViewsWithIds.put(R.id.btn_add_playlist, 3);
    sViewsWithIds.put(R.id.rv_iptv_playlist, 4);
    sViewsWithIds.put(R.id.loading, 5);
    // vs_empty_view at slot 6 is a ViewStub; the constructor wraps it in a ViewStubProxy instead
    // of passing it directly.
    sViewsWithIds.put(R.id.vs_empty_view, 6);
  }

  public ActivityWatchPalyListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 is one slot for the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityWatchPalyListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The buttons come from slots 3 and 2 and the title from slot 1, so each index must match the
    // id order in sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.ralsadex.uicompat.TCLLoading) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[6])
        );
    // layoutIptvPlaylist is the root, slot 0. Its tag is cleared before setRootTag stores this
    // binding on it.
    layoutIptvPlaylist.setTag(null);
    // Lets a binding inflated from the stub be tied back to this one.
    vsEmptyView.containingBinding = this;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty so hasPendingBindings reports true until the next pass.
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
      // The cast fails with a ClassCastException if variableId 1 is given an object that is not a
      // WatchPlayViewModel.
      setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.WatchPlayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralsadex.browser.iptv.activity.viewmodel.WatchPlayViewModel ViewModel) {
    // Only the field changes, with no dirty bit or rebind, because executeBindings does not read
    // it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Reset under the lock so that an invalidateAll running at the same time is not lost before
      // the child pass below.
      mDirtyFlags = 0;
    }
    // The binding is null until the empty-view stub inflates, so early passes do nothing more.
    ViewDataBinding binding = vsEmptyView.binding;
    if (binding != null) {
      executeBindingsOn(binding);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
