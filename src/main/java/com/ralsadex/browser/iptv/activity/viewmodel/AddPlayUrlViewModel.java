/*
 * Checks the playlist source typed into the add dialog, then loads an M3U playlist or logs in to
 * an Xtream panel, and stores M3U entries or Xtream start-up data, off the main thread. Each async
 * method shows the loading event and wraps a task in an Observable that runs on the io scheduler
 * and is observed on the main thread. It hands the subscription to addSubscribe, with a success
 * consumer and an AddPlayUrlErrorHandler built with a per-operation integer. The private failure
 * handlers hide the loading event, log, and signal FALSE or null on the live events. Input and
 * login failures post FALSE on the infoTips event shared through getUiMessageLiveData.
 */
package com.ralsadex.browser.iptv.activity.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.common.mvvm.BaseViewModel;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import androidx.databinding.ObservableField;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.AddPlayUrlErrorHandler;
import unnamed.InsertM3uListTask;
import unnamed.InsertResultConsumer;
import unnamed.IptvDataConsumer;
import unnamed.IptvRepository;
import unnamed.M3uResolveCallback;
import unnamed.SingleLiveEvent;
import unnamed.UiMessageLiveData;
import unnamed.XtreamInitDataConsumer;
import unnamed.XtreamInitDataTask;
import unnamed.XtreamLoginConsumer;
import unnamed.XtreamLoginRequest;

public class AddPlayUrlViewModel extends BaseViewModel {

    /**
     * Static, so every instance shares this one field; it starts TRUE and only checkM3UUrl changes
     * it.
     */
    public static ObservableField<Boolean> sTips;

    /**
     * Set to FALSE by xtreamInitDataFailed, before the loading event is hidden.
     */
    public final SingleLiveEvent mInsertResult = new SingleLiveEvent();
    /**
     * Set to null by getIptvDataFailed, so observers must treat null as a failed fetch.
     */
    public final SingleLiveEvent mIptvLiveData = new SingleLiveEvent();

    /**
     * One repository per view model, passed to both the M3U resolve task and the insert task.
     */
    private final IptvRepository mIptvRepository = new IptvRepository();

    static {
        sTips = new ObservableField<>(Boolean.TRUE);
    }

    public AddPlayUrlViewModel(Application application) {
        super(application);
    }

    // Entry points used by the callback classes to reach the private handlers.
    public static void onInsertAllIptvDataError(AddPlayUrlViewModel model, Throwable e) {
        model.insertAllIptvDataFailed(e);
    }

    public static void onXtreamLoginError(AddPlayUrlViewModel model, Throwable e) {
        model.xtreamLoginFailed(e);
    }

    public static void onXtreamInitDataError(AddPlayUrlViewModel model, Throwable e) {
        model.xtreamInitDataFailed(e);
    }

    public static void onGetIptvDataError(AddPlayUrlViewModel model, Throwable e) {
        model.getIptvDataFailed(e);
    }

    /**
     * The only way code outside this class can start xtreamInitData, which is private.
     */
    public static void runXtreamInitData(AddPlayUrlViewModel model) {
        model.xtreamInitData();
    }

