/*
 * Data binding for the privacy settings layout: a LinearLayout root, a title, and three switch
 * items for the PIN lock, approved sites and blocked sites. The only variable id it accepts is 2,
 * a SettingsViewModel. Binding only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;

public final class SettingsPrivacyBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final SettingSwitchItemView settingApprovedSites;
    public final SettingSwitchItemView settingBlockedSites;
    public final SettingSwitchItemView settingPinLock;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.privacy_security_title, 1);
        sparseIntArray.put(R.id.setting_pin_lock, 2);
        sparseIntArray.put(R.id.setting_approved_sites, 3);
        sparseIntArray.put(R.id.setting_blocked_sites, 4);
    }

    public SettingsPrivacyBinding(View view) {
        super(null, view, 0);
        // Five slots: the root plus the four mapped ids. The switch views come from slots 2, 3 and
        // 4 as the static map assigns them.
        Object[] mapBindings = mapBindings(null, view, 5, null, sViewsWithIds);
        TextView titleView = (TextView) mapBindings[1];
        SettingSwitchItemView approvedSitesView = (SettingSwitchItemView) mapBindings[3];
        this.settingApprovedSites = approvedSitesView;
        SettingSwitchItemView blockedSitesView = (SettingSwitchItemView) mapBindings[4];
        this.settingBlockedSites = blockedSitesView;
        SettingSwitchItemView pinLockView = (SettingSwitchItemView) mapBindings[2];
        this.settingPinLock = pinLockView;
        // -1 marks every flag dirty until invalidateAll narrows the flag to 2.
        this.mDirtyFlags = -1;
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings checks for any nonzero value, so setting 2 is enough to report
            // pending work.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any id other than 2 returns false, telling the caller the variable was not taken here.
        if (2 != i) {
            return false;
        }
        // Throws ClassCastException if the value is not a SettingsViewModel; otherwise it is
        // accepted and not stored.
        SettingsViewModel viewModel = (SettingsViewModel) obj;
        return true;
    }
}
