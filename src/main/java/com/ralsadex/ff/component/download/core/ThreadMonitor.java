package com.ralsadex.ff.component.download.core;

/**
 * @Description: Observer for monitoring task death
 *
 */
public interface ThreadMonitor<T> {
    /**
     * Called with the item whose task has stopped.
     */
    void onStop(T t);
}