    public boolean checkM3UUrl(String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
            ObservableField<Boolean> tips = sTips;
            Boolean valid = Boolean.TRUE;
            // set() notifies observers only when validity actually flips.
            tips.set(valid);
            return true;
        }
        ObservableField<Boolean> tips = sTips;
        Boolean valid = Boolean.FALSE;
        tips.set(valid);
        // infoTips is created on first use and stored back, so later calls post on the same event.
        UiMessageLiveData uiMessageLiveData = getUiMessageLiveData();
        SingleLiveEvent infoTips = uiMessageLiveData.infoTips;
        if (infoTips == null) {
            infoTips = new SingleLiveEvent();
        }
        uiMessageLiveData.infoTips = infoTips;
        infoTips.setValue(valid);
        return false;
    }

    /**
     * What the add dialog's confirm does: for an Xtream panel, a URL that passes checkM3UUrl with
     * a user name and password logs in as playListName (the outcome comes back through
     * mInsertResult); otherwise a URL that passes checkM3UUrl is fetched as an M3U playlist under
     * playListName, the outcome coming back through mIptvLiveData.
     */
    public void fetchData(boolean isXtream, String url, String userName, String password, String playListName) {
        if (isXtream) {
            // The && chain stops at the first failed check, so only one infoTips message is posted
            // per attempt.
            if (checkM3UUrl(url) && checkUsernameOrPassword(userName) && checkUsernameOrPassword(password)) {
                xtreamLogin(url, userName, password, playListName);
            }
        } else if (checkM3UUrl(url)) {
            getIptvData(url, playListName);
        }
    }

    /**
     * Only null and "" fail; a value of spaces passes, because TextUtils.isEmpty checks length
     * only.
     */
    public boolean checkUsernameOrPassword(String string) {
        if (!TextUtils.isEmpty(string)) {
            return true;
        }
        UiMessageLiveData uiMessageLiveData = getUiMessageLiveData();
        SingleLiveEvent infoTips = uiMessageLiveData.infoTips;
        if (infoTips == null) {
            infoTips = new SingleLiveEvent();
        }
        uiMessageLiveData.infoTips = infoTips;
        infoTips.setValue(Boolean.FALSE);
        return false;
    }

    public void getIptvData(String url, String name) {
        // The loading event is raised before subscribing; getIptvDataFailed lowers it again on
        // error.
        getUiMessageLiveData().getLoadingEvent().setValue(Boolean.TRUE);
        M3uResolveCallback task = new M3uResolveCallback(mIptvRepository, url, name, 1);
        Observable observable = Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The consumer receives the same name and url that were passed to the resolve task.
        IptvDataConsumer onSuccess = new IptvDataConsumer(this, name, url, 7, false);
        AddPlayUrlErrorHandler onError = new AddPlayUrlErrorHandler(this, 3);
        addSubscribe(observable.subscribe(onSuccess, onError));
    }

    private void getIptvDataFailed(Throwable throwable) {
        getUiMessageLiveData().getLoadingEvent().setValue(Boolean.FALSE);
        // Clears the loading event first, then signals the failure with null rather than a list.
        mIptvLiveData.setValue(null);
        Log.e("explorer_oversea", "network available,getIptvData fail:" + throwable);
    }

    public void insertAllIptvData(List<M3uBean> itemList) {
        getUiMessageLiveData().getLoadingEvent().setValue(Boolean.TRUE);
        // The list goes straight to the task; nothing here checks it for null or empty.
        InsertM3uListTask task = new InsertM3uListTask(10, mIptvRepository, itemList);
        Observable observable = Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        InsertResultConsumer onSuccess = new InsertResultConsumer(this, 1);
        AddPlayUrlErrorHandler onError = new AddPlayUrlErrorHandler(this, 1);
        addSubscribe(observable.subscribe(onSuccess, onError));
    }

    private void insertAllIptvDataFailed(Throwable throwable) {
        getUiMessageLiveData().getLoadingEvent().setValue(Boolean.FALSE);
        Log.e("explorer_oversea", "network available,getIptvData fail:" + throwable);
    }

    /**
     * Formats epoch milliseconds in the device's default time zone and locale, so 0 in UTC gives
     * "1970.01.01 00:00:00". A new formatter is built on each call, so no SimpleDateFormat
     * instance is shared.
     */
    public String getHTTPTime(long times) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
        return format.format(times);
    }

    /**
     * The format argument receives the playlist name when this is called from fetchData.
     */
    public void xtreamLogin(String host, String username, String password, String format) {
        getUiMessageLiveData().getLoadingEvent().setValue(Boolean.TRUE);
        XtreamLoginRequest request = new XtreamLoginRequest(host, username, password, format);
        Observable observable = Observable.create(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        XtreamLoginConsumer onSuccess = new XtreamLoginConsumer(this, 2);
        AddPlayUrlErrorHandler onError = new AddPlayUrlErrorHandler(this, 2);
        addSubscribe(observable.subscribe(onSuccess, onError));
    }

    private void xtreamLoginFailed(Throwable throwable) {
        SingleLiveEvent showDialog = getUiMessageLiveData().getLoadingEvent();
        Boolean hidden = Boolean.FALSE;
        // The same FALSE that hides the loading event is then posted on infoTips, the signal used
        // for bad input.
        showDialog.setValue(hidden);
        UiMessageLiveData uiMessageLiveData = getUiMessageLiveData();
        SingleLiveEvent infoTips = uiMessageLiveData.infoTips;
        if (infoTips == null) {
            infoTips = new SingleLiveEvent();
        }
        uiMessageLiveData.infoTips = infoTips;
        infoTips.setValue(hidden);
        Log.e("explorer_oversea", "xtreamLogin fail:" + throwable);
    }

    private void xtreamInitData() {
        getUiMessageLiveData().getLoadingEvent().setValue(Boolean.TRUE);
        // Unlike the other tasks, this one gets no repository or input from the view model.
        XtreamInitDataTask task = new XtreamInitDataTask(2);
        Observable observable = Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        XtreamInitDataConsumer onSuccess = new XtreamInitDataConsumer(this, 2);
        AddPlayUrlErrorHandler onError = new AddPlayUrlErrorHandler(this, 0);
        addSubscribe(observable.subscribe(onSuccess, onError));
    }

    private void xtreamInitDataFailed(Throwable throwable) {
        // One FALSE serves both as the insert result and as the hidden loading state.
        Boolean result = Boolean.FALSE;
        mInsertResult.setValue(result);
        getUiMessageLiveData().getLoadingEvent().setValue(result);
        Log.e("explorer_oversea", "xtreamInitData fail:" + throwable);
    }

}
