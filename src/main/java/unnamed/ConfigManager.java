/*
 * Wraps one SharedPreferences file per name, with typed reads that fall back to fixed defaults and
 * one-line writes. Every static factory builds a new wrapper, but Android hands back the same
 * SharedPreferences for a name within a process, so wrappers of one file see each other's writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * A named SharedPreferences file (MODE_PRIVATE). Missing keys read as "", false and 0; writes are
 * applied at once in memory and saved in the background.
 */
public final class ConfigManager {
    public final SharedPreferences preferences;
    /** The same preferences, under the name some callers use. */
    public final SharedPreferences prefs;

    public ConfigManager(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.prefs = preferences;
    }

    public static ConfigManager get(Context context, String name) {
        return new ConfigManager(context, name);
    }

    public static ConfigManager getInstance(Context context, String name) {
        return new ConfigManager(context, name);
    }

    /** The file named {@code name} in the application context. */
    public static ConfigManager get(String name) {
        return new ConfigManager(GlobalContext.getAppContext(), name);
    }

    public static ConfigManager getInstance(String name) {
        return get(name);
    }

    /** The "config" file, where the remote settings are kept. */
    public static ConfigManager getInstance() {
        return get("config");
    }

    /** The stored scan configuration, or null when none was received. */
    public String getScanConfig() {
        // Unlike getString, the default here is null, so a missing scan configuration can be told
        // apart from an empty one.
        return preferences.getString("scanConfig", null);
    }

    public static ConfigManager of(String name) {
        return get(name);
    }

    public static ConfigManager getPrefs(String name) {
        return get(name);
    }

    public String getString(String key) {
        // A stored empty string and a missing key both read as "". A key holding a value of
        // another type throws ClassCastException.
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        // Each put opens its own editor, so several puts are separate writes; apply does not
        // report a failed save.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Value first, then key, as the callers pass them. */
    public void putInt(int value, String key) {
        // For example putInt(5, "count") stores count = 5.
        preferences.edit().putInt(key, value).apply();
    }
}
