/*
 * One lazily built instance sends analytics events to Firebase, gated by a consent flag read once
 * when it is built. getInstance builds it on first call, which also fetches the FirebaseAnalytics
 * object for the application context. logEvent passes through to logEventWithParams, and both
 * check the flag, so with reporting off nothing is sent.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics: events go to Firebase Analytics when the user has left usage reporting on
 * (the consent screen's opt-in, "recommend"/"fire_base_report_event").
 */
public final class FirebaseAnalyticsHelper {
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance. Without it, another thread could see the reference before the constructor has set
     * enabled.
     */
    public static volatile FirebaseAnalyticsHelper instance = null;
    public static FirebaseAnalytics analytics = null;

    /**
     * Fixed for the life of the single instance, so it keeps the preference value seen on the
     * first getInstance call.
     */
    public final boolean enabled;

    /**
     * Reads the on/off flag once. A later change to the preference therefore has no effect on an
     * existing instance.
     */
    private FirebaseAnalyticsHelper() {
        // analytics is static, so each construction replaces it for every instance.
        // logEventWithParams uses whichever value was assigned last.
        analytics = FirebaseAnalytics.getInstance(AppGlobals.getApplication().getApplicationContext());
        // Only the exact, case-sensitive value "off" disables reporting. A missing value or any
        // other text leaves it on.
        this.enabled = !"off".equals(ConfigManager.get(AppGlobals.getApplication(), "recommend").getString("fire_base_report_event"));
    }

    /**
     * The unlocked first check keeps the common path free of locking. The second check inside the
     * lock stops two threads that both saw null from building two instances.
     */
    public static FirebaseAnalyticsHelper getInstance() {
        if (instance == null) {
            synchronized (FirebaseAnalyticsHelper.class) {
                if (instance == null) {
                    instance = new FirebaseAnalyticsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the event with no parameters; logEventWithParams then turns the null into an empty
     * Bundle.
     */
    public final void logEvent(String name) {
        // If reporting was off at construction, the event is dropped.
        if (enabled) {
            logEventWithParams(name, null);
        }
    }

    /**
     * Repeats the enabled check, so calling this directly cannot get past the consent flag that
     * logEvent applies.
     */
    public final void logEventWithParams(String str, Bundle params) {
        if (enabled) {
            // A null params becomes an empty Bundle, so the event is still sent, just without
            // parameters.
            Bundle bundle = params == null ? new Bundle() : params;
            analytics.logEvent(str, bundle);
        }
    }
}
