package com.ralsadex.browser;

import android.app.Application;

import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

import org.litepal.LitePal;

import bi.com.tcl.bi.BIInitializator;

/** The application: sets up what the screens expect before the first one starts. */
public class MainApplication extends Application {
    public static int initMarker;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalContext.setAppContext(this);
        LitePal.initialize(this);
        HttpCore.getInstance().initialize(getString(R.string.content_api_host));
        BIInitializator.init(this);
    }
}
