/*
 * Concrete binding for fragment_leagl_info. The public constructor has mapBindings walk the
 * inflated tree into an eight-slot array: slot 0 is the root and slots 1 to 7 come from
 * sViewsWithIds. The private constructor hands those slots to the parent's fields. The
 * SettingsViewModel is only stored and no field is observed, so executeBindings just clears the
 * dirty flag and a rebind changes no views.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentLeaglInfoBindingImpl extends FragmentLeaglInfoBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; settings_ad_privacy maps to 4, so the
   * constructor reads settingsAdPrivacy from bindings[4].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.portal_home_recycle_view_tv_title, 1);
    sViewsWithIds.put(R.id.settings_terms, 2);
    sViewsWithIds.put(R.id.settings_global_privacy, 3);
    sViewsWithIds.put(R.id.settings_ad_privacy, 4);
    sViewsWithIds.put(R.id.settings_not_sell, 5);
    sViewsWithIds.put(R.id.settings_ad_tracking, 6);
    sViewsWithIds.put(R.id.settings_experience_improvement, 7);
  }

  public FragmentLeaglInfoBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eight slots are one for the root plus the seven ids above; the null argument means there are
    // no included layouts, matching sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private FragmentLeaglInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in parameter order, not slot order: slot 4 becomes settingsAdPrivacy and
    // slot 2 becomes settingsTerms, so a change to the id table must be matched in this list.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[0]
      , (TextView) bindings[1]
      , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[4]
      , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[6]
      , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[7]
      , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[3]
      , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[5]
      , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[2]
      );
    // Clears the tag the root carried from the layout before setRootTag stores this binding on the
    // same view.
    this.csSettings.setTag(null);

    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks the binding dirty; called from the constructor, this replaces
        // the all-ones starting value.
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
    // Only variable id 2 is handled; any other id returns false, and a value of another type fails
    // the cast with ClassCastException.
    if (2 == variableId) {
      setViewmodel((com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewmodel(com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel Viewmodel) {
    // Stores the model without touching mDirtyFlags or requesting a rebind.
    this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because no local field is observed, so every change report returns
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared under the same lock that invalidateAll uses, so hasPendingBindings sees either the
      // dirty value or zero.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
