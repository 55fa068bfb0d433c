/*
 * Answers flag lookups from one of three sources, chosen by the request's type: a Bundle, a JSON
 * object parsed from the "flag_configuration" preference, or the SharedPreferences themselves.
 * getFlagValue depends on initSignal being opened and on ready, initialized and prefs being set.
 * Before that, it waits, then throws or falls back to the request's default. Registering this
 * object as a preference listener keeps flagJson in step with that preference, because each change
 * to the key reparses it. The lock guards the initialization flags, but the flag reads themselves
 * run without it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.StrictMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlagConfigStore implements SharedPreferences.OnSharedPreferenceChangeListener {

    public Context context;
    public final Object lock;
    public final ConditionVariable initSignal;
    public volatile boolean initialized;
    public volatile boolean ready;
    public SharedPreferences prefs;
    public Bundle flagBundle;
    public JSONObject flagJson;

    public final Object getFlagValue(FlagDefinition request) {
        // Waits up to five seconds for initialization before checking that it was started at all
        if (!this.initSignal.block(5000)) {
            Object obj = this.lock;
            synchronized (obj) {
                // A timeout is fatal only when ready is still false. If ready is true, the lookup
                // goes on even though the signal never opened.
                if (!this.ready) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }
        // The check is repeated under the lock so that a concurrent initializer is seen. Until
        // prefs exist, every type answers with the default.
        if (!this.initialized || this.prefs == null) {
            synchronized (this.lock) {
                if (!this.initialized || this.prefs == null) {
                    return request.defaultValue;
                }
            }
        }
        int type = request.type;
        // Type 2 reads only from the bundle, and a null bundle gives the default.
        if (type == 2) {
            Bundle bundle = this.flagBundle;
            if (bundle == null) {
                return request.defaultValue;
            }
            return request.readFromBundle(bundle);
        } else if (type == 1 && this.flagJson.has((String) request.key)) {
            return request.readFromJson(this.flagJson);
        } else {
            // Reading preferences can touch disk, so disk access is allowed for this thread only
            // during the read. The finally block restores the caller's policy even if the read
            // throws.
            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build());
                Object value = request.readFromPreferences(this.prefs);
                return value;
            } finally {
                StrictMode.setThreadPolicy(oldPolicy);
            }
        }
    }

    /**
     * Does nothing while prefs is null. A missing key parses as "{}", which gives an empty object.
     */
    public final void reloadFlagConfiguration() {
        if (this.prefs != null) {
            try {
                StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
                String string = null;
                try {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build());
                    string = this.prefs.getString("flag_configuration", "{}");
                } finally {
                    StrictMode.setThreadPolicy(oldPolicy);
                }
                // flagJson is replaced only after a successful parse, so readers never see a
                // half-built object.
                this.flagJson = new JSONObject(string);
            } catch (JSONException e) {
                // invalid JSON keeps the previous configuration
            }
        }
    }

    public FlagConfigStore() {
        Object obj = new Object();
        this.lock = obj;
        this.initSignal = new ConditionVariable();
        this.initialized = false;
        this.ready = false;
        this.prefs = null;
        // Both start empty rather than null, so type 1 and type 2 lookups work before any reload.
        this.flagBundle = new Bundle();
        this.flagJson = new JSONObject();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String str) {
        // Changes to any other preference key are ignored.
        if ("flag_configuration".equals(str)) {
            reloadFlagConfiguration();
        }
    }
}
