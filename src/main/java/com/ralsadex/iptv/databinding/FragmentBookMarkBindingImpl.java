/*
 * Concrete binding for the bookmark layout. A static table gives each view id a slot in the array
 * that mapBindings fills, and the private constructor passes those slots to the base fields. One
 * dirty-flag word, guarded by the object's lock, records whether a binding pass is pending.
 * invalidateAll sets the flag, and executeBindings clears it and runs the empty-state stub's
 * binding once that stub is inflated.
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

public class FragmentBookMarkBindingImpl extends FragmentBookMarkBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 of the bindings array holds the root layout, so ids start at slot 1. With two ids the
    // array needs 3 entries, the count given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_list, 1);
    sViewsWithIds.put(R.id.vs_empty_bookmark, 2);
  }
  // views
  private final RelativeLayout mboundView0;

  public FragmentBookMarkBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentBookMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[2])
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the stub to this binding so a layout inflated from it later is tied to this parent.
    this.vsEmptyBookmark.setContainingBinding(this);
    setRootTag(root);
    // Schedules the first binding pass as soon as construction ends.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // hasPendingBindings treats any nonzero value as pending until executeBindings resets it to
      // 0.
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
    // Only stores the reference: no flag is set and no rebind is requested, because
    // executeBindings reads nothing from the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the base was built with a local field count of 0, so no observable
    // field is tracked.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // getBinding returns null until the stub is inflated into a layout that has a binding, and the
    // pass is skipped while that holds.
    ViewDataBinding stubBinding = vsEmptyBookmark.getBinding();
    if (stubBinding != null) {
      executeBindingsOn(stubBinding);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
