/*
 * Maps each leanback row on the home navigation screen to a presenter, and releases presenter
 * resources when the owning lifecycle ends. The four presenters are built once in the constructor
 * and shared by every row of their kind. getPresenters also returns them together. The selector
 * observes the given lifecycle. At ON_DESTROY it disposes the search presenter's subscription,
 * drops the history presenter's pending handler work and then unregisters itself.
 */
package com.ralsadex.browser.portal.home.view.leanback.selector;

import a.m.f.b0;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.main.browser.portal.home.contract.IHomePageView;
import app.main.browser.portal.home.view.leanback.HistoryRow;
import app.main.browser.portal.home.view.leanback.HotwordRow;
import app.main.browser.portal.home.view.leanback.SearchRow;
import app.main.browser.portal.home.view.leanback.presenter.HistoryRowPresenter;
import app.main.browser.portal.home.view.leanback.presenter.HotwordRowPresenter;
import app.main.browser.portal.home.view.leanback.presenter.NavigationHeaderPresenter;
import app.main.browser.portal.home.view.leanback.presenter.SearchRowPresenter;
import app.main.component.core.common.util.Logger;

import io.reactivex.disposables.Disposable;

public class NavigationPresenterSelector extends PresenterSelector implements LifecycleObserver {

    public final LifecycleOwner lifecycleOwner;

    public final SearchRowPresenter searchPresenter;
    public final HotwordRowPresenter hotwordPresenter;
    public final b0 headerPresenter;
    public final HistoryRowPresenter historyPresenter;

    @SuppressLint("RestrictedApi")
    public NavigationPresenterSelector(LifecycleOwner owner, IHomePageView homeListener) {
        this.lifecycleOwner = owner;
        // Registering here ties cleanup to the owner's lifecycle. onDestroy removes the observer
        // again, so the lifecycle no longer holds this selector afterwards.
        this.lifecycleOwner.getLifecycle().addObserver(this);

        // Create history presenter.
        historyPresenter = new HistoryRowPresenter();
        historyPresenter.k = false;
        historyPresenter.j_2 = null;

        // Create HeaderPresenter
        headerPresenter = new b0();
        headerPresenter.m = 1;
        headerPresenter.p = false;
        headerPresenter.k = false;
        headerPresenter.j_2 = new NavigationHeaderPresenter();

        searchPresenter = new SearchRowPresenter();
        Logger.log(3, "explorer_oversea", "SearchRowPresenter attach IHomePageView:" + homeListener);
        // The search and hotword presenters both receive the same homeListener instance.
        searchPresenter.homePageView = homeListener;
        searchPresenter.j_2 = null;
        searchPresenter.k = false;

        hotwordPresenter = new HotwordRowPresenter();
        hotwordPresenter.j_2 = null;
        Logger.log(3, "explorer_oversea", "IHomePageView:" + homeListener);
        hotwordPresenter.homePageView = homeListener;
        hotwordPresenter.k = false;
    }

    @Override
    public Presenter getPresenter(Object item) {
        // Any item that is not a search, hotword or history row falls back to the header
        // presenter, and that includes null.
        if (item instanceof SearchRow) {
            return searchPresenter;
        } else if (item instanceof HotwordRow) {
            return hotwordPresenter;
        } else if (item instanceof HistoryRow) {
            return historyPresenter;
        } else {
            return headerPresenter;
        }
    }

    @Override
    public Presenter[] getPresenters() {
        // A new array is built on each call, holding the same four instances that getPresenter
        // hands out.
        return new Presenter[]{searchPresenter,hotwordPresenter, headerPresenter, historyPresenter};
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (null != searchPresenter) {
            Logger.log(3, "explorer_oversea", "detach");
            // Disposing the search presenter's subscription stops further results from reaching it
            // once the screen is destroyed.
            Disposable disposable = searchPresenter.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        if (null != hotwordPresenter) {
            Logger.log(3, "explorer_oversea", "detach");
        }

        if (null != historyPresenter) {
            Handler handler = historyPresenter.handler;
            if (handler != null) {
                // Passing null removes every pending callback and message, so nothing the history
                // presenter posted runs after destroy. The field is then cleared, so a second call
                // skips this step.
                handler.removeCallbacksAndMessages(null);
                historyPresenter.handler = null;
            }
            Logger.log(3, "explorer_oversea", "detach");
        }

        if (null != this.lifecycleOwner) {
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
