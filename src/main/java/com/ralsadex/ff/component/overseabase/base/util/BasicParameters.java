/*
 * Lazily created singleton that caches app facts: version, label, signing hash, screen size and
 * manifest meta-data (app key, partner name, project id). Creation reads package info at once.
 * Each getter reloads its source while its field is still empty, so values missing on one call are
 * tried again on later calls. Every lookup goes through GlobalContext, so setAppContext must run
 * before get() or any getter. Load failures are only printed, and fields then keep their defaults.
 */
package com.ralsadex.ff.component.overseabase.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class BasicParameters {

    public static BasicParameters instance;
    public String versionCode;
    public String versionName;
    public String signature;
    public int projectId;
    public String appKey;
    public String partnerName;
    public String appName;
    public Point screenSize;

    /**
     * Defaults are set before loadPackageInfo; -1 is the marker getProjectId uses for project id
     * not yet loaded.
     */
    public static BasicParameters get(){
        if (instance == null){
            synchronized (BasicParameters.class){
                if (instance == null){
                    BasicParameters envParams = new BasicParameters();
                    envParams.versionCode = "";
                    envParams.versionName = "";
                    envParams.projectId = -1;
                    envParams.loadPackageInfo();
                    instance = envParams;
                }
            }
        }
        return instance;
    }

    /**
     * Reads manifest meta-data for this package; when the application has no meta-data bundle
     * nothing changes, so projectId stays -1 and a later getProjectId tries again.
     */
    public final void loadAppMetaData(){
        try {
            PackageManager pm = GlobalContext.getAppContext().getPackageManager();
            ApplicationInfo applicationInfo = null;
            applicationInfo = pm.getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            if (null != applicationInfo.metaData) {
                appKey = applicationInfo.metaData.getString("tcl_app_key");
                partnerName = applicationInfo.metaData.getString("partner_name");
                // "ad_overseas_project_id" wins. Example: if it is missing and "project_id" is 7,
                // projectId becomes 7. If both are missing it becomes 0, which getProjectId does
                // not treat as unloaded, so there is no retry.
                projectId = applicationInfo.metaData.getInt("ad_overseas_project_id", 0);
                if (projectId==0){
                    projectId = applicationInfo.metaData.getInt("project_id", 0);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills versionName, versionCode (the int version code as text) and appName; an exception
     * partway leaves the later fields unchanged.
     */
    public final void loadPackageInfo(){
        try {
            PackageManager manager = GlobalContext.getAppContext().getPackageManager();

            PackageInfo packageInfo = manager.getPackageInfo(GlobalContext.getAppContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = String.valueOf(packageInfo.versionCode);

            ApplicationInfo info = manager.getApplicationInfo(getPackageName(), 0);
            appName = (String) ((info != null) ? manager.getApplicationLabel(info) : "");
            Logger.d("BasicParameters", "initAppInfo versionName=" + versionName + ",versionCode=" + versionCode + ",appName=" + appName);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * While no key exists, each call reads PackageManager meta-data again.
     */
    public String getAppKey() {
        if (TextUtils.isEmpty(appKey)){
            loadAppMetaData();
        }
        return appKey;
    }

    public String getAppName() {
        if (TextUtils.isEmpty(appName)){
            loadPackageInfo();
        }
        return appName;
    }

    public String getPackageName() {
        return GlobalContext.getAppContext().getPackageName();
    }

    public String getPartnerName() {
        if (TextUtils.isEmpty(partnerName)){
            loadAppMetaData();
        }
        return partnerName;
    }

    /**
     * Only the -1 marker triggers a load; a loaded 0 is returned as is.
     */
    public int getProjectId() {
        if (projectId==-1){
            loadAppMetaData();
        }
        return projectId;
    }

    /**
     * Caches the first size found. A null context returns null without caching. If reading display
     * metrics throws, it falls back to the default display's real size.
     */
    public Point getScreenResolution(Context context) {
        if (screenSize == null){
            try {
                if (context != null){
                    DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
                    screenSize = new Point(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels);
                } else {
                    return null;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            if (screenSize == null){
                try {
                    WindowManager wm = (WindowManager) GlobalContext.getAppContext().getSystemService(Context.WINDOW_SERVICE);
                    // The Point is cached before getRealSize runs, so if that call fails the
                    // cached size stays 0 by 0.
                    screenSize = new Point();
                    wm.getDefaultDisplay().getRealSize(screenSize);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return screenSize;
    }

    /**
     * Md5Utils returns null when no signature can be read, so the lookup runs again on the next
     * call.
     */
    public String getSignature() {
        if (TextUtils.isEmpty(signature)){
            signature = Md5Utils.getSignatureMd5(GlobalContext.getAppContext());
        }
        return signature;
    }

    public String getVersionCode() {
        if (TextUtils.isEmpty(versionCode)){
            loadPackageInfo();
        }
        return versionCode;
    }

    public String getVersionName() {
        if (TextUtils.isEmpty(versionName)){
            loadPackageInfo();
        }
        return versionName;
    }

    /**
     * True only when both the app key and the partner name are empty; each call may reload
     * meta-data up to twice.
     */
    public boolean isInternal() {
        boolean mIsInternal = TextUtils.isEmpty(getAppKey()) && TextUtils.isEmpty(getPartnerName());
        Logger.d("BasicParameters", "isInternal mIsInternal=" + mIsInternal);
        return mIsInternal;
    }
}
