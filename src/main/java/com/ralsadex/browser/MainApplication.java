/*
 * Runs the process's one-time setup in onCreate, which Android calls before any activity of the
 * process is created. The steps run in a fixed sequence: context holders, accessibility state, the
 * LitePal database, website filters, the shared HTTP core, the component APIs and finally BI
 * reporting.
 */
package com.ralsadex.browser;

import android.app.Application;

import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.api.IptvApi;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.frame.mvp.FrameMvpApi;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.utils.common.UtilsApi;

import org.litepal.LitePal;

import bi.com.tcl.bi.BIInitializator;
import unnamed.AccessibilityState;
import unnamed.BrowsePageHelper;
import unnamed.ContextProvider;
import unnamed.ServiceLocator3;

/** The application: sets up what the screens expect before the first one starts. */
public class MainApplication extends Application {
    public static int initMarker;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalContext.setAppContext(this);
        ContextProvider.init(this);
        AccessibilityState.initialize(this);
        // LitePal has to be initialized with the application before any LitePalSupport model, such
        // as history or bookmarks, is read or saved.
        LitePal.initialize(this);
        BrowsePageHelper.loadWebsiteFilters();
        // HttpCore is one shared instance, pointed here at the base host held in the
        // content_api_host string resource.
        HttpCore.getInstance().initialize(getString(R.string.content_api_host));
        ServiceLocator3.attachAll(UtilsApi.class, FrameMvpApi.class, MiddleWareApi.class, BrowseApi.class, IptvApi.class);
        BIInitializator.init(this);
    }
}
