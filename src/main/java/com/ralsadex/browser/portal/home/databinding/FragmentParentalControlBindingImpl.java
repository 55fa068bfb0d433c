/*
 * Concrete binding for fragment_parental_control. The public constructor has mapBindings collect a
 * five-slot array, with the root LinearLayout at slot 0 and the title and three switch rows at
 * slots 1 to 4. These slots are handed to the parent constructor in its parameter order. The view
 * model is only stored and no field is observed, so every rebind does nothing beyond clearing the
 * dirty flag.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentParentalControlBindingImpl extends FragmentParentalControlBinding {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Sets the slot per view id; setting_pin_lock maps to 2, which is why settingPinLock is read
   * from bindings[2].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.privacy_security_title, 1);
    sViewsWithIds.put(R.id.setting_pin_lock, 2);
    sViewsWithIds.put(R.id.setting_approved_sites, 3);
    sViewsWithIds.put(R.id.setting_blocked_sites, 4);
  }
  private final LinearLayout mboundView0;

  public FragmentParentalControlBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: the root plus the four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private FragmentParentalControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order differs from slot order: slots 3 and 4 go to approved and blocked sites, and
    // slot 2 comes last as the PIN lock row.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[3]
      , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[4]
      , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding there.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Makes hasPendingBindings true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks the binding dirty; here it overwrites the all-ones initial
        // value.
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
    // Variable id 2 is the only one handled and must be a SettingsViewModel or the cast throws;
    // other ids return false.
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
    // Storing the model marks nothing dirty and requests no rebind.
    this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no cases because no observable field is registered, so the result is always false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing under the lock ends the pending state that hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
