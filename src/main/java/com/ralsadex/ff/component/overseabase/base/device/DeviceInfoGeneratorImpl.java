/*
 * Implements DeviceInfoGenerator from Android system values: aid is a random UUID kept in private
 * shared preferences, so it stays the same across instances and app restarts. The user agent comes
 * from the http.agent system property, make and model come from Build, and the device type is the
 * fixed string "aaid".
 */
package com.ralsadex.ff.component.overseabase.base.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfoGeneratorImpl implements DeviceInfoGenerator {
    public String aid;

    public DeviceInfoGeneratorImpl(Context context) {
        // On a new instance aid is still null, so this check always passes and the stored value is
        // read.
        if (TextUtils.isEmpty(aid)){
            aid = context.getSharedPreferences("tcl_ad",Context.MODE_PRIVATE).getString("aid","");
            if (TextUtils.isEmpty(aid)){
                aid = UUID.randomUUID().toString();
                // apply() writes in the background; later instances read this id back instead of
                // making a new one.
                context.getSharedPreferences("tcl_ad",Context.MODE_PRIVATE).edit().putString("aid",aid).apply();
            }
        }
    }

    @Override
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }

    @Override
    public String getAid() {
        return aid;
    }

    @Override
    public String getDeviceType() {
        return "aaid";
    }

    @Override
    public String getDeviceMake() {
        return Build.BRAND;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

}
