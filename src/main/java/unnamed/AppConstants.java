/*
 * Holds only the two string constants and cannot be instantiated; every reader and writer must use
 * the same file name and key.
 */
package unnamed;

/**
 * Where the web pages' dark-mode choice is kept: the preferences file and its boolean key.
 */
public final class AppConstants {
    public static final String DARK_MODE_FILE_NAME = "dark_mode";
    public static final String DARK_MODE_SETTING = "dark_mode_switch";

    private AppConstants() {
    }
}
