/*
 * Helpers for the report path: filtering caller keys that clash with reserved names, filling
 * missing BaseDataInfo fields, detecting the main process and checking whether the TTVS package is
 * installed. DataReport uses exchangeValueSet, removeIllegalKeyObject and isInstallTTVS, and
 * SDKReport uses ifMainProcess.
 */
package bi.com.tcl.bi;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class Utils {

    /**
     * Cuts text longer than 800 chars to its first 800, so 1000 chars become 800; null, empty or
     * shorter text is returned as is.
     */
    public static String checkLengthLessThan800(String s) {
        if (!TextUtils.isEmpty(s) && s.length() > 800) {
            BILog.e("s.length more than 800");
            s = s.substring(0, 800);
        }
        return s;
    }

    /**
     * Copies each of the seven fields from oldData into newData only where newData's value is null
     * or empty, changing newData in place; oldData is not touched.
     */
    public static void exchangeValueSet(BaseDataInfo newData, BaseDataInfo oldData) {
        if (TextUtils.isEmpty(newData.getAppName())) {
            newData.setAppName(oldData.getAppName());
        }
        if (TextUtils.isEmpty(newData.getAppPackage())) {
            newData.setAppPackage(oldData.getAppPackage());
        }
        if (TextUtils.isEmpty(newData.getAppVersionCode())) {
            newData.setAppVersionCode(oldData.getAppVersionCode());
        }
        if (TextUtils.isEmpty(newData.getAppVersionName())) {
            newData.setAppVersionName(oldData.getAppVersionName());
        }
        if (TextUtils.isEmpty(newData.getChannel())) {
            newData.setChannel(oldData.getChannel());
        }
        if (TextUtils.isEmpty(newData.getUserId())) {
            newData.setUserId(oldData.getUserId());
        }
        if (TextUtils.isEmpty(newData.getProjectId())) {
            newData.setProjectId(oldData.getProjectId());
        }
    }

    /**
     * The main process is the one whose name equals the package name. A process named with a
     * suffix, such as pkg:remote, returns false, as does a null context or an own pid missing from
     * the list.
     */
    public static boolean ifMainProcess(final Context context) {
        if (context == null) {
            return false;
        }
        boolean flag = false;
        final String packageName = context.getPackageName();
        try {
            int pid = android.os.Process.myPid();
            String processName = "";
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                }
                // The check runs on each pass, but processName only becomes non-empty once the own
                // pid is found, so the loop stops there if it matches.
                if (!TextUtils.isEmpty(packageName)
                        && !TextUtils.isEmpty(processName)
                        && packageName.equals(processName)) {
                    flag = true;
                    break;
                }
            }
        } catch (Exception e) {
            // the process list could not be read: treat as main process
            flag = true;
        }
        return flag;
    }

    /**
     * Matching ignores case, so DEVICEID or userid count as reserved. The list includes names
     * mapToJson writes at the top level, such as userId and packageNm.
     */
    public static boolean ifObtainIllegalChar(String key) {
        String[] array = new String[]{
                "id",
                "deviceType",
                "sysType",
                "mac",
                "sysVersion",
                "sendTime",
                "deviceId",
                "dnum",
                "tclOsVersion",
                "userCenterId",
                "userCenterName",
                "userCenterphone",
                "userCenterBirthDay",
                "userCenterTid",
                "userCenterUrl",
                "region",
                "biVersion",
                "phoneType",
                "networkType",
                "Android_ID",
                "imei",
                "userId",
                "projectId",
                "datasource",
                "packageNm",
                "appNm",
                "signature",
                "appVersion",
                "appVersionCode"
        };
        // A null or empty key is never reserved.
        if (!TextUtils.isEmpty(key)) {
            for (String txt : array) {
                if (!TextUtils.isEmpty(txt)) {
                    if (txt.equalsIgnoreCase(key)) {
                        BILog.e(String.format("this key %s is equal with cloud key word, please exchange", txt));
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Collects matches first and removes them after the loop, since removing from a HashMap while
     * iterating its keySet would throw ConcurrentModificationException. A null map is a no-op.
     */
    public static void removeIllegalKeyObject(HashMap<String, String> map) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (null != map) {
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                if (!TextUtils.isEmpty(key)) {
                    if (Utils.ifObtainIllegalChar(key)) {
                        arrayList.add(key);
                    }
                }
            }
        }
        if (arrayList.size() != 0) {
            for (String key : arrayList) {
                if (null != map) {
                    map.remove(key);
                }
            }
        }
    }

    /**
     * getPackageInfo throws when the package is not installed, and that case returns false.
     */
    public static boolean isInstallTTVS(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo("com.ralsadex.ttvs",0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return (packageInfo != null);
    }
}
