/*
 * Reads the locale list from the application's current configuration and returns its first entry.
 * When that list is empty, it falls back to the JVM's default locale.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.Locale;

/** The locale the application's resources are configured with (the first one), else the default. */
public final class LocaleProvider {
    private LocaleProvider() {
    }

    public static Locale getLocale() {
        Configuration configuration = AppGlobals.getApplication().getResources().getConfiguration();
        if (!configuration.getLocales().isEmpty()) {
            return configuration.getLocales().get(0);
        }
        return Locale.getDefault();
    }
}
