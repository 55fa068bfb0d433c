/*
 * Holds the fields sent in a host-table request. The app's package name and version code are read
 * from the package manager at construction, and the client type and area come from the caller.
 * HttpHostCache reads them through the getters to build its request body.
 */
package com.ralsadex.ff.component.core.http.core.hostchanger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.main.component.core.common.util.AppContext;

public class HostCacheBean {

    public String mPackageName;
    public Integer mVersionCode;
    public String mClientType;
    public String mArea;

    public Context mContext = AppContext.get();
    public PackageInfo mPackageInfo = null;

    /**
     * Throws NameNotFoundException if the package manager cannot find the app's own package.
     * mContext is already set by its field initializer before this body runs.
     */
    public HostCacheBean(String clientType, String area) throws PackageManager.NameNotFoundException {
        this.mPackageName = mContext.getPackageName();
        this.mPackageInfo = mContext.getPackageManager().getPackageInfo(mPackageName, 0);
        this.mVersionCode = new Integer(mPackageInfo.versionCode);
        this.mClientType = clientType;
        this.mArea = area;
    }

    public String getmPackageName() {
        return mPackageName;
    }

    public void setmPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public Integer getmVersionCode() {
        return mVersionCode;
    }

    public void setmVersionCode(Integer mVersionCode) {
        this.mVersionCode = mVersionCode;
    }

    public String getmClientType() {
        return mClientType;
    }

    public void setmClientType(String mClientType) {
        this.mClientType = mClientType;
    }

    public String getmArea() {
        return mArea;
    }

    public void setmArea(String mArea) {
        this.mArea = mArea;
    }


}
