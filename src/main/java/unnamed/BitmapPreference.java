/*
 * Two bitmap format preferences, with PREFER_ARGB_8888 as the default.
 */
package unnamed;

public enum BitmapPreference {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final BitmapPreference DEFAULT_BITMAP_PREFERENCE = PREFER_ARGB_8888;
}
