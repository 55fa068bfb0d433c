/*
 * Concrete binding for fragment_privacy_security. mapBindings fills an eight-slot array with the
 * root LinearLayout at slot 0 and the title and six switch rows at slots 1 to 7, as given by
 * sViewsWithIds. The private constructor passes those slots to the parent fields in parameter
 * order. The view model is stored without being observed, so executeBindings only resets the dirty
 * flag.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentPrivacySecurityBindingImpl extends FragmentPrivacySecurityBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot; setting_block_third_cookies maps to 6, so the constructor reads
   * settingBlockThirdCookies from bindings[6].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.privacy_security_title, 1);
    sViewsWithIds.put(R.id.setting_parental_control, 2);
    sViewsWithIds.put(R.id.setting_sensitive_content, 3);
    sViewsWithIds.put(R.id.setting_personalized_recommend, 4);
    sViewsWithIds.put(R.id.setting_most_visited, 5);
    sViewsWithIds.put(R.id.setting_block_third_cookies, 6);
    sViewsWithIds.put(R.id.setting_trend_search, 7);
  }
  private final LinearLayout mboundView0;

  public FragmentPrivacySecurityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eight slots: one for the root plus the seven ids above, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private FragmentPrivacySecurityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order to match the parameter list: 6, 5, 2, 4, 3 and 7 feed the six
    // switch rows in turn after the title in slot 1.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[6]
      , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[5]
      , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[2]
      , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[4]
      , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[3]
      , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[7]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the tag from the root so that setRootTag can put this binding there instead.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Leaves the binding dirty, so a first pass is still pending after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constant only needs to be nonzero; it replaces the all-ones field value while the
        // constructor runs.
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
    // Accepts only id 2 and casts it to SettingsViewModel; any other id returns false and stores
    // nothing.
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
    // Assignment only: no dirty bit is set and no rebind is requested.
    this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because the binding registers no observed fields.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until invalidateAll sets a flag again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
