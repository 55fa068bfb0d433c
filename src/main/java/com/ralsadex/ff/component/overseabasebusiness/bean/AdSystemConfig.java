/*
 * Gson target for the config response: a list of per-ad-type ConfigData plus an Extra block, with
 * code, msg and timestamp. AdConfigFetcher keeps a parsed instance only when check() passes, which
 * needs code 100000 and a non-empty data list.
 */
package com.ralsadex.ff.component.overseabasebusiness.bean;

import com.google.gson.annotations.SerializedName;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.Iterator;
import java.util.List;

public class AdSystemConfig {
    private static final String TAG = AdSystemConfig.class.getSimpleName();
    @SerializedName("data")
    public List<ConfigData> data;

    @SerializedName("extra")
    public Extra extra;

    public long timestamp;
    public int code;
    public String msg;

    public boolean check() {
        return this.code == 100000 && this.data != null && !this.data.isEmpty();
    }

    /**
     * Linear scan returning the first entry whose adType matches, so with duplicate types the
     * earlier entry wins; null data is logged and gives null, as does no match.
     */
    public ConfigData getConfig(int adType) {
        if (this.data != null) {
            Iterator iterator = this.data.iterator();

            while (iterator.hasNext()) {
                ConfigData config = (ConfigData) iterator.next();
                if (config.getAdType() == adType) {
                    return config;
                }
            }
        } else {
            Logger.i(TAG, "data is null");
        }

        return null;
    }
}
