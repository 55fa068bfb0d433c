package com.ralsadex.ff.component.utils.common;

import android.app.Application;

import java.util.Map;

/** The utils component: attaching it hands the utils their application. */
public class UtilsApiImpl implements UtilsApi {

    @Override
    public void attach(Application application, Map<String, String> initParams) {
        Utils.init(application);
    }

    @Override
    public void detach() {
    }
}
