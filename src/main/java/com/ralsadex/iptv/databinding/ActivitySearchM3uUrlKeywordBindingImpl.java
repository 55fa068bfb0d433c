/*
 * Concrete binding for activity_search_m3u_url_keyword. The public constructor runs mapBindings
 * over the view tree into a seven-slot array, hands slots 1 to 6 to the abstract parent, and keeps
 * slot 0 as a private root reference. After that it marks itself dirty and requests a rebind.
 * executeBindings only resets the dirty flag, because this layout has no bound expressions or
 * stubs.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchM3uUrlKeywordBindingImpl extends ActivitySearchM3uUrlKeywordBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes cast in the private constructor. For example,
    // portal_btn_search is slot 4, which becomes portalBtnSearch.
    sViewsWithIds.put(R.id.rv_search, 1);
    sViewsWithIds.put(R.id.portal_layout_edit, 2);
    sViewsWithIds.put(R.id.searchField, 3);
    sViewsWithIds.put(R.id.portal_btn_search, 4);
    sViewsWithIds.put(R.id.vg_search_list, 5);
    sViewsWithIds.put(R.id.ev_no_data, 6);
  }
  /**
   * The root RelativeLayout comes from slot 0. The parent class does not expose it as a field, so
   * this class keeps its own reference.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivitySearchM3uUrlKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 7 is the root plus the six ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivitySearchM3uUrlKeywordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ralsadex.uicompat.TCLExceptionView) bindings[6]
        , (com.ralsadex.common.view.IconButton) bindings[4]
        , (com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.ralsadex.uicompat.TCLEditText) bindings[3]
        , (androidx.leanback.widget.VerticalGridView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the layout tag that was used to find the root; setRootTag then puts this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value keeps hasPendingBindings true until the next executeBindings.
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
      setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel ViewModel) {
    // Stores the reference only. Nothing is marked dirty and no rebind is requested, since
    // executeBindings does not read the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is the whole pass: with no expressions or child bindings,
      // hasPendingBindings becomes false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
