/*
 * Binds layout_browse_navigator by collecting its views into an array indexed by sViewsWithIds and
 * passing them to the abstract binding's constructor. It tracks a dirty-flag word under its own
 * lock. executeBindings only clears those flags and setViewModel only stores the model, so nothing
 * here updates a view from the view model.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.portal.browse.R;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.common.view.IconButton;
import com.ralsadex.browser.portal.home.view.component.SearchField;
import com.ralsadex.uicompat.TCLListSwitch;

public class LayoutBrowseNavigatorBindingImpl extends LayoutBrowseNavigatorBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view IDs and values are slots in the bindings array. Slot 0 is kept for the root, so
   * slots 1 to 14 hold the 14 views listed.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_btn, 1);
    sViewsWithIds.put(R.id.ll_button, 2);
    sViewsWithIds.put(R.id.home_button, 3);
    sViewsWithIds.put(R.id.pre_btn, 4);
    sViewsWithIds.put(R.id.next_btn, 5);
    sViewsWithIds.put(R.id.refresh_btn, 6);
    sViewsWithIds.put(R.id.favorite_btn, 7);
    sViewsWithIds.put(R.id.history_btn, 8);
    sViewsWithIds.put(R.id.scale_btn, 9);
    sViewsWithIds.put(R.id.search_button, 10);
    sViewsWithIds.put(R.id.layout_scale, 11);
    sViewsWithIds.put(R.id.portal_browse_img_function_scale_left, 12);
    sViewsWithIds.put(R.id.scale_switch, 13);
    sViewsWithIds.put(R.id.portal_browse_img_function_scale_right, 14);
  }

  private final ConstraintLayout rootView;

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public LayoutBrowseNavigatorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private LayoutBrowseNavigatorBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (IconButton) bindings[7],
        (IconButton) bindings[8],
        (IconButton) bindings[3],
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[2],
        (IconButton) bindings[5],
        (ImageView) bindings[12],
        (ImageView) bindings[14],
        (IconButton) bindings[4],
        (IconButton) bindings[6],
        (IconButton) bindings[9],
        (TCLListSwitch) bindings[13],
        (SearchField) bindings[10]);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value makes hasPendingBindings report true until executeBindings resets the
      // flags to 0.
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
    // Variable ID 1 is the only one accepted. Its value is cast to BrowserViewModel, so an object
    // of another type throws ClassCastException, and any other ID returns false.
    if (1 == variableId) {
      setViewModel((BrowserViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BrowserViewModel ViewModel) {
    // Storing the model sets no dirty bit and requests no rebind, so assigning a model changes
    // nothing in the views.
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
