/*
 * Lazily created singleton holding one shared Gson instance; Gson is thread-safe, so every caller
 * can use the same object.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import com.google.gson.Gson;

public class GsonUtils {
    public static GsonUtils instance;
    public final Gson gson = new Gson();

    public static GsonUtils get(){
        if (instance == null){
            synchronized (GsonUtils.class){
                if (instance == null){
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public Gson getGson(){
        return gson;
    }
}
