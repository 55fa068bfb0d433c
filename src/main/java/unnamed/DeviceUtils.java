package unnamed;

import android.provider.Settings;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * Device facts the system settings hold.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * The score the system settings give this device for a region ("region_score_" + the region
     * code). A device without that setting throws Settings.SettingNotFoundException.
     */
    public static double getRegionScore(String region) throws Settings.SettingNotFoundException {
        return Settings.Global.getFloat(GlobalContext.getAppContext().getContentResolver(), "region_score_" + region);
    }
}
