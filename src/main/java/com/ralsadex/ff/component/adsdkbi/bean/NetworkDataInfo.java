/*
 * Collects device, system and network descriptors for one report and turns them into a single
 * string. Callers fill the string fields through the setters, and the BaseDataInfo given to the
 * constructor supplies app-level values such as user, project, channel and package.
 * getFormatMessage merges both sources into one HashMap under the report's key names. It then
 * passes the map to CommonUtils3.mapToString and returns the result. toString is a separate debug
 * view that shows only part of the fields. No setter checks its input, so any field left unset
 * stays null.
 */
package com.ralsadex.ff.component.adsdkbi.bean;

import java.util.HashMap;
import java.util.Map;

import bi.com.tcl.bi.BaseDataInfo;
import unnamed.CommonUtils3;

public class NetworkDataInfo {

    private String Android_ID;
    private String Mac;
    private String brand;
    private String confirm_gdpr;
    private String deviceType;
    private String device_id;
    /**
     * Sent in the report under the short key "dnum", and device_id goes under "deviceId", so the
     * map keys do not match these field names.
     */
    private String device_num;
    private String ecid;
    private String id;
    private String imei;
    private String launcherVersionName;
    private String mcc;
    private String model;
    private String netWorkType;
    private String phoneType;
    private String platForm;
    private String region;
    private String romDevice;
    private String romVersion;
    private String sendTime;
    /**
     * Fixed text that getFormatMessage puts under "sendTime". The sendTime field set through
     * setSendTime is not read there and appears only in toString.
     */
    public static final String sendTimeValue = "bi_currentTimeOnly";
    private String signature;
    private String sysType;
    private String sysVersion;
    private String tclOsVersion;
    // 数据上报接口版本，在getFormatMessage中设置
    private String biVersion = "";

    /**
     * Shared app-level source. Its fields are read on each getFormatMessage call, so changes made
     * to that object after construction appear in later messages.
     */
    private BaseDataInfo baseDataInfo;

    public String getId() {
        return id;
    }
    public String getDeviceType() {
        return deviceType;
    }
    public String getMac() {
        return Mac;
    }
    public String getSysVersion() {
        return sysVersion;
    }
    public String getSysType() {
        return sysType;
    }
    public String getSendTime() {
        return sendTime;
    }
    public String getSignature() {
        return signature;
    }
    public String getDevice_id() {
        return device_id;
    }
    public String getDevice_num() {
        return device_num;
    }
    public String getImei() {
        return imei;
    }
    public String getPhoneType() {
        return phoneType;
    }
    public String getRegion() {
        return region;
    }
    public String getAndroid_ID() {
        return Android_ID;
    }
    public String getNetWorkType() {
        return netWorkType;
    }
    public String getTclOsVersion() {
        return tclOsVersion;
    }
    public String getLauncherVersionName() {
        return launcherVersionName;
    }
    public String getPlatForm() {
        return platForm;
    }
    public String getMcc() {
        return mcc;
    }
    public String getEcid() {
        return ecid;
    }
    public String getConfirm_gdpr() {
        return confirm_gdpr;
    }
    public String getBrand() {
        return brand;
    }
    public String getRomVersion() {
        return romVersion;
    }
    public String getRomDevice() {
        return romDevice;
    }
    public String getModel() {
        return model;
    }

    public void setId(String str) {
        this.id = str;
    }
    public void setDeviceType(String str) {
        this.deviceType = str;
    }
    public void setMac(String str) {
        this.Mac = str;
    }
    public void setSysVersion(String str) {
        this.sysVersion = str;
    }
    public void setSysType(String str) {
        this.sysType = str;
    }
    public void setSendTime(String str) {
        this.sendTime = str;
    }
    public void setSignature(String str) {
        this.signature = str;
    }
    public void setDevice_id(String str) {
        this.device_id = str;
    }
    public void setDevice_num(String str) {
        this.device_num = str;
    }
    public void setImei(String str) {
        this.imei = str;
    }
    public void setPhoneType(String str) {
        this.phoneType = str;
    }
    public void setRegion(String str) {
        this.region = str;
    }
    public void setAndroid_ID(String str) {
        this.Android_ID = str;
    }
    public void setNetWorkType(String str) {
        this.netWorkType = str;
    }
    public void setLauncherVersionName(String str) {
        this.launcherVersionName = str;
    }
    public void setTclOsVersion(String str) {
        this.tclOsVersion = str;
    }
    public void setPlatForm(String str) {
        this.platForm = str;
    }
    public void setMcc(String str) {
        this.mcc = str;
    }
    public void setEcid(String str) {
        this.ecid = str;
    }
    public void setConfirm_gdpr(String str) {
        this.confirm_gdpr = str;
    }
    public void setBrand(String str) {
        this.brand = str;
    }
    public void setRomVersion(String str) {
        this.romVersion = str;
    }
    public void setRomDevice(String str) {
        this.romDevice = str;
    }
    public void setModel(String str) {
        this.model = str;
    }

