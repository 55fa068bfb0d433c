/*
 * Reads the device's identity, version and locale values once, in the constructor, and exposes
 * them through getters only. init pulls each value from system properties, Build constants,
 * Settings and DeviceInfo helpers. Where a lookup fails, it falls back to an empty string or a
 * default. Nothing is refreshed later, so an existing instance does not see a value that changes
 * on the device after construction.
 */
package com.ralsadex.ff.component.adsdkbi.bean;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

import unnamed.DeviceInfo;

/**
 * 设备基础信息类
 */
public class SystemBaseInfo {

    private String aotoId;//设备id
    private String brand;//品牌
    private String clientCode;
    private String cu;
    private String deviceName;//设备名称
    private String deviceType;//设备类别
    private String ecid;
    private String mcc;
    private final Context mContext;
    private String model;//型号
    private String platForm;//平台
    private String region;//地区
    private boolean romDevice;
    private String romVersion;
    private String sysVersion;//系统版本（可指Android）
    private String tclOsVersion;

    /**
     * 构造函数
     *
     * @param context
     */
    public SystemBaseInfo(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        // Tries the custom model property first and falls back to ro.product.model when that one
        // is empty or missing.
        deviceType = DeviceInfo.getSystemProperty("ro.product.cust.model");//获取设备类别
        if (TextUtils.isEmpty(deviceType)) {
            deviceType = DeviceInfo.getSystemProperty("ro.product.model");
        }
        // Prefixes the release string; for example, a release of "11" gives "Android : 11".
        sysVersion = "Android : " + Build.VERSION.RELEASE;//系统版本信息
        tclOsVersion = DeviceInfo.getSystemProperty("ro.software.version_id");//tcl系统版本信息
        String regionProperty;
        // System.getProperty can throw, and the catch also covers Error. A failure leaves
        // regionProperty empty and moves on to the locale step.
        try {
            regionProperty = System.getProperty("user.region");
        } catch (Error | Exception e) {
            e.printStackTrace();
            regionProperty = "";
        }
        if (TextUtils.isEmpty(regionProperty)) {
            regionProperty = mContext.getResources().getConfiguration().locale.getCountry();
        }
        // The fallback order is user.region, then the locale's country, then "CN". For example, no
        // property and an empty country give "CN".
        region = TextUtils.isEmpty(regionProperty) ? "CN" : regionProperty;
        Uri uri = DeviceInfo.CONTENT_URI;
        clientCode = "";
        String androidId;
        try {
            // Reads the id through Settings.System on the content resolver. Any exception leaves
            // the id as an empty string instead of stopping init.
            androidId = Settings.System.getString(mContext.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "";
        }
        aotoId = androidId;//获取设备id
        platForm = DeviceInfo.getDevicePlatform(mContext);//获取平台
        String tctVersion = "";
        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection.
            // get(key, default) is called with "" as the default, and any failure leaves
            // tctVersion empty.
            Method getMethod = Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String.class, String.class);
            getMethod.setAccessible(true);
            tctVersion = (String) getMethod.invoke(null, "ro.tct.curef", "");
        } catch (Exception e) {
            // property not readable, keep the empty value
        }
        // The null check covers invoke returning null; otherwise surrounding whitespace is
        // trimmed.
        cu = tctVersion != null ? tctVersion.trim() : "";
        mcc = DeviceInfo.getMcc(mContext);
        ecid = DeviceInfo.getEcid();
        brand = Build.BRAND;
        romVersion = DeviceInfo.getRomVersion();
        // model comes from DeviceInfo.getProductName, while deviceType comes from the model
        // properties above, so the two can differ.
        model = DeviceInfo.getProductName();
        deviceName = Build.DEVICE;
    }

    public String getAotoId() {
        return aotoId;
    }

    public String getBrand() {
        return brand;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getCu() {
        return cu;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEcid() {
        return ecid;
    }

    public String getMcc() {
        return mcc;
    }

    public String getModel() {
        return model;
    }

    public String getPlatForm() {
        return platForm;
    }

    public String getRegion() {
        return region;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public String getTclOsVersion() {
        return tclOsVersion;
    }

    public boolean isRomDevice() {
        return romDevice;
    }
}
