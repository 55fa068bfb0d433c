/*
 * Implements the home component API; attaching and detaching do nothing, and the home page status
 * query returns null.
 */
package com.ralsadex.browser.portal.home;

import android.app.Application;

import java.util.Map;

public class HomeApiImpl implements HomeApi {

    @Override
    public void attach(Application context, Map<String, String> params) {

    }

    @Override
    public void detach() {

    }

    @Override
    public String getHomePageStatus() {
        return null;
    }
}
