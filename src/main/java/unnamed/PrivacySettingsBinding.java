/*
 * Data binding for a privacy settings layout. The constructor finds the layout's views once and
 * keeps its seven switch rows as fields, using the static id table to place each view in an array
 * slot, with slot 0 as the root LinearLayout. Dirty flags are guarded by synchronizing on the
 * instance: invalidateAll marks them and requests a rebind, and executeBindings only clears them,
 * because no variable is pushed into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;

public final class PrivacySettingsBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 1, the title, is never
     * kept in a field.
     */
    public static final SparseIntArray sViewsWithIds;
    public final SettingSwitchItemView blockThirdCookiesSwitch;
    public final SettingSwitchItemView globalPrivacyControlSwitch;
    public final SettingSwitchItemView mostVisitedSwitch;
    public final SettingSwitchItemView parentalControlSwitch;
    public final SettingSwitchItemView personalizedRecommendSwitch;
    public final SettingSwitchItemView sensitiveContentSwitch;
    public final SettingSwitchItemView trendSearchSwitch;
    /**
     * Pending-change bits; nonzero makes hasPendingBindings true. Set to -1 here and to 2 by
     * invalidateAll.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.privacy_security_title, 1);
        sViewsWithIds.put(R.id.setting_parental_control, 2);
        sViewsWithIds.put(R.id.setting_sensitive_content, 3);
        sViewsWithIds.put(R.id.setting_personalized_recommend, 4);
        sViewsWithIds.put(R.id.setting_global_privacy_control, 5);
        sViewsWithIds.put(R.id.setting_most_visited, 6);
        sViewsWithIds.put(R.id.setting_block_third_cookies, 7);
        sViewsWithIds.put(R.id.setting_trend_search, 8);
    }

    public PrivacySettingsBinding(View view) {
        super(null, view, 0);
        // 9 is the slot count: the root at 0 plus the eight ids in sViewsWithIds.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds);
        SettingSwitchItemView settingSwitchItemView = (SettingSwitchItemView) mapBindings[7];
        this.blockThirdCookiesSwitch = settingSwitchItemView;
        SettingSwitchItemView settingSwitchItemView2 = (SettingSwitchItemView) mapBindings[5];
        this.globalPrivacyControlSwitch = settingSwitchItemView2;
        SettingSwitchItemView settingSwitchItemView3 = (SettingSwitchItemView) mapBindings[6];
        this.mostVisitedSwitch = settingSwitchItemView3;
        SettingSwitchItemView settingSwitchItemView4 = (SettingSwitchItemView) mapBindings[2];
        this.parentalControlSwitch = settingSwitchItemView4;
        SettingSwitchItemView settingSwitchItemView5 = (SettingSwitchItemView) mapBindings[4];
        this.personalizedRecommendSwitch = settingSwitchItemView5;
        SettingSwitchItemView settingSwitchItemView6 = (SettingSwitchItemView) mapBindings[3];
        this.sensitiveContentSwitch = settingSwitchItemView6;
        SettingSwitchItemView settingSwitchItemView7 = (SettingSwitchItemView) mapBindings[8];
        this.trendSearchSwitch = settingSwitchItemView7;
        this.mDirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so a first binding pass follows
        // construction.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No variable is applied to any view, so a pass only clears the pending flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 2 is accepted, cast to SettingsViewModel; a non-null value of another
        // type throws ClassCastException, and the value is neither stored nor marked dirty.
        if (2 != i) {
            return false;
        }
        SettingsViewModel settingsViewModel = (SettingsViewModel) obj;
        return true;
    }
}
