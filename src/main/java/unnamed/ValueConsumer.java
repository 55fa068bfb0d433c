/*
 * Two hooks a settings loader calls: one maps a time value, and the other turns fetched JSON into
 * CachedSettings with a handler.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The settings source of the crash/session reporting: DataHub gives it the time adjustment (none)
 * and builds the cached settings from the fetched JSON.
 */
public interface ValueConsumer {
    long adjustTime(long time);

    CachedSettings parseSettings(FlexibleCallbackHandler handler, JSONObject json);
}
