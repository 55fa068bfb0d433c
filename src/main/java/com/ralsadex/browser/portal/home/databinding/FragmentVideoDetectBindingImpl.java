/*
 * Concrete binding for the video-detect layout, with no stored variables and no view updates.
 * mapBindings fills four slots from the static ID table. Slot 0, the LinearLayout root, becomes
 * the csSettings field instead of a separate root field. invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings only clears that flag.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentVideoDetectBindingImpl extends FragmentVideoDetectBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;

        // The root takes slot 0, so these IDs take slots 1 to 3, which is why mapBindings is asked
        // for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R.id.setting_detect_control, 2);
        sViewsWithIds.put(R.id.settings_detect_list, 3);
    }

    private FragmentVideoDetectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is cast to LinearLayout, so a root of another type would make this cast throw.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[2]
            , (com.ralsadex.browser.portal.home.view.component.SettingNormalItemView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        // Goes through csSettings because the root has no field of its own here.
        this.csSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentVideoDetectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero bit keeps hasPendingBindings true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
