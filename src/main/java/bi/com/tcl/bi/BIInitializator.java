/*
 * Fills the static BIOptions fields project_id, user_id and channel_Name from either string
 * resources or manifest meta-data. When the resource route yields all three values, it also starts
 * DataReport. init reads the resources named bi_project_id, bi_user_id and bi_channel_Name.
 * getOptionsInfoFromMetaData is the meta-data route, which GetBaseDataInfo uses when user_id is
 * still empty during DataReport setup. Both routes overwrite all three fields, with null for any
 * missing value.
 */
package bi.com.tcl.bi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class BIInitializator {

    /**
     * Set after the try on every path, including caught failures and missing options, so later
     * init calls return at once.
     */
    public static boolean isInit;

    /**
     * Returns the meta-data value as a string, or null when the package lookup fails, the
     * application has no meta-data bundle, or the key is absent or maps to an empty string; each
     * null case is logged.
     */
    public static String getMetaDataProperty(Context context, String packageName, String propertyName) {
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            BILog.e(e.getMessage());
            e.printStackTrace();
        }
        if (null != ai) {
            Object val;
            String place = "";
            Bundle metaData = ai.metaData;
            if (null != metaData) {
                if (null != (val = metaData.get(propertyName)) && !TextUtils.isEmpty(place = String.valueOf(val))) {
                    return place;
                } else {
                    place = String.format("使用BI上报、请在AndroidManifest.xml文件中的Application层级配置名为%s属性的metaData", propertyName);
                    BILog.e(place);
                    return null;
                }
            } else {
                BILog.e("使用BI上报、请在AndroidManifest.xml文件中的Application层级配置分别为chanel_Name、user_id、project_id属性的metaData");
            }
        }
        return null;
    }

    public static String getOptionString(Resources resources, String packageName, String strName) {
        // getIdentifier returns 0 when no such string resource exists, and that maps to null
        // rather than a lookup exception.
        int resId = resources.getIdentifier(strName, "string", packageName);
        return ((resId != 0) ? resources.getString(resId) : null);
    }

    public static void getOptionsInfoFromMetaData(Context context) {
        final String packageName = context.getPackageName();
        BIOptions.project_id = BIInitializator.getMetaDataProperty(context, packageName, "project_id");
        BIOptions.user_id = BIInitializator.getMetaDataProperty(context, packageName, "user_id");
        BIOptions.channel_Name = BIInitializator.getMetaDataProperty(context, packageName, "channel_Name");
        Log.i("BI_SDK", "BIInitializator getOptionsInfoFromMetaData " + BIOptions.project_id + " " + BIOptions.user_id + " " + BIOptions.channel_Name);
    }

    public static void init(final Context context) {
        if (isInit) {
            return;
        }
        try {
            final Resources resources = context.getResources();
            final String packageName = context.getPackageName();
            BIOptions.project_id = getOptionString(resources, packageName, "bi_project_id");
            BIOptions.user_id = getOptionString(resources, packageName, "bi_user_id");
            BIOptions.channel_Name = getOptionString(resources, packageName, "bi_channel_Name");
            // DataReport is started only when all three resources exist; otherwise the nulls stay
            // in BIOptions.
            if (BIOptions.project_id != null && BIOptions.user_id != null && BIOptions.channel_Name != null) {
                Log.i("BI_SDK",
                        "BIInitializator init use plugin " + BIOptions.project_id + " " + BIOptions.user_id + " " + BIOptions.channel_Name);
                DataReport.setContext(context.getApplicationContext()).init();
            }
        } catch (Exception e) {
            e.printStackTrace();
            BILog.e(e.getMessage());
        }
        BIInitializator.isInit = true;
    }
}
