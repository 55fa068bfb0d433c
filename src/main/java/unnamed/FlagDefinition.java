package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * One flag of the ads SDK's flag store (FlagConfigStore.getFlagValue): where it is read from (type
 * 1 the JSON configuration, 2 the bundle, else the preferences), its key and its default. Written
 * from its caller; the name FlagRequest, which that caller used, is the list layout helper's.
 */
public abstract class FlagDefinition {
    public final int type;
    public final Object key;
    public final Object defaultValue;

    protected FlagDefinition(int type, String key, Object defaultValue) {
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromJson(JSONObject json);

    public abstract Object readFromPreferences(SharedPreferences prefs);
}
