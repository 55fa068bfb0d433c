/*
 * Static browser helpers. They build user-agent strings from a fixed desktop string or the system
 * http.agent property, plus device and WebView details. They also read package version codes and
 * names through PackageManager, return a hard-coded list of site domains, and launch an Intent
 * described by a JSON deep link. getWebViewVersion feeds both user-agent builders and returns an
 * empty string when its lookup fails. jumpByDeepLink starts an activity only when the JSON's
 * behavior is "activity"; any other behavior, and any exception, makes it return false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ralsadex.browser.bean.ActionUrl;

import java.util.ArrayList;

public abstract class BrowserUtils {

    /**
     * The result is the fixed agent, a space, the Android release, "; ", the device model, "; "
     * and the WebView version, for example "...Firefox/103.0 13; <model>; <version>".
     */
    public static String buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        String ua = "Mozilla/5.0 (X11; Linux x86_64; rv:103.0) Gecko/20100101 Firefox/103.0";
        sb.append(ua);
        sb.append(" ");
        sb.append(Build.VERSION.RELEASE);
        sb.append("; ");
        sb.append(Build.MODEL);
        sb.append("; ");
        sb.append(getWebViewVersion());
        return sb.toString();
    }

    public static String getSystemUserAgent() {
        String systemAgent = System.getProperty("http.agent");
        StringBuilder result = new StringBuilder();

        // When http.agent is null or empty, a fixed TV-style agent is returned with the WebView
        // version placed after "Chrome/".
        if (TextUtils.isEmpty(systemAgent)) {
            return "Mozilla/5.0 (SMART-TV; Linux; Smart TV) AppleWebKit/537.36 (KHTML, like Gecko)" +
                    " Thano/3.0 Chrome/" + getWebViewVersion() + " Safari/537.36";
        }

        // Only printable ASCII characters (0x20 to 0x7E) are copied unchanged; every other
        // character takes the else branch.
        for (int i = 0, length = systemAgent.length(); i < length; i++) {
            char c = systemAgent.charAt(i);
            if (c > 0x1f && c < 0x7f) {
                result.append(c);
            } else {
                result.append(String.format("", (int) c));
            }
        }
        return result.toString();
    }

    public static long getAppVersionCode(Context context){
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        // -1 is returned when the package info is null or the lookup throws.
        long versionCode = -1;
        try {
            pi = pm.getPackageInfo("", 0);
            if (pi == null)
                return versionCode;
            // Before Android P only the int versionCode field exists; from P on the long version
            // code is read instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                versionCode = pi.versionCode;
            } else {
                versionCode = pi.getLongVersionCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns the package's versionName, or an empty string when the package manager is null, the
     * lookup throws, or no info comes back.
     */
    public static String getWebViewVersion(){
        try {
            PackageManager pm = AppGlobals.getApplication().getPackageManager();
            String packageName = "";
            if (pm != null) {
                PackageInfo webViewPackageInfo  = pm.getPackageInfo(packageName, 0);
                if (webViewPackageInfo  != null) {
                    return webViewPackageInfo.versionName;
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug("common getWebViewVersion " + e.getMessage());
        }
        return "";
    }

    /**
     * Builds a new mutable list on every call in a fixed order; the raw ArrayList return type
     * means callers must cast elements to String.
     */
    public static ArrayList getPopularSites(){
        ArrayList<String> popularSites = new ArrayList<>();
        popularSites.add("google.com");
        popularSites.add("youtube.com");
        popularSites.add("m.youtube.com");
        popularSites.add("tiktok.com");
        popularSites.add("facebook.com");
        popularSites.add("");
        popularSites.add("amazon.com");
        popularSites.add("twitch.tv");
        popularSites.add("apple.com");
        popularSites.add("microsoft.com");
        popularSites.add("netflix.com");
        popularSites.add("");
        popularSites.add("");
        popularSites.add("instagram.com");
        popularSites.add("target.com");
        popularSites.add("");
        popularSites.add("walmart.com");
        popularSites.add("");
        popularSites.add("pinterest.com");
        popularSites.add("");
        popularSites.add("freestreamingwebsites.xyz");
        return popularSites;
    }

    /**
     * The JSON becomes an ActionUrl, and FLAG_ACTIVITY_NEW_TASK is always added. Action, data URI
     * and typed extras are applied only when present, and an explicit component only when both
     * package and class name are set.
     */
    public static boolean jumpByDeepLink(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            LogUtil.logDebug("jumpByDeepLink: deepLink is empty");
            return false;
        }

        try {
            // Parse JSON deepLink
            ActionUrl actionUrl = GsonHolder.gsonSerializeNulls.fromJson(deepLink, ActionUrl.class);

            // Create intent
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (!TextUtils.isEmpty(actionUrl.getAction())) {
                intent.setAction(actionUrl.getAction());
            }

            // Set package and class if provided (explicit Intent)
            if (!TextUtils.isEmpty(actionUrl.getPackageName()) &&
                    !TextUtils.isEmpty(actionUrl.getClassName())) {
                intent.setClassName(actionUrl.getPackageName(), actionUrl.getClassName());
            }

            // Set data URI
            if (!TextUtils.isEmpty(actionUrl.getData())) {
                intent.setData(Uri.parse(actionUrl.getData()));
            }

            // Add extras
            if (actionUrl.getExtra() != null && actionUrl.getExtra().size() > 0) {
                for (ActionUrl.DataExtraMap extra : actionUrl.getExtra()) {
                    // Extras whose type is not string, int or boolean are skipped; a null type
                    // makes the string switch throw NullPointerException, which ends in the catch
                    // and returns false.
                    switch (extra.getType()) {
                        case "string":
                            intent.putExtra(extra.getKey(), extra.getValue());
                            break;
                        case "int":
                            // A non-numeric int value throws NumberFormatException, which aborts
                            // the whole jump through the catch.
                            int intValue = Integer.parseInt(extra.getValue());
                            intent.putExtra(extra.getKey(), intValue);
                            break;
                        case "boolean":
                            // parseBoolean never throws; any value other than "true" (ignoring
                            // case) gives false.
                            boolean booleanValue = Boolean.parseBoolean(extra.getValue());
                            intent.putExtra(extra.getKey(), booleanValue);
                            break;
                    }
                }
            }

            // Jump by behavior
            if ("activity".equals(actionUrl.getBehavior())) {
                // If the top activity is null, this call throws and the catch returns false.
                ContextProvider.getTopActivity().startActivity(intent);
                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
