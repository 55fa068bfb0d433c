/*
 * Concrete fragment_adl_block binding: it maps the layout's views into the base class fields and
 * keeps a dirty-flag word guarded by the instance lock. Only the view model variable is accepted,
 * and it is stored without being applied to any view, so executeBindings merely clears the flags.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentAdlBlockBindingImpl extends FragmentAdlBlockBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is left for the tagged root, so the
        // array needs 3 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R.id.settings_ad_block, 2);
    }

    public FragmentAdlBlockBindingImpl(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        // mapBindings walks root and fills a three-slot array: the root at 0,
        // portal_home_recycle_view_tv_title at 1 and settings_ad_block at 2, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAdlBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[2]
            );
        // Clears the binding tag on the root container once it has been captured.
        this.csSettings.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, replacing that with 0x2 and
        // asking for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is recognised; setVariable(2, model) stores it, while any other id
        // returns false and changes nothing.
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
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so a change never triggers work.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all pending flags; no view is written because nothing depends on the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
