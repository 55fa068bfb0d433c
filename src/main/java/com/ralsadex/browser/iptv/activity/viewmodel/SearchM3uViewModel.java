/*
 * Runs keyword searches through IptvRepository on the io scheduler and publishes each outcome on
 * mSearchLiveData on the main thread. Unlike the other loaders, any result is published, including
 * null or an empty list. A failure publishes null, so observers must treat null as an error state.
 */
package com.ralsadex.browser.iptv.activity.viewmodel;

import android.app.Application;
import android.util.Log;

import com.ralsadex.common.mvvm.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.IptvRepository;
import io.reactivex.schedulers.Schedulers;
import unnamed.SingleLiveEvent;

public class SearchM3uViewModel extends BaseViewModel {
    private IptvRepository mIptvRepository;
    public final SingleLiveEvent mSearchLiveData = new SingleLiveEvent();

    public SearchM3uViewModel(Application application) {
        super(application);
        mIptvRepository = new IptvRepository();
    }

    public void searchIptvByKeyWord(String keyword, int page, int limit) {
        addSubscribe(mIptvRepository.searchIptvByKeyWord(keyword, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookmarks -> {
            mSearchLiveData.setValue(bookmarks);
        }, this::handleSearchError
        ));
    }

    /**
     * Publishing null lets the screen end its loading state even when the search fails.
     */
    private void handleSearchError(Throwable throwable) throws Exception {
        mSearchLiveData.setValue(null);
        Log.e("explorer_oversea", "network available,searchIptvByKeyWord fail:" + throwable);
    }
}
