/*
 * Collects listeners and calls each one when onLoaded runs. Add, clear and notify all lock on the
 * class object, a lock shared by every instance. Null listeners and ones already present by equals
 * are ignored, and callbacks run while that lock is held.
 */
package com.ralsadex.ff.component.overseabasebusiness;

import java.util.ArrayList;
import java.util.List;

public class ConfigInitObserver {

    public interface Observer {
        void onComplete();
    }

    List<Observer> mObservers = new ArrayList<>();

    public void addObserver(Observer observer) {
        if (observer != null) {
            synchronized (ConfigInitObserver.class) {
                if (!mObservers.contains(observer))
                    mObservers.add(observer);
            }
        }
    }

    public void clear() {
        synchronized (ConfigInitObserver.class) {
            mObservers.clear();
        }
    }

    public void onLoaded() {
        synchronized (ConfigInitObserver.class) {
            for (Observer ob : mObservers) {
                ob.onComplete();
            }
        }
    }
}
