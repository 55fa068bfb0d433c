/*
 * Binds the portal settings layout by data binding. A static table maps each view id to a slot in
 * the array that mapBindings fills. The constructor casts those slots into public fields for the
 * settings rows. No binding expressions exist: executeBindings only clears the dirty flags.
 * setVariable accepts the settings view model id without storing the model. Because the
 * constructor ends in invalidateAll, a new binding always starts with pending work until the first
 * executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingNormalItemView;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;
import com.ralsadex.browser.portal.home.viewmodel.SettingsViewModel;

public final class PortalSettingsBinding extends ViewDataBinding {
    /**
     * Maps each layout view id to its index in the array from mapBindings. Slot 0 holds the root
     * LinearLayout, as the constructor's cast shows.
     */
    public static final SparseIntArray sViewsWithIds;
    public final SettingSwitchItemView darkModeItem;
    public final SettingSwitchItemView cookieItem;
    public final SettingSwitchItemView javascriptItem;
    public final SettingNormalItemView adBlockItem;
    public final SettingNormalItemView detectManagerItem;
    public final SettingNormalItemView downloadItem;
    public final SettingNormalItemView aboutItem;
    public final SettingNormalItemView languageItem;
    public final SettingNormalItemView legalItem;
    public final SettingNormalItemView sourcePreferencesItem;
    public final SettingNormalItemView privacySecurityItem;
    /**
     * Bits for pending rebinds, guarded by this object's monitor. A nonzero value makes
     * hasPendingBindings return true.
     */
    public long dirtyFlags;

    static {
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

    public PortalSettingsBinding(View view) {
        super(null, view, 0);
        // 13 is the slot count: the root plus the twelve ids in sViewsWithIds. An id mapped to 13
        // or higher would fall outside the array.
        Object[] bindings = mapBindings(null, view, 13, null, sViewsWithIds);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        SettingSwitchItemView darkModeView = (SettingSwitchItemView) bindings[9];
        TextView titleView = (TextView) bindings[1];
        SettingSwitchItemView cookieView = (SettingSwitchItemView) bindings[7];
        SettingSwitchItemView javascriptView = (SettingSwitchItemView) bindings[8];
        SettingNormalItemView adBlockView = (SettingNormalItemView) bindings[4];
        SettingNormalItemView detectManagerView = (SettingNormalItemView) bindings[6];
        SettingNormalItemView downloadView = (SettingNormalItemView) bindings[2];
        SettingNormalItemView aboutView = (SettingNormalItemView) bindings[12];
        SettingNormalItemView languageView = (SettingNormalItemView) bindings[10];
        SettingNormalItemView legalView = (SettingNormalItemView) bindings[3];
        SettingNormalItemView sourcePreferencesView = (SettingNormalItemView) bindings[11];
        SettingNormalItemView privacySecurityView = (SettingNormalItemView) bindings[5];
        this.darkModeItem = darkModeView;
        this.cookieItem = cookieView;
        this.javascriptItem = javascriptView;
        this.adBlockItem = adBlockView;
        this.detectManagerItem = detectManagerView;
        this.downloadItem = downloadView;
        this.aboutItem = aboutView;
        this.languageItem = languageView;
        this.legalItem = legalView;
        this.sourcePreferencesItem = sourcePreferencesView;
        this.privacySecurityItem = privacySecurityView;
        // Starts as -1 (every bit set), and invalidateAll then narrows it to 2.
        this.dirtyFlags = -1L;
        // Clearing the root's tag before setRootTag lets the data binding library find this
        // binding again from the view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings just marks everything clean.
            // After this, hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks bit 2 dirty. requestRebind then schedules executeBindings, which resets the
            // flags to 0.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 2 is the settings view model and returns true, meaning handled. Any other id
        // returns false, so the caller knows this binding did not take it.
        if (2 == variableId) {
            SettingsViewModel viewModel = (SettingsViewModel) variable;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
