package com.ralsadex.ff.component.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** One instance per preferences file of the app. */
public final class SharedPrefUtils {
    private static final Map<String, SharedPrefUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SharedPrefUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefUtils getInstance(String name) {
        SharedPrefUtils utils = INSTANCES.get(name);
        if (utils == null) {
            utils = new SharedPrefUtils(name);
            INSTANCES.put(name, utils);
        }
        return utils;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
