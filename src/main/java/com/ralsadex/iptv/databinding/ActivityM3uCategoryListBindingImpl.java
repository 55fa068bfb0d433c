/*
 * Concrete binding for the category-list layout. mapBindings walks the tree into six slots. Slots
 * 1 to 5 go to the parent's public fields, and the root in slot 0 is kept in a private field. A
 * dirty-flag word tracks pending work, only variable id 1 is accepted, and executeBindings only
 * clears the flags.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.M3uCategoryViewModel;

import androidx.databinding.DataBindingComponent;

public class ActivityM3uCategoryListBindingImpl extends ActivityM3uCategoryListBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots, and the parent constructor takes the slots in its
    // own argument order. For example, R.id.portal_iptv_h_gv_tabLayout maps to 4, so bindings[4]
    // is passed as the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.portal_iptv_tv_title, 1);
    sViewsWithIds.put(R.id.portal_iptv_rl_search, 2);
    sViewsWithIds.put(R.id.portal_iptv_rl_bookmark, 3);
    sViewsWithIds.put(R.id.portal_iptv_h_gv_tabLayout, 4);
    sViewsWithIds.put(R.id.portal_iptv_vgv, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityM3uCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityM3uCategoryListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.leanback.widget.HorizontalGridView) bindings[4]
        , (com.ralsadex.uicompat.TCLButton) bindings[3]
        , (com.ralsadex.uicompat.TCLButton) bindings[2]
        , (com.ralsadex.uicompat.TCLTextView) bindings[1]
        , (androidx.leanback.widget.VerticalGridView) bindings[5]
        );
    // The root LinearLayout comes from slot 0 and is held privately, since the parent has no field
    // for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the flags become 0x2 and a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
    if (1 == variableId) {
      // A value of the wrong type throws ClassCastException. Any other id returns false.
      setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.M3uCategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable M3uCategoryViewModel ViewModel) {
    // Stores the value only, with no flag change and no rebind.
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
