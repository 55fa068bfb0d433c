/*
 * Cleans up a detector bound to a RecyclerView when a lifecycle owner is destroyed: it empties the
 * detector's trackedViews, takes the detector's scroll listener off the RecyclerView, and then
 * unregisters itself from that owner's lifecycle.
 */
package com.ralsadex.browser.portal.home.ima;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import b.t.n;

public class PlayStatusDetector$2 implements LifecycleEventObserver {
    public final PlayStatusDetector outer;
    public final RecyclerView recyclerView;
    public final LifecycleOwner owner;

    public PlayStatusDetector$2(PlayStatusDetector detector, RecyclerView recyclerView, LifecycleOwner lifecycleOwner) {
        this.outer = detector;
        this.recyclerView = recyclerView;
        this.owner = lifecycleOwner;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_DESTROY triggers cleanup; every other lifecycle event passes through with no
        // effect.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.outer.trackedViews.clear();
            this.recyclerView.removeOnScrollListener(this.outer.scrollListener);
            n lifecycle = (n) this.owner.getLifecycle();
            lifecycle.d("removeObserver");
            lifecycle.b_4.i(this);
        }
    }
}
