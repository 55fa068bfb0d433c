/*
 * Concrete binding for fragment_settings. A static table gives each of twelve view ids a slot in a
 * 13-slot array, and mapBindings fills that array from the inflated tree. The private constructor
 * then casts each slot into the matching typed field of the parent. Dirty flags only record
 * whether a rebind is pending: invalidateAll sets a bit and schedules a rebind, and
 * executeBindings clears the flags without writing to any view. The view model is stored for
 * callers but never read here, and observable field changes are ignored.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, and each id maps to the slot the private constructor
        // reads. For example, R.id.dark_model maps to 9, and bindings[9] becomes the darkModel
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R.id.settings_download, 2);
        sViewsWithIds.put(R.id.settings_item_legal, 3);
        sViewsWithIds.put(R.id.settings_ad_block, 4);
        sViewsWithIds.put(R.id.settings_privacy_security, 5);
        sViewsWithIds.put(R.id.settings_detect_manager, 6);
        sViewsWithIds.put(R.id.setting_cookie, 7);
        sViewsWithIds.put(R.id.setting_javascript, 8);
        sViewsWithIds.put(R.id.dark_model, 9);
        sViewsWithIds.put(R.id.settings_item_language, 10);
        sViewsWithIds.put(R.id.settings_item_source_preferences, 11);
        sViewsWithIds.put(R.id.settings_item_about, 12);
    }

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root at 0 plus the twelve ids in sViewsWithIds, so every index in the
        // table fits inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // the LinearLayout root in slot 0 comes first and darkModel in slot 9 comes second. The
        // local field count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[9]
            , (TextView) bindings[1]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[7]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[8]
            , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[4]
            , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[6]
            , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[2]
            , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[12]
            , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[10]
            , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[3]
            , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[11]
            , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[5]
            );
        // Clears the tag that mapBindings read on the root before setRootTag links this binding to
        // the root view.
        this.csSettings.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits, including the all-ones
                // initial value, with the single bit this class uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves the model untouched. A value of the wrong type
        // for id 2 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 2 is the binding id of the viewmodel variable
        if (2 == variableId) {
            setViewmodel((com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
