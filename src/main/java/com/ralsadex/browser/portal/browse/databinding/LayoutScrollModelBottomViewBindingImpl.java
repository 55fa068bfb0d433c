/*
 * Binds layout_scroll_model_bottom_view by mapping its root to slot 0 and its five child views to
 * slots 1 to 5, then passing them to the abstract binding. Dirty flags work as in the navigator
 * binding. invalidateAll marks work as pending and executeBindings only clears it, so the view
 * model never drives the views.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.portal.browse.R;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.common.view.IconButton;
import com.ralsadex.uicompat.TCLRemoteTips;

public class LayoutScrollModelBottomViewBindingImpl extends LayoutScrollModelBottomViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_tips_quit, 1);
    sViewsWithIds.put(R.id.tv_tips_show, 2);
    sViewsWithIds.put(R.id.ll_page_move, 3);
    sViewsWithIds.put(R.id.portal_browse_btn_page_up, 4);
    sViewsWithIds.put(R.id.portal_browse_btn_page_down, 5);
  }

  private long mDirtyFlags = -1;

  public LayoutScrollModelBottomViewBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutScrollModelBottomViewBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (LinearLayout) bindings[3],
        (IconButton) bindings[5],
        (IconButton) bindings[4],
        (RelativeLayout) bindings[0],
        (TCLRemoteTips) bindings[1],
        (TCLRemoteTips) bindings[2]);
    // There is no separate rootView field here. The root's tag is cleared through
    // portalBrowseLayoutBottomTab, which holds slot 0.
    this.portalBrowseLayoutBottomTab.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable ID 1 is handled, and its value is cast to BrowserViewModel. Any other ID
    // returns false.
    if (1 == variableId) {
      setViewModel((BrowserViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BrowserViewModel ViewModel) {
    // Storing the model sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
