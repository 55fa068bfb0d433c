/*
 * Fills a shared BaseDataInfo in place with package, version and label data from PackageManager,
 * and with identity values from BIOptions. Only fields that are still empty are set. All work
 * happens in the constructor, so creating the object is the whole call; DataReport does this
 * during its first setup task.
 */
package bi.com.tcl.bi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class GetBaseDataInfo {

    /**
     * Scratch copies set by getAppBaseInfo; they stay null when the package lookup fails.
     */
    public String packageName;
    public String appVersionCode;
    public String appVersionName;
    public String appName;
    public BaseDataInfo baseDataInfo;
    public Context mContext;

    public GetBaseDataInfo(final BaseDataInfo baseDataInfo, final Context context) {
        this.baseDataInfo = baseDataInfo;
        mContext = context;
        init();
    }

    private void init() {
        getAppBaseInfo();
        if (TextUtils.isEmpty(baseDataInfo.getAppName())) {
            baseDataInfo.setAppName(appName);
        }
        if (TextUtils.isEmpty(baseDataInfo.getAppPackage())) {
            baseDataInfo.setAppPackage(packageName);
        }
        if (TextUtils.isEmpty(baseDataInfo.getAppVersionCode())) {
            baseDataInfo.setAppVersionCode(appVersionCode);
        }
        if (TextUtils.isEmpty(baseDataInfo.getAppVersionName())) {
            baseDataInfo.setAppVersionName(appVersionName);
        }
        // An empty user_id triggers the manifest meta-data read, which reassigns all three
        // BIOptions fields before they are copied below.
        if (TextUtils.isEmpty(BIOptions.user_id)) {
            BIInitializator.getOptionsInfoFromMetaData(mContext);
        }
        if (TextUtils.isEmpty(baseDataInfo.getUserId())) {
            baseDataInfo.setUserId(BIOptions.user_id);
        }
        if (TextUtils.isEmpty(baseDataInfo.getProjectId())) {
            baseDataInfo.setProjectId(BIOptions.project_id);
        }
        if (TextUtils.isEmpty(baseDataInfo.getChannel())) {
            baseDataInfo.setChannel(BIOptions.channel_Name);
        }
    }

    private void getAppBaseInfo() {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            packageName = packageInfo.packageName;
            // versionCode is an int stored as its decimal text, so 42 becomes "42".
            appVersionCode = String.valueOf(packageInfo.versionCode);
            appVersionName = packageInfo.versionName;
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (Exception e) {
            e.printStackTrace();
            BILog.e(e.toString());
        }
    }
}
