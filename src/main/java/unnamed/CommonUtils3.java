/*
 * Static helpers for an event-reporting path and for theme checks. Event maps are checked by their
 * "type" entry, stripped of keys that clash with a reserved list, and serialized by mapToString
 * after sanitizeValue cleans each value. encryptAes turns text into two characters per byte.
 * Configuration lookups log through Logger2 and return null on failure, while the theme helpers
 * throw IllegalArgumentException when a required attribute is missing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.adsdkbi.utils.AppUtil;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CommonUtils3 {
    /**
     * checkThemeAttrs reads only index 0 of these arrays. AppCompat is checked on every
     * obtainValidatedAttributes call, and Material only when flag index 1 is set.
     */
    public static final int[] APPCOMPAT_THEME_ATTRS = {R.attr.colorPrimary};
    public static final int[] MATERIAL_THEME_ATTRS = {R.attr.colorSecondary};

    public static Document parseHtml(String str) {
        Parser parser = Parser.htmlParser();
        return parser.parseInput(new StringReader(str), "");
    }

    public static String getMetaDataValue(Context context, String str, String str2) {
        ApplicationInfo applicationInfo = null;
        try {
            // 128 is PackageManager.GET_META_DATA, without which metaData is not filled. A missing
            // package is logged and leads to a null return.
            applicationInfo = context.getPackageManager().getApplicationInfo(str, 128);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (applicationInfo != null) {
            BaseBundle bundle = applicationInfo.metaData;
            String concat = null;
            if (bundle != null) {
                Object obj = bundle.get(str2);
                // String.valueOf accepts any stored type, so an integer 42 comes back as "42";
                // only a missing or empty value reaches the log naming the key.
                String valueOf = String.valueOf(obj);
                if (obj == null || TextUtils.isEmpty(valueOf)) {
                    concat = "使用BI上报、请在AndroidManifest.xml文件中的Application层级配置名为" + str2 + "属性的metaData";
                } else {
                    return valueOf;
                }
            } else {
                concat = "使用BI上报、请在AndroidManifest.xml文件中的Application层级配置分别为chanel_Name、user_id、project_id属性的metaData";
            }
            Logger2.log(concat);
        }
        return null;
    }

    /**
     * Returns true only when the "type" value, converted with String.valueOf, begins with "UT_"; a
     * null value becomes "null" and so gives false.
     */
    public static boolean isUtEventType(HashMap hashMap) {
        if (hashMap != null && hashMap.containsKey("type")) {
            String valueOf = String.valueOf(hashMap.get("type"));
            if (!TextUtils.isEmpty(valueOf) && valueOf.startsWith("UT_")) {
                return true;
            }
        }
        return false;
    }

    public static byte[] decodeBase64(String str) {
        if (str == null || str.length() == 0) {
            return new byte[0];
        }
        // Flag 2 is Base64.NO_WRAP. Null or empty input returns an empty array without reaching
        // the decoder.
        return Base64.decode(str, 2);
    }

    public static String decodeBase64ToString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        byte[] a2 = decodeBase64(str);
        return new String(a2);
    }

    public static String getSystemProperty(String str) {
        try {
            // Reflects into the hidden android.os.SystemProperties.get. Catching Error as well as
            // Exception means any failure returns null instead of propagating.
            return String.valueOf(Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, str));
        } catch (Exception | Error e) {
            Logger2.log("get persist error: " + e.getMessage());
            return null;
        }
    }

    public static void checkThemeAttrs(Context context, int[] iArr, String str) {
        // Resolves the attributes against the context theme only. Recycling before the check
        // releases the array even when the method then throws.
        TypedArray typedArray = context.obtainStyledAttributes(iArr);
        boolean hasValue = typedArray.hasValue(0);
        typedArray.recycle();
        if (hasValue) {
            return;
        }
        throw new IllegalArgumentException(StringUtils2.concat3("The style on this component requires your app theme to be ", str, " (or a descendant)."));
    }

    public static boolean validateEventType(HashMap hashMap) {
        // Returns false for a usable map and true when the map is null or lacks a non-empty
        // "type", so true means invalid. A "type" value that is not a CharSequence throws
        // ClassCastException from this cast.
        if (hashMap != null && hashMap.containsKey("type") && !TextUtils.isEmpty((CharSequence) hashMap.get("type"))) {
            return false;
        }
        Logger2.log(hashMap == null ? "map is null" : "map missing 'type' data");
        return true;
    }

    public static String encryptAes(String key, String data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bytes = key.getBytes();
        byte[] bytes2 = data.getBytes();
        // The key bytes use the platform charset and must number 16, 24 or 32, or init throws
        // InvalidKeyException. The IV from AppUtil.getIV() must encode to 16 bytes for CBC.
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec((AppUtil.getIV()).getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/" + "PKCS5PADDING");
        // Mode 1 is Cipher.ENCRYPT_MODE. PKCS5 padding rounds up to whole 16-byte blocks, so 20
        // input bytes give 32 output bytes and 64 characters.
        cipher.init(1, secretKeySpec, ivParameterSpec);
        byte[] doFinal = cipher.doFinal(bytes2);
        if (doFinal == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(doFinal.length * 2);
        for (byte b : doFinal) {
            StringBuffer stringBuffer2 = new StringBuffer();
            int i = 0;
            // The lookup string is rebuilt for every byte: the digits 0 to 9, followed by the
            // constant after five successive Base64 decodes.
            for (int i2 = 10; i < i2; i2 = 10) {
                stringBuffer2.append(i);
                i++;
            }
            String str = "VmxaYVYxTXhTa2RUYTFwWFlUSk5PUT09";
            for (int i3 = 0; i3 < 5; i3++) {
                str = decodeBase64ToString(str);
            }
            String stringBuffer3 = stringBuffer2.append(str).toString();
            // Each byte yields two characters, high nibble first, and the mask keeps the index in
            // 0..15 even for negative bytes. For 0x3A the indexes are 3 and 10, giving '3' and the
            // first decoded character. For -1 both indexes are 15.
            stringBuffer.append(stringBuffer3.charAt((b >> 4) & 15));
            stringBuffer.append(stringBuffer3.charAt(b & 15));
        }
        return stringBuffer.toString();
    }

    public static Connection connect(String str) {
        // jsoup's own connect checks and encodes the URL and rejects a malformed one.
        return Jsoup.connect(str);
    }

    /**
     * Keys that match any of the 29 reserved names, ignoring case, are logged and removed, so
     * "DEVICEID" goes. Matches are collected first and removed in a second pass, because removing
     * during keySet iteration throws ConcurrentModificationException. A null map is left as it is.
     */
    public static void removeReservedKeys(HashMap map) {
        ArrayList arrayList = new ArrayList();
        if (map != null) {
            for (String str : (Set<String>) map.keySet()) {
                if (!TextUtils.isEmpty(str)) {
                    String[] strArr = {"id", "deviceType", "sysType", "mac", "sysVersion", "sendTime", "deviceId", "dnum", "tclOsVersion", "userCenterId", "userCenterName", "userCenterphone", "userCenterBirthDay", "userCenterTid", "userCenterUrl", "region", "biVersion", "phoneType", "networkType", "Android_ID", "imei", "userId", "projectId", "datasource", "packageNm", "appNm", "signature", "appVersion", "appVersionCode"};
                    if (!TextUtils.isEmpty(str)) {
                        for (int i = 0; i < 29; i++) {
                            String str2 = strArr[i];
                            if (!TextUtils.isEmpty(str2) && str2.equalsIgnoreCase(str)) {
                                Logger2.log("this key " + str2 + " is equal with cloud key word, please exchange");
                                arrayList.add(str);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (arrayList.size() != 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str3 = (String) it.next();
                if (map != null) {
                    map.remove(str3);
                }
            }
        }
    }

    /**
     * Removing quotes keeps a value from breaking the single-quoted fields that mapToString
     * writes. Truncation to 800 characters runs before trim, so the result can be shorter. For
     * example, "  it's \"ok\"  " becomes "its ok". Null and empty strings are returned unchanged.
     */
    public static String sanitizeValue(String str) {
        if (!TextUtils.isEmpty(str)) {
            str = str.replaceAll("'", "").replaceAll("\"", "");
            if (!TextUtils.isEmpty(str) && str.length() > 800) {
                Logger2.log("s.length more than 800");
                str = str.substring(0, 800);
            }
            str = str.trim();
        }
        return str;
    }

    /**
     * Produces {'k1':'v1','k2':'v2'}, with sanitized values and unchanged keys, by cutting at the
     * last comma. An empty map has no comma, so subSequence(0, -1) throws and the method returns
     * null. A non-String key or value also returns null, and a null map returns "".
     */
    public static String mapToString(HashMap hashMap) {
        try {
            if (hashMap == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            Iterator it = hashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String sanitizeValue = sanitizeValue((String) entry.getValue());
                sb.append("'");
                sb.append((String) entry.getKey());
                sb.append("':");
                sb.append("'");
                sb.append(sanitizeValue);
                sb.append("',");
            }
            return sb.subSequence(0, sb.lastIndexOf(",")) + "}";
        } catch (Exception | Error unused) {
            return null;
        }
    }

    /**
     * Runs the theme checks, then requires a text appearance when flag index 2 of
     * StyleableAttrIds.attrIds7 is set. It returns a new TypedArray for iArr, which the caller
     * must recycle. Every read uses the same attributeSet, i and i2.
     */
    public static TypedArray obtainValidatedAttributes(Context context, AttributeSet attributeSet, int[] iArr, int i, int i2, int... iArr2) {
        int[] iArr3 = StyleableAttrIds.attrIds7;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr3, i, i2);
        boolean z = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
        if (z) {
            checkThemeAttrs(context, MATERIAL_THEME_ATTRS, "Theme.MaterialComponents");
        }
        checkThemeAttrs(context, APPCOMPAT_THEME_ATTRS, "Theme.AppCompat");
        boolean z2 = true;
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, iArr3, i, i2);
        if (obtainStyledAttributes2.getBoolean(2, false)) {
            // When indexes are given, each listed index of iArr must resolve to a resource id: for
            // iArr2 {3, 5}, a missing id at 5 sets z2 false and leads to the throw. With no
            // indexes, index 0 of attrIds7 must hold an id.
            if (iArr2.length != 0) {
                TypedArray obtainStyledAttributes3 = context.obtainStyledAttributes(attributeSet, iArr, i, i2);
                int length = iArr2.length;
                int i3 = 0;
                while (true) {
                    if (i3 >= length) {
                        obtainStyledAttributes3.recycle();
                        break;
                    } else if (obtainStyledAttributes3.getResourceId(iArr2[i3], -1) == -1) {
                        obtainStyledAttributes3.recycle();
                        z2 = false;
                        break;
                    } else {
                        i3++;
                    }
                }
            } else {
                z2 = obtainStyledAttributes2.getResourceId(0, -1) != -1;
            }
            obtainStyledAttributes2.recycle();
            if (z2) {
            } else {
                throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
            }
        } else {
            obtainStyledAttributes2.recycle();
        }
        return context.obtainStyledAttributes(attributeSet, iArr, i, i2);
    }
}
