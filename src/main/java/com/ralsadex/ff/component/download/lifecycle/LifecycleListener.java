/*
 * Callbacks for the start, stop and destroy of an owning lifecycle.
 */
package com.ralsadex.ff.component.download.lifecycle;

public interface LifecycleListener {
    void onDestroy();

    void onStart() ;

    void onStop() ;
}