    /**
     * The argument must not be null if getFormatMessage will be called, because that method reads
     * its fields without a check.
     */
    public NetworkDataInfo(BaseDataInfo baseDataInfo2) {
        this.baseDataInfo = baseDataInfo2;
    }

    /**
     * Lists the identity and version fields but leaves out mcc, ecid, confirm_gdpr, brand,
     * romVersion, romDevice and model, so it does not show all of what getFormatMessage sends.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NetworkDataInfo{");
        sb.append("id='");
        sb.append(id);
        sb.append('\'');
        sb.append(", deviceType='");
        sb.append(deviceType);
        sb.append('\'');
        sb.append(", Mac='");
        sb.append(Mac);
        sb.append('\'');
        sb.append(", sysVersion='");
        sb.append(sysVersion);
        sb.append('\'');
        sb.append(", sysType='");
        sb.append(sysType);
        sb.append('\'');
        sb.append(", sendTime='");
        sb.append(sendTime);
        sb.append('\'');
        sb.append(", signature='");
        sb.append(signature);
        sb.append('\'');
        sb.append(", device_id='");
        sb.append(device_id);
        sb.append('\'');
        sb.append(", device_num='");
        sb.append(device_num);
        sb.append('\'');
        sb.append(", imei='");
        sb.append(imei);
        sb.append('\'');
        sb.append(", phoneType='");
        sb.append(phoneType);
        sb.append('\'');
        sb.append(", region='");
        sb.append(region);
        sb.append('\'');
        sb.append(", Android_ID='");
        sb.append(Android_ID);
        sb.append('\'');
        sb.append(", netWorkType='");
        sb.append(netWorkType);
        sb.append('\'');
        sb.append(", tclOsVersion='");
        sb.append(tclOsVersion);
        sb.append('\'');
        // biVersion prints as an empty string here until getFormatMessage has run once on this
        // instance.
        sb.append(", biVersion='");
        sb.append(biVersion);
        sb.append('\'');
        sb.append(", launcherVersionName='");
        sb.append(launcherVersionName);
        sb.append('\'');
        sb.append(", platForm='");
        sb.append(platForm);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each call builds a fresh map, so the result reflects the setters called so far. HashMap
     * accepts null values, so unset fields go in as null entries rather than being dropped, and
     * mapToString decides how they appear.
     */
    public String getFormatMessage() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The first seven entries come from baseDataInfo and are renamed on the way. For example,
        // channel becomes "datasource", appVersionName becomes "appVersion", appName becomes
        // "appNm" and appPackage becomes "packageNm".
        hashMap.put("userId", baseDataInfo.userId);
        hashMap.put("projectId", baseDataInfo.projectId);
        hashMap.put("datasource", baseDataInfo.channel);
        hashMap.put("appVersion", baseDataInfo.appVersionName);
        hashMap.put("appVersionCode", baseDataInfo.appVersionCode);
        hashMap.put("appNm", baseDataInfo.appName);
        hashMap.put("packageNm", baseDataInfo.appPackage);
        hashMap.put("id", id);
        hashMap.put("deviceType", deviceType);
        // The field Mac goes out under the lowercase key "mac", while Android_ID keeps its own
        // spelling as the key.
        hashMap.put("mac", Mac);
        hashMap.put("sysType", sysType);
        hashMap.put("sendTime", sendTimeValue);
        hashMap.put("sysVersion", sysVersion);
        hashMap.put("signature", signature);
        hashMap.put("deviceId", device_id);
        hashMap.put("dnum", device_num);
        hashMap.put("imei", imei);
        hashMap.put("phoneType", phoneType);
        hashMap.put("region", region);
        hashMap.put("Android_ID", Android_ID);
        hashMap.put("netWorkType", netWorkType);
        hashMap.put("tclOsVersion", tclOsVersion);
        hashMap.put("launcherVersionName", launcherVersionName);
        // Assigned before the put so the field matches the value sent, and a toString after this
        // call shows the same version string.
        biVersion = "2.9.06";
        hashMap.put("biVersion", biVersion);
        hashMap.put("platForm", platForm);
        hashMap.put("mcc", mcc);
        hashMap.put("ecid", ecid);
        hashMap.put("confirm_gdpr", confirm_gdpr);
        hashMap.put("brand", brand);
        hashMap.put("romVersion", romVersion);
        hashMap.put("romDevice", romDevice);
        hashMap.put("model", model);

        // The map is complete at this point, and the shape of the returned string is left to
        // CommonUtils3.mapToString.
        return CommonUtils3.mapToString(hashMap);
    }
}
