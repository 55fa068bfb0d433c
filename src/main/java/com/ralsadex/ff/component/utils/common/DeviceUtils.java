/*
 * Gathers device identity values (serial, versions, MAC, device ID, device number, client type,
 * token) from system properties, network interfaces, Build and a fixed content provider, and
 * caches each in a static field. Public getters try cheap property reads first, then fall back to
 * provider queries or values derived from the MAC, so results depend on which earlier calls
 * already filled the shared caches. Once a cache is non-empty it is returned without re-reading,
 * except for the MAC, which is looked up again on every call. The provider helpers and
 * getClientType(Context) write DEVICE_ID, DEVICE_NUM and CLIENT_TYPE as side effects, so call
 * order changes which source wins.
 */
package com.ralsadex.ff.component.utils.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

public class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    /**
     * Process-wide caches; an empty string means "not yet found", so a lookup that yields empty is
     * retried on the next call.
     */
    private static String CLIENT_TYPE = "";
    private static String DEVICE_NUM = "";
    private static String DEVICE_ID = "";
    private static String SN = "";
    private static String SYSTEM_VERSION = "";
    private static String SOFTWARE_VERSION = "";
    private static String MAC_SERIAL = "";
    private static String DID_TOKEN = "";

    // CONTENT_URI is a hard-code Uri.
    public static final Uri CONTENT_URI = Uri
            .parse("content://com.ralsadex.xian.StartandroidService.MyContentProvider/devicetoken");

    /**
     * Property first, then Build; once either gives a non-empty serial it is cached for the
     * process.
     */
    public static String getSN() {

        if (TextUtils.isEmpty(SN)) {
            SN = SystemPropertyUtils.get(SN_NAME);
        }

        if (TextUtils.isEmpty(SN)) {
            SN = getSNFromBuild();
        }

        return SN;
    }

    public static String getSoftwareVersion() {
        if (TextUtils.isEmpty(SOFTWARE_VERSION)) {
            SOFTWARE_VERSION = SystemPropertyUtils.get(PROP_SOFTWARE_VERSION);
        }
        return SOFTWARE_VERSION;
    }

    public static String getSystemVersion() {
        if (TextUtils.isEmpty(SYSTEM_VERSION)) {
            SYSTEM_VERSION = SystemPropertyUtils.get(PROP_SYSTEM_VERSION);
        }
        return SYSTEM_VERSION;
    }

    @Deprecated
    public static String getMAC(Context context) {
        return getMAC();
    }

    public static String getMAC() {
        // Clearing the cache makes the check below always pass and forces a fresh interface scan;
        // the eth0 and wlan0 helpers only scan while MAC_SERIAL is "", so this reset is what lets
        // them run.
        MAC_SERIAL = "";
        if (TextUtils.isEmpty(MAC_SERIAL)) {
            MAC_SERIAL = getEth0After9();
        }

        if (TextUtils.isEmpty(MAC_SERIAL)) {
            MAC_SERIAL = getWlan0After9();
        }

        return MAC_SERIAL;
    }

    /**
     * A provider value is accepted only when it is exactly 40 characters; otherwise the ID is
     * rebuilt from the MAC, e.g. "00:1A:2B:3C:4D:5E" becomes "001a2b3c4d5e" (12 chars) plus the
     * first 28 hex chars of its MD5, giving 40 chars that later calls return from the cache.
     */
    public static String getDeviceId(Context context) {

        if (TextUtils.isEmpty(DEVICE_ID)) {
            getDidFromDB(context);
        }
        if (TextUtils.isEmpty(DEVICE_ID) || 40 != DEVICE_ID.length()) {
            DEVICE_ID = getMAC(context);
            DEVICE_ID = DEVICE_ID.replaceAll(":", "");
            DEVICE_ID = DEVICE_ID.toLowerCase();
            String last28Bytes = get28BitsMd5String(DEVICE_ID);
            DEVICE_ID += last28Bytes;
        }
        return DEVICE_ID;
    }

    /**
     * Cached after the first non-empty result. Source order is the customer model property, then
     * the provider (only if client type or device number is still empty), then ro.product.model.
     * The device number read here also stays in DEVICE_NUM for later getDeviceNum calls.
     */
    public static String getClientType(Context context) {
        if (TextUtils.isEmpty(CLIENT_TYPE)) {
            getUOClientType();
            DEVICE_NUM = getUODnum();
            if (TextUtils.isEmpty(CLIENT_TYPE) || TextUtils.isEmpty(DEVICE_NUM)) {
                getTCLDevInfos(context);
            }
            getAndroidClientType();
            LogUtils.i(TAG, "CLIENT_TYPE=" + CLIENT_TYPE);
        }
        return CLIENT_TYPE;
    }

    /**
     * Unlike getClientType(Context), the provider is consulted only when the client type is empty,
     * and getDeviceNum always runs afterwards, so DEVICE_NUM is filled as a side effect while only
     * the client type is returned.
     */
    public static String getAllClientInfo(Context context) {
        if (TextUtils.isEmpty(CLIENT_TYPE)) {
            getUOClientType();
            if (TextUtils.isEmpty(CLIENT_TYPE)) {
                getTCLDevInfos(context);
                LogUtils.i(TAG, "GET TCL clienttype = " + CLIENT_TYPE);
            }
            getAndroidClientType();
        }
        getDeviceNum(context);
        return CLIENT_TYPE;
    }

    /**
     * Hex-encodes the 16-byte MD5 digest into 32 lowercase chars and returns the first 28.
     */
    private static String get28BitsMd5String(String idValue) {
        MessageDigest mDigest = null;
        String str = "";
        try {
            mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(idValue.getBytes());
            byte[] md5 = mDigest.digest();
            StringBuffer buf = new StringBuffer("");
            int i;
            for (int offset = 0; offset < md5.length; offset++) {
                // Widen the signed byte to 0..255, e.g. byte -1 gives -1 + 256 = 255 and then
                // "ff"; values below 16 get a leading zero, so 10 becomes "0a" and every byte
                // yields two chars.
                i = md5[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            str = buf.toString();
            return str.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(TAG, "get28BitsMd5String:" + e.getMessage());
            // Returns "" here, because str is only assigned after the digest succeeds.
            return str;
        }
    }

    public static String getDeviceNum(Context context) {

        getUODnum();

        // "000" counts as missing here, so the provider is asked for a better value.
        if (TextUtils.isEmpty(DEVICE_NUM) || "000".equalsIgnoreCase(DEVICE_NUM)) {
            getDnumFromDB(context);
        }



        if (TextUtils.isEmpty(DEVICE_NUM)) {
            // Without that package the number is derived from the MAC hex plus 10^15, e.g.
            // 0x001a2b3c4d5e = 112394521950 gives "1000112394521950"; a 6-byte MAC is at most
            // 281474976710655, so the sum fits in a long. With the package present "000" is stored
            // instead.
            if (!hasApplication(context, PACKAGE_NAME_USER_CENTER)) {
                DEVICE_NUM = getMAC().replaceAll(":", "");
                try {
                    // An empty MAC makes parseLong throw, which leaves DEVICE_NUM as the empty
                    // string.
                    DEVICE_NUM = String.valueOf(Long.parseLong(DEVICE_NUM, 16) + 1000000000000000L);
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, "d-e-v-i-c-e n-u-m exception: " + e.getMessage());
                }
            } else {
                DEVICE_NUM = "000";
            }
        }

        return DEVICE_NUM;
    }

    /**
     * Only a non-empty token is cached; any exception during the query is swallowed and the method
     * returns "".
     */
    public static String getDidToken(Context context) {
        if (!TextUtils.isEmpty(DID_TOKEN)) {
            return DID_TOKEN;
        }
        try {
            String didtoken = "";
            String[] sArrColume = {"didtoken"};
            Cursor cur = context.getContentResolver().query(CONTENT_URI, sArrColume, null, null,
                    null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    // Each row overwrites the previous one, so the last row's value is kept.
                    do {
                        didtoken = cur.getString(cur.getColumnIndex("didtoken"));
                    } while (cur.moveToNext());
                }
                cur.close();
            }
            // A null column value is stored as "" so later isEmpty checks and string use keep
            // working.
            DID_TOKEN = didtoken == null ? "" : didtoken;
            LogUtils.d(TAG, "get didtoken from sql ：" + (TextUtils.isEmpty(DID_TOKEN) ? "" : "***"));
        }catch (Exception e){};
        return DID_TOKEN;
    }

    /**
     * Reads the customer model property only while the client type is still empty, so an earlier
     * source is never overwritten.
     */
    private static String getUOClientType() {
        if (TextUtils.isEmpty(CLIENT_TYPE)) {
            String model = SystemPropertyUtils.get(MODEL_NAME_CVTE);
            LogUtils.i(TAG, "GET UO cvte clienttype = " + model);
            CLIENT_TYPE = model;
        }
        return CLIENT_TYPE;
    }

    /**
     * Last fallback: the standard ro.product.model, again only when nothing earlier set a client
     * type.
     */
    private static String getAndroidClientType() {
        if (TextUtils.isEmpty(CLIENT_TYPE)) {
            String model = SystemPropertyUtils.get(MODEL_NAME);
            LogUtils.i(TAG, "GET UO clienttype = " + model);
            CLIENT_TYPE = model;
        }
        return CLIENT_TYPE;
    }

    private static String getUODnum() {
        if (TextUtils.isEmpty(DEVICE_NUM)) {
            DEVICE_NUM = SystemPropertyUtils.get(MODEL_NUM_NAME);
        }
        return DEVICE_NUM;
    }

    /**
     * Queries only the "dum" column and replaces DEVICE_NUM outright, even with an empty result.
     */
    private static void getDnumFromDB(Context context) {
        String dnum = "";
        String[] sArrColume = {"dum"};
        Cursor cur = context.getContentResolver().query(CONTENT_URI, sArrColume, null, null, null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    dnum = cur.getString(cur.getColumnIndex("dum"));
                } while (cur.moveToNext());
            }
            cur.close();
        }
        DEVICE_NUM = dnum == null ? "" : dnum;
    }

    /**
     * Like getDnumFromDB, but for "deviceid"; getDeviceId then checks the result's length before
     * trusting it.
     */
    private static void getDidFromDB(Context context) {
        String devid = "";
        String[] sArrColume = {"deviceid"};
        Cursor cur = context.getContentResolver().query(CONTENT_URI, sArrColume, null, null, null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    devid = cur.getString(cur.getColumnIndex("deviceid"));
                } while (cur.moveToNext());
            }
            cur.close();
        }
        DEVICE_ID = devid == null ? "" : devid;
    }

    /**
     * One query reads several columns but uses only three, and each is copied into its cache only
     * if that cache is still empty. A model of "000" is reset to empty so getAndroidClientType can
     * still supply a value.
     */
    private static void getTCLDevInfos(Context context) {
        try {
            String[] sArrColume = {"activeflag", "deviceid", "dum", "devicemodel", "activekey",
                    "didtoken", "token", "huanid", "license_type", "license_data"};
            Cursor cur = context.getContentResolver().query(CONTENT_URI, sArrColume, null, null,
                    null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String id = "";
                    String r_num = "";
                    String model = "";
                    // As with the other queries, values from the final row win.
                    do {
                        id = cur.getString(cur.getColumnIndex("deviceid"));
                        r_num = cur.getString(cur.getColumnIndex("dum"));
                        model = cur.getString(cur.getColumnIndex("devicemodel"));
                    } while (cur.moveToNext());
                    if (TextUtils.isEmpty(DEVICE_ID)) {
                        DEVICE_ID = id;
                    }
                    if (TextUtils.isEmpty(DEVICE_NUM)) {
                        DEVICE_NUM = r_num;
                    }
                    if (TextUtils.isEmpty(CLIENT_TYPE)) {
                        CLIENT_TYPE = model;
                        if ("000".equals(model)) {
                            CLIENT_TYPE = "";
                        }
                    }
                }
                cur.close();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "数据查询异常:" + e.getMessage());
        }
    }

    /**
     * Linear scan over all installed packages with a case-insensitive name comparison.
     */
    private static boolean hasApplication(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = pm.getInstalledPackages(0);
        int i;
        for (i = 0; i < list.size(); i++) {
            PackageInfo temp = list.get(i);
            if (temp.packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Context-free variant: only the two property sources are tried, never the provider.
     */
    public static String getClientType() {
        getUOClientType();
        getAndroidClientType();
        return CLIENT_TYPE;
    }

    private static String getSNFromBuild() {

        if (TextUtils.isEmpty(SN)) {
            try {
                // Build.getSerial exists only from API 28; a failure such as a missing permission
                // is logged and SN stays empty.
                if (Build.VERSION.SDK_INT >= 28) {
                    SN =Build.getSerial();
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "getSNFromBuild:" + e.getMessage());
            }
        }
        LogUtils.i(TAG, "GET SN from Build= " + SN);
        return SN;
    }

    /**
     * Reads the hardware address of eth0 as colon-separated hex.
     */
    private static String getEth0After9() {
        // Skips the scan when a MAC is already cached; getMAC clears the cache first so this
        // branch runs.
        if ("".equals(MAC_SERIAL)) {
            String finalMAC = "";
            try {
                List<NetworkInterface> interfaceList = Collections
                        .list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface item_interface : interfaceList) {
                    // Only the first interface named eth0 (case-insensitive) is used.
                    if (!item_interface.getName().equalsIgnoreCase("eth0")) {
                        continue;
                    }

                    byte[] mac = item_interface.getHardwareAddress();
                    // An interface without a hardware address ends the search and leaves the
                    // result empty.
                    if (mac == null) {
                        break;
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // Formatter prints a negative byte as its unsigned value, e.g. -1 as "FF",
                        // so six bytes give 17 characters like "00:1A:2B:3C:4D:5E".
                        buf.append(String.format("%02X:", aMac)); // 加冒号区分开
                    }

                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1); // 去掉最后一个":"
                    }
                    finalMAC = buf.toString(); // 赋值返回结果
                    break;
                }
            } catch (Exception ex) {
                LogUtils.e(TAG, "getEth0After9:" + ex.getMessage());
            }

            MAC_SERIAL = finalMAC;
        }
        return MAC_SERIAL;
    }

    /**
     * Same scan as getEth0After9 but for wlan0; getMAC calls it only when eth0 gave nothing.
     */
    private static String getWlan0After9() {
        if ("".equals(MAC_SERIAL)) {
            String finalMAC = "";
            try {
                List<NetworkInterface> interfaceList = Collections
                        .list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface item_interface : interfaceList) {
                    if (!item_interface.getName().equalsIgnoreCase("wlan0")) {
                        continue;
                    }

                    byte[] mac = item_interface.getHardwareAddress();
                    if (mac == null) {
                        break;
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        buf.append(String.format("%02X:", aMac)); // 加冒号区分开
                    }

                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1); // 去掉最后一个":"
                    }
                    finalMAC = buf.toString(); // 赋值返回结果
                    break;
                }
            } catch (Exception ex) {
                LogUtils.e(TAG, "getWlan0After9:" + ex.getMessage());
            }

            MAC_SERIAL = finalMAC;
        }
        return MAC_SERIAL;
    }

    /**
     * Package whose presence makes getDeviceNum store "000" instead of a MAC-derived number.
     */
    private static final String PACKAGE_NAME_USER_CENTER = "com.ralsadex.usercenter";
    /**
     * System property keys read through SystemPropertyUtils.get by the getters above.
     */
    private static final String SN_NAME = "ro.serialno";
    private static final String PROP_SYSTEM_VERSION = "ro.product.firmware";
    private static final String PROP_SOFTWARE_VERSION = "ro.software.version_id";
    private static final String MODEL_NUM_NAME = "persist.url.usercenter.dnum";
    private static final String MODEL_NAME = "ro.product.model";
    private static final String MODEL_NAME_CVTE = "ro.product.cust.model";
    private static final String ANDROID_SYS_PROP = "android.os.SystemProperties";

}
