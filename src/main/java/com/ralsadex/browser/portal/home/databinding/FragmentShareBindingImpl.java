/*
 * Concrete binding for fragment_share. Twelve view ids are mapped to slots 1 to 12 of a 13-slot
 * array, mapBindings fills the slots from the inflated tree, and the private constructor casts
 * each slot into the parent's typed fields. A single dirty bit marks a pending rebind:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without writing to
 * any view. The ShareCodeViewModel is kept but never read, and observable field changes are
 * ignored.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import androidx.databinding.DataBindingComponent;

public class FragmentShareBindingImpl extends FragmentShareBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root ScrollView. For example, R.id.option_bookmark maps to 9, and
        // bindings[9] becomes the optionBookmark argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_edit, 1);
        sViewsWithIds.put(R.id.et_share_code, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.edit_tip, 4);
        sViewsWithIds.put(R.id.share_options_part, 5);
        sViewsWithIds.put(R.id.option_subscription, 6);
        sViewsWithIds.put(R.id.option_playback_domain, 7);
        sViewsWithIds.put(R.id.option_recommend, 8);
        sViewsWithIds.put(R.id.option_bookmark, 9);
        sViewsWithIds.put(R.id.option_download, 10);
        sViewsWithIds.put(R.id.option_iptv, 11);
        sViewsWithIds.put(R.id.option_settings, 12);
    }

    public FragmentShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve mapped ids, so the highest index, 12, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so btnShare, in slot 3,
        // is passed first. The local field count is 0 because nothing observable is watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (com.ralsadex.uicompat.TCLEditText) bindings[2]
            , (com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout) bindings[1]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[9]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[10]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[11]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[7]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[8]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[12]
            , (com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView) bindings[6]
            , (ScrollView) bindings[0]
            , (TextView) bindings[5]
            );
        // Clears the tag read on the root during mapping; setRootTag then links this binding to
        // the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the pending bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the one bit this class sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, the all-ones starting value included, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 returns false and leaves mViewModel as it was. A
        // non-ShareCodeViewModel value for id 1 throws ClassCastException.
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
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
