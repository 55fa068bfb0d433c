/*
 * Concrete binding for the entrance layout. mapBindings walks the inflated tree into four slots,
 * with the root in slot 0 and three id-matched views after it, and the constructor hands them to
 * the parent's fields. A dirty-flag word tracks pending work. Only variable id 1 is accepted, and
 * executeBindings only clears the flags.
 */
package com.ralsadex.iptv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvEntranceViewModel;

import androidx.databinding.DataBindingComponent;

public class ActivityIptvEntranceBindingImpl extends ActivityIptvEntranceBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots. For example, R.id.tb_add_iptv maps to 2, so
    // bindings[2] becomes tbAddIptv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.portal_home_view_tv_title, 1);
    sViewsWithIds.put(R.id.tb_add_iptv, 2);
    sViewsWithIds.put(R.id.tb_wathc_iptv, 3);
  }

  public ActivityIptvEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots hold the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityIptvEntranceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ralsadex.uicompat.TCLTextView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        );
    // Clears the root's plain tag before setRootTag records this binding on it.
    this.bookMark.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, turning the all-bits-set flags into 0x2 and
    // requesting a rebind.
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
      setViewModel((com.ralsadex.browser.iptv.activity.viewmodel.IptvEntranceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable IptvEntranceViewModel ViewModel) {
    // Only stores the field. Nothing is marked dirty and no rebind is requested.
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
