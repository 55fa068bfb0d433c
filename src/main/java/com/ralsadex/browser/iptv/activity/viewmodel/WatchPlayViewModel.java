/*
 * Manages IPTV watch history. getPlayList raises the loading event, loads the history and always
 * publishes a list on playListData, which is empty when there is no data or the load fails. The
 * two single-item deletes run off the main thread and then reload the history through getPlayList.
 * deleteAll instead publishes an empty list directly and reports 0 on deleteAllLiveData, or -1 if
 * clearing fails.
 */
package com.ralsadex.browser.iptv.activity.viewmodel;

import android.app.Application;
import android.util.Log;

import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.browser.model.data.WatchPlayItem;
import com.ralsadex.common.mvvm.BaseViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.IdTask;
import unnamed.IptvRepository;
import io.reactivex.schedulers.Schedulers;
import unnamed.SingleLiveEvent;

public class WatchPlayViewModel extends BaseViewModel {
    private final IptvRepository iptvRepository;

    public final SingleLiveEvent deleteAllLiveData = new SingleLiveEvent();
    public final SingleLiveEvent playListData = new SingleLiveEvent();

    public final List<WatchPlayItem> watchPlayItemsDelete = new ArrayList<>();
    public final List<WatchPlayItem> watchPlayItems = new ArrayList<>();

    public WatchPlayViewModel(Application application) {
        super(application);
        iptvRepository = new IptvRepository();
    }

    /**
     * On success the result of the clear is ignored; the empty list is published without reloading
     * from the repository.
     */
    public void deleteAll(){
        addSubscribe(iptvRepository.clearAllPlayHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
            playListData.setValue(new ArrayList<>());
            deleteAllLiveData.setValue(0);
        }, this::handleDeleteAllError));
    }

    public void deleteItem(IptvPlayList item) {
        // Items without login info are ignored silently, with no event and no reload.
        if (item.getLoginInfo() == null)return;
        int id = (int) item.getId();
        // The deletion runs as an IdTask on the io scheduler; any emitted value only triggers a
        // reload of the history.
        Observable<?> observable = Observable.create(new IdTask(id, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        addSubscribe(observable.subscribe(push -> {
            getPlayList();
        }, WatchPlayViewModel::reportDeleteItemError));
    }
    public void getPlayList() {
        getUiMessageLiveData().getLoadingEvent().setValue(true);
        addSubscribe(iptvRepository.getPlayListHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyPlayList, this::applyEmptyPlayListOnError));
    }
    /**
     * Removes history entries by URL, then reloads the whole list rather than editing it locally.
     */
    public void deleteItem(String urlStr) {
        addSubscribe(iptvRepository.deletePlayListHistoryByUrl(urlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(push -> {
            getPlayList();
        }, WatchPlayViewModel::reportDeleteItemNetworkError));
    }

    private void handleDeleteAllError(Throwable throwable) throws Exception {
        deleteAllLiveData.setValue(-1);
        Log.e("explorer_oversea", "network available,getPlayList fail:" + throwable);
    }

    private static void reportDeleteItemNetworkError(Throwable throwable) throws Exception {
        Log.e("explorer_oversea", "network available,getPlayList fail:" + throwable);
    }

    private static void reportDeleteItemError(Throwable throwable) throws Exception {
        Log.e("explorer_oversea", "deleteItem fail:" + throwable);
    }

    /**
     * Null and empty results are both published as a new empty list, so observers of playListData
     * never receive null.
     */
    private void applyPlayList(List<IptvPlayList> playLists) throws Exception {
        if (playLists != null && !playLists.isEmpty()) {
            playListData.setValue(playLists);
        } else {
            playListData.setValue(new ArrayList<>());
        }
    }

    private void applyEmptyPlayListOnError(Throwable throwable) throws Exception {
        playListData.setValue(new ArrayList<>());
        Log.e("explorer_oversea", "network available,getPlayList fail:" + throwable);
    }
}
