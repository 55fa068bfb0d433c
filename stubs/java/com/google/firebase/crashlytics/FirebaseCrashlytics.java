package com.google.firebase.crashlytics;

/**
 * Stand-in for the Firebase Crashlytics client (com.google.firebase.crashlytics), which no registry
 * this build uses serves: one instance per process that keeps the collection switch; it records and
 * sends no reports, so there are never unsent reports to drop.
 */
public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled = true;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * The switch is kept in memory only here, while Crashlytics keeps this setting across app
     * launches.
     */
    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void deleteUnsentReports() {
    }
}
