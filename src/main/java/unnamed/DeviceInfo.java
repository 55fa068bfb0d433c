/*
 * Collects device identifiers and environment details: build properties read from the hidden
 * SystemProperties class by reflection, consent and SIM country settings, the form factor, a
 * network MAC address, and three keyed identifiers. getDeviceProperty is the main path. It checks
 * two SharedPreferences stores, then a content provider, then per-key fallbacks built from system
 * properties, getMacAddress or the Android ID. It writes what it finds back in the format
 * saveDeviceProperty uses. The static macAddress field caches the first MAC found, so later
 * getMacAddress calls, including those from getDeviceProperty, reuse it without reading the
 * interfaces again.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public abstract class DeviceInfo {
    /**
     * Process-wide cache for getMacAddress. The empty string means nothing has been found yet, so
     * each call retries the lookups until one yields a value, and from then on that value is
     * returned unchanged.
     */
    public static String macAddress = "";

    /**
     * Content provider that getDeviceProperty queries for stored deviceid, dum and devicemodel
     * columns when neither preference store has the requested key.
     */
    public static final Uri deviceTokenUri = Uri.parse("content://com.ralsadex.xian.StartandroidService.MyContentProvider/devicetoken");

    /**
     * Reads ro.ecid through SystemProperties.get(String) by reflection, since that class is not in
     * the public SDK. An empty value or any failure, including a missing class or method, yields
     * "00000000".
     */
    public static String getEcid() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            String result = (String) get.invoke(null, "ro.ecid");
            return TextUtils.isEmpty(result) ? "00000000" : result;
        } catch (Exception | Error e) {
            Logger2.logError("getEcid is Error : " + e.getMessage());
            return "00000000";
        }
    }
    /**
     * Reads the global setting gdpr_user_action, defaulting to 1 both when the setting is absent
     * and when the lookup throws.
     */
    public static int getGdprAction(Context context) {
        try {
            return Settings.Global.getInt(context.getContentResolver(), "gdpr_user_action", 1);
        } catch (Exception | Error e) {
            Logger2.logError("getGDPR is Error : " + e.getMessage());
            return 1;
        }
    }

    /**
     * Same reflective lookup as getEcid, here for ro.build.version.incremental, but an empty
     * result is returned as it is; only a thrown failure maps to "".
     */
    public static String getRomVersion() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            String result = (String) get.invoke(null, "ro.build.version.incremental");
            return result;
        } catch (Exception | Error e) {
            Logger2.logError("getRomVersion is Error : " + e.getMessage());
            return "";
        }
    }

    /**
     * Reflective lookup of ro.product.name; failures are logged under the getModel label and
     * return "".
     */
    public static String getProductName() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            String result = (String) get.invoke(null, "ro.product.name");
            return result;
        } catch (Exception | Error e) {
            Logger2.logError("getModel is Error : " + e.getMessage());
            return "";
        }
    }

    /**
     * Returns the value for key str (deviceid, dum or devicemodel), trying its sources in a fixed
     * order and stopping at the first non-empty one. A null context or an empty key returns "" at
     * once.
     */
    public static String getDeviceProperty(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return "";
        }
        String localCache;
        try {
            // The old store holds plain text and the new store holds Base64. A value in the new
            // store wins, and one that fails to decode is used as it stands.
            SharedPreferences oldPreferences = context.getSharedPreferences("adsdkbi_local", Context.MODE_PRIVATE);
            SharedPreferences newPreferences = context.getSharedPreferences("adsdkbi_local_new", Context.MODE_PRIVATE);
            localCache = oldPreferences.getString(str, "");
            String encoded = newPreferences.getString(str, "");
            if (!TextUtils.isEmpty(encoded)) {
                try {
                    localCache = new String(Base64.decode(encoded, Base64.DEFAULT));
                } catch (Exception | Error e) {
                    localCache = encoded;
                    e.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(localCache)) {
                // Move the plain value from the old store into the Base64 encoded one
                try {
                    // The new entry is written before the old one is removed, so a failure in
                    // between leaves the value in at least one store.
                    newPreferences.edit().putString(str, Base64.encodeToString(localCache.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)).apply();
                    oldPreferences.edit().remove(str).apply();
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception | Error e) {
            // Any failure while reading the stores counts as a cache miss rather than ending the
            // call.
            localCache = "";
            e.printStackTrace();
        }
        // A cache hit skips the provider and all fallbacks.
        if (!TextUtils.isEmpty(localCache)) {
            return localCache;
        }
        String deviceId = "", dum = "", deviceModel = "";
        ContentResolver contentResolver = context.getContentResolver();
        // Of this projection, only deviceid, dum and devicemodel are read below.
        String[] projection = {"activeflag", "deviceid", "dum", "devicemodel", "activekey", "didtoken", "token", "huanid", "license_type", "license_data"};
        Cursor query = null;
        try {
            query = contentResolver.query(deviceTokenUri, projection, null, null, null);
            if (query != null && query.moveToFirst()) {
                // Scans every row and keeps, for each column, the first value that is neither
                // empty nor "000". The "000" marker is reset to "" so a later row can still supply
                // a value; for example, deviceid rows "000" then "X1" give "X1".
                do {
                    if (TextUtils.isEmpty(deviceId)) {
                        int columnIndex = query.getColumnIndex("deviceid");
                        if (columnIndex != -1) {
                            deviceId = query.getString(columnIndex);
                        }
                        if ("000".equals(deviceId)) {
                            deviceId = "";
                        }
                    }
                    if (TextUtils.isEmpty(dum)) {
                        int columnIndex = query.getColumnIndex("dum");
                        if (columnIndex != -1) {
                            dum = query.getString(columnIndex);
                        }
                        if ("000".equals(dum)) {
                            dum = "";
                        }
                    }
                    if (TextUtils.isEmpty(deviceModel)) {
                        int columnIndex = query.getColumnIndex("devicemodel");
                        if (columnIndex != -1) {
                            deviceModel = query.getString(columnIndex);
                        }
                        if ("000".equals(deviceModel)) {
                            deviceModel = "";
                        }
                    }
                } while (query.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including a failed query.
            if (query != null) {
                query.close();
            }
        }
        try {
            // All three values found in the provider are cached, not only the requested one, so
            // later calls for the other keys hit the store directly.
            SharedPreferences.Editor editor = context.getSharedPreferences("adsdkbi_local_new", Context.MODE_PRIVATE).edit();
            if (!TextUtils.isEmpty(deviceId)) {
                editor.putString("deviceid", Base64.encodeToString(deviceId.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            }
            if (!TextUtils.isEmpty(dum)) {
                editor.putString("dum", Base64.encodeToString(dum.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            }
            if (!TextUtils.isEmpty(deviceModel)) {
                editor.putString("devicemodel", Base64.encodeToString(deviceModel.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            }
            editor.apply();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        String result = "";
        if (!TextUtils.isEmpty(str)) {
            // Any key other than the three known names leaves result empty and falls through. None
            // of the fallbacks below handles such a key, so the call ends with "".
            switch (str) {
                case "deviceid":
                    result = deviceId;
                    break;
                case "dum":
                    result = dum;
                    break;
                case "devicemodel":
                    result = deviceModel;
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        String androidId = "";
        String value = "000";
        String hash = "";
        // The dum fallback uses the persist.url.usercenter.dnum property if it is set. Otherwise,
        // only when the package named below is not installed, it takes the MAC read as a hex
        // number plus 10^15: 00:11:22:33:44:55 is 73588229205, giving "1000073588229205". When the
        // package is installed, value stays "000", which is returned but not saved.
        if (str.equals("dum")) {
            androidId = getSystemProperty("persist.url.usercenter.dnum");
            if (TextUtils.isEmpty(androidId)) {
                boolean userCenterInstalled = false;
                PackageManager pm = context.getPackageManager();
                try {
                    userCenterInstalled = pm.getPackageInfo("com.ralsadex.usercenter", 0) != null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!userCenterInstalled) {
                    value = getMacAddress().replaceAll(":", "");
                    try {
                        // If the MAC is empty, parseLong throws and value stays "".
                        // saveDeviceProperty skips that, so "" is returned.
                        value = String.valueOf(Long.parseLong(value, 16) + 1000000000000000L);
                    } catch (NumberFormatException e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                value = androidId;
            }
            saveDeviceProperty(context, str, value);
            return value;
        }
        // The devicemodel fallback tries the custom model property first, then ro.product.model;
        // if both are empty, the method ends with "".
        if (str.equals("devicemodel")) {
            androidId = getSystemProperty("ro.product.cust.model");
            if (!TextUtils.isEmpty(androidId)) {
                saveDeviceProperty(context, str, androidId);
                return androidId;
            }
            androidId = getSystemProperty("ro.product.model");
            if (!TextUtils.isEmpty(androidId)) {
                saveDeviceProperty(context, str, androidId);
                return androidId;
            }
        } else if (str.equals("deviceid")) {
            // The deviceid fallback uses the MAC address, or the android_id setting when no MAC
            // was found.
            androidId = getMacAddress();
            if (TextUtils.isEmpty(androidId)) {
                try {
                    androidId = Settings.System.getString(context.getContentResolver(), "android_id");
                } catch (Exception e3) {
                    e3.printStackTrace();
                    androidId = "";
                }
            }
            // Colons are removed and the text is lower-cased before hashing, so MAC text in either
            // case hashes the same.
            String androidIdFinal = androidId.replaceAll(":", "").toLowerCase();
            StringBuilder result1 = DimenUtil.createBuilder(androidIdFinal);
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(androidIdFinal.getBytes());
                byte[] bytes = digest.digest();
                StringBuilder hex = new StringBuilder();
                // Each signed byte is shifted into 0..255 and written as two lowercase hex digits:
                // -1 becomes 255, written "ff", and 5 is padded to "05".
                for (int i = 0; i < bytes.length; i++) {
                    int v = bytes[i];
                    if (v < 0) {
                        v += 256;
                    }
                    if (v < 16) {
                        hex.append("0");
                    }
                    hex.append(Integer.toHexString(v));
                }
                hash = hex.toString();
                // MD5 yields 16 bytes, that is 32 hex characters, and only the first 28 are kept.
                hash = hash.substring(0, 28);
            } catch (NoSuchAlgorithmException e3) {
                e3.printStackTrace();
            }
            // The result is the hash appended to whatever DimenUtil.createBuilder placed in the
            // builder for the normalised id.
            String result2 = result1.append(hash).toString();
            saveDeviceProperty(context, str, result2);
            return result2;
        }
        return "";
    }

    /**
     * Stores the value Base64-encoded from its UTF-8 bytes in the new store, the format
     * getDeviceProperty decodes. Empty keys, empty values and the "000" marker are not stored, so
     * they never become cache hits.
     */
    public static void saveDeviceProperty(Context context, String key, String value) {
        try {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !value.equals("000")) {
                SharedPreferences.Editor editor = context.getSharedPreferences("adsdkbi_local_new", Context.MODE_PRIVATE).edit();
                editor.putString(key, Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
                editor.apply();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the two-argument SystemProperties.get with "" as the default, so an unset property
     * gives ""; a reflection failure also leaves "".
     */
    public static String getSystemProperty(String propName) {
        String line = "";
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method get = systemPropertiesClass.getMethod("get", String.class, String.class);
            line = (String) (get.invoke(systemPropertiesClass, propName, ""));
        }  catch (Exception ex) {
            ex.printStackTrace();
        }
        return line;
    }

    /**
     * Returns TV when the UI mode is television or UiModeManager is unavailable. Otherwise it
     * returns Pad for a screen size class of large or above, and Phone for small or normal.
     */
    public static String getDevicePlatform(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null) {
            if (uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION) {
                if ((context.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK)
                        >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    return "Pad";
                } else {
                    return "Phone";
                }
            }
        } else {
            Logger2.logDebug("getDevicePlatForm---------isTv:uiModeManager===null");
        }
        return "TV";
    }

    /**
     * Tries four sources in order, each only while macAddress is still empty: the eth0 sysfs
     * address read with cat, the eth0 NetworkInterface hardware address, then the same two for
     * wlan0. The first non-empty result stays in macAddress for later calls. If all four fail, ""
     * is returned and the next call tries again.
     */
    public static String getMacAddress() {
        InputStream pIn = null;
        InputStreamReader pReader = null;
        LineNumberReader localLineNumberReader = null;
        String filePath = "cat /sys/class/net/eth0/address";
        if ("".equals(macAddress)) {
            try {
                Process p = Runtime.getRuntime().exec(filePath);
                pIn = p.getInputStream();
                pReader = new InputStreamReader(pIn);
                localLineNumberReader = new LineNumberReader(pReader);
                String line = "";
                // Only the first line of the command output is used, trimmed and upper-cased to
                // match the formatted interface addresses below.
                while ((line != null)) {
                    line = localLineNumberReader.readLine();
                    if (line != null) {
                        macAddress = line.trim();
                        macAddress = macAddress.toUpperCase();
                        break;
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {

                if (pReader != null) {
                    try {
                        pReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (pIn != null) {
                    try {
                        pIn.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if ("".equals(macAddress)) {
            String macSerial = "";
            try {
                Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
                if (nis != null) {
                    List<NetworkInterface> interfaces = Collections.list(nis);
                    for (NetworkInterface ni : interfaces) {
                        if (!ni.getName().equalsIgnoreCase("eth0")) {
                            continue;
                        }
                        byte[] mac = ni.getHardwareAddress();
                        if (mac != null) {
                            StringBuilder builder = new StringBuilder();
                            for (byte b : mac) {
                                // Each byte becomes two upper-case hex digits and a colon, so
                                // bytes 0x00 0x1A give "00:1A:"; the trailing colon is then
                                // dropped.
                                builder.append(String.format("%02X:", b));
                            }
                            if (builder.length() > 0) {
                                builder.deleteCharAt(builder.length() - 1);
                            }
                            macSerial = builder.toString();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // When no eth0 interface has an address, this assigns "", which keeps the empty state
            // so the wlan0 steps still run.
            macAddress = macSerial;
        }
        if ("".equals(macAddress)) {
            InputStream pIn2 = null;
            InputStreamReader pReader2 = null;
            LineNumberReader localLineNumberReader2 = null;
            String filePath2 = "cat /sys/class/net/wlan0/address";
            try {
                Process p = Runtime.getRuntime().exec(filePath2);
                pIn2 = p.getInputStream();
                pReader2 = new InputStreamReader(pIn2);
                localLineNumberReader2 = new LineNumberReader(pReader2);
                String line = "";
                while ((line != null)) {
                    line = localLineNumberReader2.readLine();
                    if (line != null) {
                        macAddress = line.trim();
                        macAddress = macAddress.toUpperCase();
                        break;
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (pReader2 != null) {
                    try {
                        pReader2.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (pIn2 != null) {
                    try {
                        pIn2.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if ("".equals(macAddress)) {
            String macSerial = "";
            try {
                Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
                if (nis != null) {
                    List<NetworkInterface> interfaces = Collections.list(nis);
                    for (NetworkInterface ni : interfaces) {
                        if (!ni.getName().equalsIgnoreCase("wlan0")) {
                            continue;
                        }
                        byte[] mac = ni.getHardwareAddress();
                        if (mac != null) {
                            StringBuilder builder = new StringBuilder();
                            for (byte b : mac) {
                                builder.append(String.format("%02X:", b));
                            }
                            if (builder.length() > 0) {
                                builder.deleteCharAt(builder.length() - 1);
                            }
                            macSerial = builder.toString();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            macAddress = macSerial;
        }
        return macAddress;
    }

    /**
     * Returns the first three characters of the SIM operator code, so "310260" gives "310", but
     * only when the SIM is ready and the code is longer than three characters. Every other case,
     * including failures, gives "000".
     */
    public static String getMcc(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    String operator = telephonyManager.getSimOperator();
                    if (!TextUtils.isEmpty(operator) && operator.length() > 3) {
                        return operator.substring(0, 3);
                    }
                }
            }
        } catch (Exception | Error e) {
            Logger2.logError("getMCC is Error : " + e.getMessage());
        }
        return "000";
    }
}
