/*
 * Concrete binding for the IPTV content layout. A static table gives each view id a slot in the
 * array that mapBindings fills, and the private constructor passes the slots to the base fields.
 * One lock-guarded dirty-flag word marks a pending pass: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it. This layout has no stub or bound expression, so a
 * binding pass changes no view.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentIptvContentBindingImpl extends FragmentIptvContentBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the six ids take slots 1 to 6 and mapBindings is told 7 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.btn_bookmark, 2);
    sViewsWithIds.put(R.id.btn_search, 3);
    sViewsWithIds.put(R.id.gridview_type, 4);
    sViewsWithIds.put(R.id.gridview_category, 5);
    sViewsWithIds.put(R.id.gridview_stream, 6);
  }
  // views
  private final RelativeLayout mboundView0;

  public FragmentIptvContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentIptvContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order. For example, btnBookmark
    // comes first but takes bindings[2], because btn_bookmark maps to 2 while text_title maps to
    // 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.leanback.widget.HorizontalGridView) bindings[5]
        , (androidx.leanback.widget.VerticalGridView) bindings[6]
        , (androidx.leanback.widget.HorizontalGridView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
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
    // Only stores the reference; no flag or rebind follows, since executeBindings reads nothing
    // from it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because 0 local fields were given to the base, so nothing is observed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass here, because no view value depends on the view
      // model.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
