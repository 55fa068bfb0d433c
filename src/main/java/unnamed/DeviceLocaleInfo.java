/*
 * Reads the device's current UTC offset and locale once, during initialization, and caches them.
 * The getters return the cached values after checkInitialized. The offset adds the zone and
 * daylight-saving parts, and the locale becomes a lowercase "language-country" tag.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class DeviceLocaleInfo extends InitializableComponent {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean doInitialize() {
        long rawOffset;
        long offsetMinutes;
        Calendar calendar = Calendar.getInstance();
        rawOffset = calendar.get(Calendar.ZONE_OFFSET);
        offsetMinutes = rawOffset;
        rawOffset = calendar.get(Calendar.DST_OFFSET);
        // milliseconds to minutes
        this.offsetMinutes = (rawOffset + offsetMinutes) / 60000;
        Locale def = Locale.getDefault();
        String language = def.getLanguage();
        Locale locale = Locale.ENGLISH;
        // Locale.ENGLISH keeps lowercasing free of locale-specific case rules. "en" and "US"
        // become "en-us", and an empty country gives "en-".
        language = language.toLowerCase(locale);
        String lowerCase = def.getCountry().toLowerCase(locale);
        this.localeTag = StringBuilders.appendAll(new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(lowerCase).length()), language, "-", lowerCase);
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }

    public DeviceLocaleInfo(ChunkErrorHandler chunkErrorHandler) {
        super(chunkErrorHandler);
    }
}
