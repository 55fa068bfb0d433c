/*
 * Data binding for a settings screen with a title and six setting item views, each located by its
 * slot in the bound view array. The root and the title are looked up, but only the six items are
 * kept as fields. No view value is set from the bound variable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingNormalItemView;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;

public final class SettingsBinding extends ViewDataBinding {
    /**
     * Slot numbers for mapBindings: 0 is the root, 1 is the title, and 2 to 7 are the setting
     * items, giving 8 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SettingNormalItemView adPrivacyItem;
    public final SettingNormalItemView adTrackingItem;
    public final SettingNormalItemView experienceItem;
    public final SettingNormalItemView globalPrivacyItem;
    public final SettingNormalItemView notSellItem;
    public final SettingNormalItemView termsItem;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.portal_home_recycle_view_tv_title, 1);
        sViewsWithIds.put(R.id.settings_terms, 2);
        sViewsWithIds.put(R.id.settings_global_privacy, 3);
        sViewsWithIds.put(R.id.settings_ad_privacy, 4);
        sViewsWithIds.put(R.id.settings_not_sell, 5);
        sViewsWithIds.put(R.id.settings_ad_tracking, 6);
        sViewsWithIds.put(R.id.settings_experience_improvement, 7);
    }

    public SettingsBinding(View root) {
        super(null, root, 0);
        // The slots are read out of order, so each cast must match the view type mapped to that
        // slot above.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds);
        LinearLayout _Root = (LinearLayout) bindings[0];
        TextView _portalHomeRecycleViewTvTitle = (TextView) bindings[1];
        SettingNormalItemView _adPrivacyItem = (SettingNormalItemView) bindings[4];
        SettingNormalItemView _adTrackingItem = (SettingNormalItemView) bindings[6];
        SettingNormalItemView _experienceItem = (SettingNormalItemView) bindings[7];
        SettingNormalItemView _globalPrivacyItem = (SettingNormalItemView) bindings[3];
        SettingNormalItemView _notSellItem = (SettingNormalItemView) bindings[5];
        SettingNormalItemView _termsItem = (SettingNormalItemView) bindings[2];
        this.adPrivacyItem = _adPrivacyItem;
        this.adTrackingItem = _adTrackingItem;
        this.experienceItem = _experienceItem;
        this.globalPrivacyItem = _globalPrivacyItem;
        this.notSellItem = _notSellItem;
        this.termsItem = _termsItem;
        mDirtyFlags = -1L;
        // The root tag is cleared before setRootTag, and invalidateAll then requests the first
        // binding pass.
        _Root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings sets
            // the flags back to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 2 is accepted after a cast to the settings view model, which throws
        // ClassCastException for another type. The value is not kept.
        if (2 == variableId) {
            final SettingsViewModel variable2 = (SettingsViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole binding pass here; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
