/*
 * Builds browser user-agent strings from a named option. There are two tables: templates split
 * around a Chrome version, which is filled from the installed WebView package, and fixed preset
 * strings. getDefaultUserAgent reads the saved option from settings and returns the stored custom
 * string for "Custom". Any other option goes to resolveUserAgent, which tries the templates, then
 * the presets, then the WebView default. The shared instance is created lazily and caches the
 * WebView default and the parsed web user-agent config in fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebSettings;

import com.ralsadex.browser.model.data.web.WebUserAgents;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class UserAgentProvider {

    /**
     * Synchronized lazy initialization runs the constructor, which reads the application context,
     * at most once even when several threads ask at the same time.
     */
    public static final Lazy<UserAgentProvider> lazyInstance = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            UserAgentProvider::new
    );

    public static UserAgentProvider getInstance() {
        return lazyInstance.getValue();
    }

    public final Context context;
    /**
     * Maps an option name to a prefix and a suffix; getUserAgent puts the Chrome version between
     * them.
     */
    public final HashMap<String, Pair<String, String>> uaStrings;
    /**
     * Maps an option name to a complete user-agent string that resolveUserAgent returns without
     * changing it.
     */
    public final HashMap<String, String> presetUserAgents;

    /**
     * Filled from settings JSON by the first getWebUaConfig call that finds a non-empty value and
     * parses it; until then it stays null.
     */
    public WebUserAgents webUserAgents;

    public UserAgentProvider() {
        this.context = AppGlobals.getApplication().getApplicationContext();
        uaStrings = new HashMap<>();
        presetUserAgents = new HashMap<>();
        // An empty value marks the WebView default as not yet fetched, and getUserAgent fills it
        // the first time it is needed.
        defaultUserAgent = "";

        // This entry makes resolveUserAgent send "PelreVio" to getUserAgent, which returns the
        // WebView default instead of this template.
        uaStrings.put(
                "PelreVio",
                new Pair<>(
                        "Mozilla/5.0 (SMART-TV; Linux; Smart TV) AppleWebKit/537.36 (KHTML, like Gecko) Thano/3.0 Chrome/",
                        " Safari/537.36"
                )
        );

        uaStrings.put(
                "Chrome(Desktop)",
                new Pair<>(
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/",
                        " Safari/537.36"
                )
        );

        // Only this template embeds the device's Android release, read once when the instance is
        // built.
        uaStrings.put(
                "Chrome(Mobile)",
                new Pair<>(
                        "Mozilla/5.0 (Linux; Android "
                                + Build.VERSION.RELEASE
                                + "; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/",
                        " Mobile Safari/537.36"
                )
        );

        uaStrings.put(
                "Chrome(Tablet)",
                new Pair<>(
                        "Mozilla/5.0 (Linux; Android 8.0; Pixel 2 Build/OPD3.170816.012) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/",
                        " Mobile Safari/537.36"
                )
        );

        uaStrings.put(
                "LG TV",
                new Pair<>(
                        "Mozilla/5.0 (Web0S; Linux/SmartTV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/",
                        " Safari/537.36 WebAppManager"
                )
        );

        // Presets need no version lookup, so resolveUserAgent returns them as stored.
        presetUserAgents.put(
                "Samsung TV",
                "Mozilla/5.0 (SMART-TV; Linux; Tizen 2.3) AppleWebkit/538.1 (KHTML, like Gecko) " +
                        "SamsungBrowser/1.0 TV Safari/538.1"
        );

        presetUserAgents.put(
                "Firefox(Tablet)",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:78.0) Gecko/20100101 Firefox/78.0"
        );

        presetUserAgents.put(
                "Edge(Desktop)",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                        "(KHTML, like Gecko) Chrome/117.0.0.0 Safari/537.36 Edg/117.0.2045.36"
        );

        presetUserAgents.put(
                "Safari(Desktop)",
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 13_6) AppleWebKit/605.1.15 " +
                        "(KHTML, like Gecko) Version/16.5 Safari/605.1.15"
        );

        presetUserAgents.put(
                "Safari(iPad)",
                "Mozilla/5.0 (iPad; CPU OS 17_0_1 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) " +
                        "Version/16.5 Mobile/15E148 Safari/604.1"
        );

        presetUserAgents.put(
                "Apple TV",
                "tvOS/16.4.1, Ignition X/14.1.2023041413-tvOS, AppleTV"
        );
    }

    /**
     * Returns the WebView default for "PelreVio" and an empty string for a key missing from the
     * template table. Any other key gives prefix, version and suffix joined. The version is read
     * from the WebView package on every call and is not cached.
     */
    public String getUserAgent(String uaKey) {
        String uaUnitedData = "";

        if (Objects.equals(uaKey, "PelreVio")) {
            if (TextUtils.isEmpty(defaultUserAgent)) {
                defaultUserAgent = WebSettings.getDefaultUserAgent(AppGlobals.getApplication());
            }
            uaUnitedData = defaultUserAgent;
        } else {
            String firstValForTV = null;
            String lastValForTV = null;

            if (uaStrings.containsKey(uaKey)) {
                if (uaStrings.get(uaKey) != null) {
                    firstValForTV = uaStrings.get(uaKey).first;
                }

                if (uaStrings.get(uaKey) != null) {
                    lastValForTV = uaStrings.get(uaKey).second;
                }
            } else {
                // Preset names also land here, so calling getUserAgent directly with a preset name
                // gives an empty string.
                return uaUnitedData;
            }

            // Fallback Chrome version when the WebView package cannot be read
            String chromeVer = "98.0.4758.102";
            // Any failure is printed and leaves the fallback version in place; a missing WebView
            // package, for example, makes getPackageInfo throw.
            try {
                PackageManager pm = AppGlobals.getApplication().getPackageManager();
                if (pm != null) {
                    PackageInfo pi = pm.getPackageInfo("com.google.android.webview", 0);
                    if (pi != null) {
                        chromeVer = String.valueOf(pi.versionName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, "Chrome(Desktop)" with the fallback version gives the Windows prefix,
            // then Chrome/98.0.4758.102, then " Safari/537.36".
            uaUnitedData = firstValForTV + chromeVer + lastValForTV;
        }
        return uaUnitedData;
    }

    /**
     * Cached WebView default user agent; once it is non-empty it is not fetched again.
     */
    public String defaultUserAgent;

    public String getDefaultUserAgentOption() {
        // A missing or empty setting falls back to "PelreVio".
        String userAgent = ConfigManager.get(context, "user_agent_setting").getString("default_user_agent");

        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "PelreVio";
        }

        return userAgent;
    }

    public String getDefaultUserAgent() {
        String userAgentOption = getDefaultUserAgentOption();
        String defaultUserAgent;
        // "Custom" skips both tables and returns the stored custom string without checking it.
        if (userAgentOption.equals("Custom")) {
            defaultUserAgent = ConfigManager.get(context, "user_agent_setting").getString("custom_user_agent");
        } else {
            defaultUserAgent = resolveUserAgent(userAgentOption);
        }
        LogUtil.logDebug("Default user agent string: " + defaultUserAgent);
        return defaultUserAgent;
    }

    public String resolveUserAgent(String uaOption) {
        // The WebView default is computed before the option is checked, so the cache fills even
        // when a template or preset is chosen.
        String defaultUserAgent = getUserAgent("PelreVio");
        if (TextUtils.isEmpty(uaOption)) {
            Logger2.debug("Input user agent option is empty, so use default user agent.");
            return defaultUserAgent;
        }

        // Templates are checked before presets; no key built in the constructor appears in both
        // tables.
        if (uaStrings.containsKey(uaOption)) {
            return getUserAgent(uaOption);
        } else if (presetUserAgents.containsKey(uaOption)) {
            return String.valueOf(presetUserAgents.get(uaOption));
        } else {
            Logger2.debug("Input user agent option is not available, so use default user agent.");
            return defaultUserAgent;
        }
    }

    /**
     * Returns the cached config. While the field is still null, each call reads and parses the
     * setting again, so a missing or unparsable value is retried every time; a parse failure is
     * only logged.
     */
    public WebUserAgents getWebUaConfig() {
        if (webUserAgents == null) {
            String webUserAgentValue =
                    ConfigManager.get(AppGlobals.getApplication(), "web_userAgent").getString("web_userAgent_value");
            try {
                if (!TextUtils.isEmpty(webUserAgentValue)) {
                    webUserAgents =
                            GsonHolder.gson.fromJson(webUserAgentValue, WebUserAgents.class);
                }
            } catch (Exception e) {
                Log.e("PelreVio", "getWebUaConfig Exception: " + e + " ");
            }
        }
        return webUserAgents;
    }
}
