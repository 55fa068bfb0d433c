/*
 * Removes stored device keys from the private bi_sdk_local preferences file; DataReport's first
 * setup task calls deleteLocalDeviceInfos.
 */
package bi.com.tcl.bi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class DeviceUtils {

    public static final String DEVICE_MODEL = "devicemodel";
    public static final String DEVICE_ID = "deviceid";
    public static final String DUM = "dum";

    /**
     * Skips a null context or an empty key. commit writes synchronously, and both exceptions and
     * errors are only logged.
     */
    public static void deleteLocalDeviceInfo(Context context, String key) {
        SharedPreferences sp;
        try {
            if (null != context && !TextUtils.isEmpty(key)) {
                sp = context.getSharedPreferences("bi_sdk_local", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.remove(key);
                editor.commit();
            }
        } catch (Exception e) {
            BILog.e(e.getMessage());
        } catch (Error e) {
            BILog.e(e.getMessage());
        }
    }

    public static void deleteLocalDeviceInfos(Context context) {
        deleteLocalDeviceInfo(context, DEVICE_MODEL);
        deleteLocalDeviceInfo(context, DEVICE_ID);
        deleteLocalDeviceInfo(context, DUM);
    }
}
