/*
 * Static device checks; most read the application context from GlobalContext, and the rest use the
 * Context passed in. Memory comes from ActivityManager.MemoryInfo and form factor from the
 * configuration's widths in dp. The TV kind comes from the UI mode and package-manager system
 * features, and voice support from SpeechRecognizer.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.speech.SpeechRecognizer;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * Device facts: memory size and what kind of TV the app runs on.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Total RAM in the unit asked for: "KB", "MB" or "GB" (any other unit gives bytes).
     */
    public static double getTotalMemory(String unit) {
        ActivityManager activityManager = (ActivityManager) GlobalContext.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Kept as a double so the divisions below keep fractions; for example, 3,221,225,472 bytes
        // gives 3072.0 for "MB" and 3.0 for "GB". The unit match is case-sensitive, so "mb"
        // returns bytes.
        double total = memoryInfo.totalMem;
        if ("KB".equals(unit)) {
            return total / 1024;
        } else if ("MB".equals(unit)) {
            return total / (1024 * 1024);
        } else if ("GB".equals(unit)) {
            return total / (1024 * 1024 * 1024);
        }
        return total;
    }

    /**
     * The system runs in television UI mode.
     */
    /** Whether the screen is a tablet's (smallest width at least 600 dp). */
    public static boolean isTablet(Context context) {
        // A smallest width of exactly 600 counts as a tablet, and the smallest width does not
        // change when the device rotates.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * True only when the current UI mode type is television; a missing UiModeManager answers
     * false.
     */
    public static boolean isTvMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * A television that is not an Android TV device: the system runs in television mode without
     * the leanback feature.
     */
    public static boolean isTvDevice(Context context) {
        // For example, television mode without leanback gives true, while an Android TV device,
        // which has leanback, gives false.
        return isTvMode(context) && !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * The device type reported for a television that isTvDevice finds not to be an Android TV.
     */
    public static String getTvType() {
        return "TV";
    }

    /**
     * The screen is narrow: a compact width (under 600 dp), as on a phone held upright.
     */
    public static boolean isNarrowDevice() {
        // Uses the current width, so a phone turned sideways can stop counting as narrow.
        return GlobalContext.getAppContext().getResources().getConfiguration().screenWidthDp < 600;
    }

    /**
     * A Google TV device: it has the Google TV experience feature (the one MiddleWareApiImpl reports
     * as "GTV").
     */
    public static boolean isGoogleTv(Context context) {
        return context.getPackageManager().hasSystemFeature("com.google.android.feature.AMATI_EXPERIENCE");
    }

    /**
     * Voice input can't be offered: no speech recognition service is installed.
     */
    public static boolean isVoiceDisabled() {
        return !SpeechRecognizer.isRecognitionAvailable(GlobalContext.getAppContext());
    }
}
