/*
 * Loads IPTV category data through IptvRepository on the io scheduler and delivers each result on
 * the main thread as a single-shot live event. Category titles go to mAllCategoryTitleLiveData.
 * Channel pages go to mCategoryListLiveData, whether they are fetched by path name or by group and
 * type, so an observer cannot tell from the event which query produced it. Null or empty results
 * publish nothing, and failures are only logged, so in both cases observers receive no event.
 */
package com.ralsadex.browser.iptv.activity.viewmodel;

import android.app.Application;
import android.util.Log;

import com.ralsadex.common.mvvm.BaseViewModel;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.IptvRepository;
import io.reactivex.schedulers.Schedulers;
import unnamed.SingleLiveEvent;

public class M3uCategoryViewModel extends BaseViewModel {
    private final IptvRepository mIptvRepository = new IptvRepository();

    public final SingleLiveEvent mCategoryListLiveData = new SingleLiveEvent();
    public final SingleLiveEvent mAllCategoryTitleLiveData = new SingleLiveEvent();
    public boolean isShouldUpdateFlag = false;

    public M3uCategoryViewModel(Application application) {
        super(application);
    }

    public void getAllCategoryData(String path) {
        addSubscribe(mIptvRepository.getAllCategoryDataTest(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {
                    if (bytes != null && !bytes.isEmpty()) {
                        // Strips every null entry, not just the first one, from the repository's
                        // list before publishing it. For example, [A, null, B, null] becomes [A,
                        // B]. This runs after the empty check, so a list holding only nulls is
                        // published as an empty list.
                        bytes.removeAll(Collections.singleton(null));
                        mAllCategoryTitleLiveData.setValue(bytes);
                    }
        }, throwable -> {
            Log.e("explorer_oversea", "getAllCategoryData failed: " + throwable);
        }));
    }

    /**
     * Publishes to the same event as getCategoryListByGroup, so a page from whichever request
     * finishes last replaces the other.
     */
    public void getAllChannelsListByPathName(String currentCategoryName, int page, int setPageSize) {
        addSubscribe(mIptvRepository.getM3uPlayList(currentCategoryName,page,setPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {
            if (bytes != null && !bytes.isEmpty()) {
                mCategoryListLiveData.setValue(bytes);
            }
        }, throwable -> {
            Log.e("explorer_oversea", "network available,getPlayItemList fail:" + throwable);
        }));
    }

    public void getCategoryListByGroup(String categoryName, String type, int page, int setPageSize) {
        addSubscribe(mIptvRepository.getCategoryListByGroup(categoryName,type,page,setPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {
            if (bytes != null && !bytes.isEmpty()) {
                mCategoryListLiveData.setValue(bytes);
            }
        }, throwable -> {
            Log.e("explorer_oversea", "network available,getPlayItemList fail:" + throwable);
        }));
    }
}
