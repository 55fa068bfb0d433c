/*
 * Holds no state or logic of its own; it only passes the Application to BaseViewModel.
 */
package com.ralsadex.browser.iptv.activity.viewmodel;

import android.app.Application;

import com.ralsadex.common.mvvm.BaseViewModel;

public class IptvEntranceViewModel extends BaseViewModel {

    public IptvEntranceViewModel(Application application) {
        super(application);
    }
}
