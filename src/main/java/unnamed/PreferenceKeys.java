/*
 * Holds preference key names as constants.
 */
package unnamed;

/**
 * Keys of values kept in the app's preferences.
 */
public final class PreferenceKeys {
    /**
     * In the "country" preferences: the floating ad's switch config as JSON (SuspensionAdSwitch),
     * read by PelreVioAdManager.init.
     */
    public static final String SUSPENSION_AD_KEY = "suspension_ad_switch";

    /**
     * Only constants live here, so the class is never instantiated.
     */
    private PreferenceKeys() {
    }
}
