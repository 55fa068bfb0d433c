/*
 * Chooses leanback presenters for the home page: SubscribeSpotsList items get the subscribe
 * presenter, and every other object gets the spots-item presenter. Each presenter is created once,
 * with enabled set to false and listener set to null, and is shared by all items. The selector
 * registers itself with the owner's lifecycle at construction and unregisters on ON_DESTROY.
 */
package com.ralsadex.browser.portal.home.view.leanback.selector;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import b.t.n;

import com.ralsadex.browser.portal.home.view.leanback.SpotsListItem;
import com.ralsadex.browser.portal.home.view.leanback.SubscribeSpotsList;
import com.ralsadex.browser.portal.home.view.leanback.presenter.SpotsListItemPresenter;
import com.ralsadex.browser.portal.home.view.leanback.presenter.SubscribeSpotsListPresenter;

public class HomePagePresenterSelector extends PresenterSelector implements LifecycleObserver {
    private final LifecycleOwner mLifecycleOwner;
    private final SpotsListItemPresenter spotsListItemPresenter;
    private final SubscribeSpotsListPresenter subscribeSpotsListPresenter;

    public HomePagePresenterSelector(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
        // Registration happens in the constructor, so onDestroy is called with no further setup.
        lifecycleOwner.getLifecycle().addObserver(this);
        spotsListItemPresenter = new SpotsListItemPresenter();
        spotsListItemPresenter.enabled = false;
        spotsListItemPresenter.listener = null;
        subscribeSpotsListPresenter = new SubscribeSpotsListPresenter();
        subscribeSpotsListPresenter.enabled = false;
        subscribeSpotsListPresenter.listener = null;
    }

    @Override
    public Presenter getPresenter(Object object) {
        if (object instanceof SpotsListItem) {
            return spotsListItemPresenter;
        } else if (object instanceof SubscribeSpotsList) {
            return subscribeSpotsListPresenter;
        }
        // This fallback also covers null, since instanceof is false for null.
        return spotsListItemPresenter;
    }

    @Override
    public Presenter[] getPresenters() {
        // Builds a new array on each call, but it always holds the same two instances in a fixed
        // order.
        return new Presenter[]{spotsListItemPresenter, subscribeSpotsListPresenter};
    }


    /**
     * The annotation has the lifecycle call this method when the owner reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LifecycleOwner owner = this.mLifecycleOwner;
        if (owner != null) {
            n lifecycle = (n) owner.getLifecycle();
            lifecycle.d("removeObserver");
            lifecycle.b_4.i(this);
        }
    }
}
