/*
 * Holds one process-wide instance around the MutableLiveData from MainDispatcher.getRefreshEvent.
 * Observers get it read-only through getEvents, and writes go only through notifyChanged.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The home page's refresh events, one bus for the process: 0 reloads the page, 1 rebuilds the
 * most-visited row from history, 2 shows the most-visited row again after its rows changed (the
 * setting was toggled, a site was added or removed, the adult filter saved the rebuilt rows).
 */
public final class SettingsChangeNotifier {
    private static final SettingsChangeNotifier INSTANCE = new SettingsChangeNotifier();

    private final MutableLiveData<Integer> events = MainDispatcher.getRefreshEvent();

    public static SettingsChangeNotifier getInstance() {
        return INSTANCE;
    }

    /** What the home page observes. */
    public LiveData<Integer> getEvents() {
        return events;
    }

    /** Posts the event from any thread; the home page sees it on the main thread. */
    public void notifyChanged(int event) {
        // postValue keeps only the latest value until the main thread runs, so two events posted
        // close together can reach the observer as just the second one.
        events.postValue(event);
    }
}
