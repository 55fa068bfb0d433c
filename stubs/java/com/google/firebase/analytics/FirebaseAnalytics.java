package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Firebase Analytics client (com.google.firebase.analytics), which no registry
 * this build uses serves: one instance per process; each logged event (name and a copy of its
 * parameters) is logged and kept in memory, in order, instead of being uploaded.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** A logged event: its name and parameters (null when none were given). */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Names and parameters go unchecked here, while Firebase drops an event whose name breaks its
     * naming rules.
     */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        synchronized (events) {
            events.add(new Event(name, copy));
        }
        Log.i("FirebaseAnalytics", "event " + name + (copy == null ? "" : " " + copy));
    }

    /** The events logged so far, oldest first. */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
