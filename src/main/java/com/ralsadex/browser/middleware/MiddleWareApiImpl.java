/*
 * Supplies device, app, language and region data to other modules, read from Build, system
 * properties and ConfigManager stores. An eight-entry LruCache keeps bhgod and language once
 * resolved, and the zone set through updateZone, so later calls skip the stores. The zone from
 * getZone drives isEurope, isKorea and isReportForbidByDefault. getBHGod may block while querying
 * other installed apps, and getPlaySourceInfo calls it and then blocks on the report request.
 */
package com.ralsadex.browser.middleware;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Pair;
import android.util.LruCache;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.api.SearchApi;
import com.ralsadex.browser.model.api.ReportPlaySourceInfoApi;
import com.ralsadex.ff.component.overseabase.base.util.NetworkUtils;
import com.ralsadex.ff.component.overseabase.base.util.SystemPropertiesImp;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.ConfigManager;
import unnamed.DataHub;
import unnamed.DeviceUtils;
import unnamed.ErrorLogger4;
import unnamed.AppGlobals;
import unnamed.LocaleProvider;
import unnamed.LogUtil;
import unnamed.Logger2;
import unnamed.PackageRegistry;
import unnamed.QueryTask;

public class MiddleWareApiImpl implements MiddleWareApi {

    /**
     * Upper-case country codes; isEurope and isReportForbidByDefault upper-case the zone before
     * looking it up here.
     */
    private static final List<String> mEuropeList = Arrays.asList(
            "PT", "RO", "SI", "IT", "GB",
            "GR", "BE", "IE", "BG", "LV",
            "SE", "HU", "LT", "EE", "LU",
            "CY", "DE", "HR", "NL", "AT",
            "CZ", "ES", "DK", "PL", "FI",
            "FR", "MT", "SK", "AL", "BY",
            "BA", "IS", "XK", "MK", "MD",
            "ME", "NO", "RU", "RS", "CH",
            "TR", "UA");

    /**
     * Further codes that, together with mEuropeList, make isReportForbidByDefault return true.
     */
    private static final List<String> otherReportDisabledList = Arrays.asList(
            "AU", "IL", "KR", "NZ", "CA",
            "JP", "AR", "BR", "UY", "US");

    /**
     * Holds at most 8 entries under the keys device_id_bhgod, app_language_code and countryCode;
     * the default LruCache sizing counts each entry as one.
     */
    private final LruCache<String, Object> memoryCache = new LruCache<>(8);
    /**
     * Static, so every instance shares it; each package query runs here so the caller can stop
     * waiting after a timeout.
     */
    private static final ExecutorService queryExecutor = Executors.newCachedThreadPool();
    private static String systemVersion;
    private Context mContext;
    private SearchApi mSearchApi;
    private String mAppVersion;
    private String formatAppVersion = "";

    @Override
    public boolean adBlock() {
        // Ad blocking is on unless the recommend store holds exactly "off"; any other value,
        // including null or empty, counts as on.
        String value = ConfigManager.get(
                AppGlobals.getApplication(),
                "recommend")
                .getString("recommend_adblocck");
        return !"off".equals(value);
    }

    @Override
    public String getAppVersion() {
        if (TextUtils.isEmpty(mAppVersion)) {
            mAppVersion = String.valueOf(820066L);
        }
        return mAppVersion;
    }

    @Override
    public String getBHGod() {
        // Lookup order is memory cache, then the device store, then other installed apps, then a
        // newly generated value; each path ends by caching the result.
        String gOd = (String) memoryCache.get("device_id_bhgod");
        if (gOd != null) {
            LogUtil.logDebug("getBHGod from cache: " + gOd);
            return gOd;
        }

        ConfigManager store = ConfigManager.get(AppGlobals.getApplication(), "device");
        gOd = store.getString("device_id_bhgod");
        if (TextUtils.isEmpty(gOd)) {
            ExecutorService executor = queryExecutor;
            // Used only to skip this app in the loop below; stays empty if reading it throws.
            String ownPackage = "";
            try {
                ownPackage = AppGlobals.getApplication().getPackageName();
            } catch (Throwable e) {
            }
            // Try to sync from other installed apps, asking each one with a timeout
            Iterator iterator = PackageRegistry.packageNames.iterator();
            Pair<String, String> syncResult;
            while (true) {
                boolean hasNext = iterator.hasNext();
                String result = null;
                // Both are reset each pass, so syncResult is non-null after the loop only when the
                // break below was taken.
                syncResult = null;
                if (!hasNext) {
                    break;
                }
                String packageName = (String) iterator.next();
                if (TextUtils.equals(packageName, ownPackage)) {
                    continue;
                }
                try {
                    // Serves as an installed check: a missing package throws NameNotFoundException
                    // and is skipped without being queried.
                    AppGlobals.getApplication().getPackageManager().getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                } catch (Throwable e) {
                    LogUtil.logError("isInstalled check failed for " + packageName + ": " + e.getClass().getSimpleName());
                    continue;
                }
                QueryTask task = new QueryTask(packageName, 3);
                Future future = null;
                try {
                    future = queryExecutor.submit(task);
                    // Waits up to 2000 ms per package on the calling thread, so with three
                    // installed packages that all time out the method blocks about 6 s.
                    result = (String) future.get(2000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    LogUtil.logError("query timeout for " + packageName);
                    if (future != null) {
                        // Asks the stuck query to stop by interrupting its thread.
                        future.cancel(true);
                    }
                } catch (Throwable e) {
                    LogUtil.logError("query failed for " + packageName + ": " + e.getClass().getSimpleName());
                }
                // A null or empty answer counts as no answer and the next package is tried; the
                // first non-empty one wins.
                if (result != null && result.length() != 0) {
                    LogUtil.logInfo("device_tag synced from " + packageName);
                    syncResult = new Pair<>(result, packageName);
                    break;
                }
            }
            String source;
            if (syncResult != null && !TextUtils.isEmpty((String) syncResult.first)) {
                gOd = (String) syncResult.first;
                source = (String) syncResult.second;
            } else {
                // For a Build.BRAND of "brand" the result is "brand-" followed by the 32 hex
                // digits of a random UUID with its dashes removed.
                gOd = getClientBrand() + "-" + UUID.randomUUID().toString().replace("-", "");
                source = "local";
            }
            // Persisting makes later calls and restarts reuse the same value; bhgod_source records
            // the package it came from or "local".
            store.putString("device_id_bhgod", gOd);
            ConfigManager.getPrefs("sp_setting").putString("bhgod_source", source);
        }
        memoryCache.put("device_id_bhgod", gOd);
        return gOd;
    }

    @Override
    public String getClientBrand() {
        String brand = Build.BRAND;
        LogUtil.logDebug("getClientBrand: **********: " + brand);
        return brand;
    }

    @Override
    public String getClientType() {
        String type;
        try {
            type = Build.BRAND + "-" + Build.MODEL;
        } catch (Exception e) {
            Logger2.log("", 6, "getClientType Exception=" + e);
            type = "unknown";
        }
        LogUtil.logDebug("getClientType: ***********: " + type);
        return type;
    }

    @Override
    public String getDeviceId() {
        return "unknown";
    }

    @Override
    public String getDeviceNumber() {
        return "unknown";
    }

    @Override
    public String getDeviceType() {
        // TV devices take their type from DeviceUtils; others return GTV when the AMATI_EXPERIENCE
        // feature is present and ATV otherwise.
        if (DeviceUtils.isTvDevice(AppGlobals.getApplication())) {
            return DeviceUtils.getTvType();
        }
        if (AppGlobals.getApplication().getPackageManager()
                .hasSystemFeature("com.google.android.feature.AMATI_EXPERIENCE")) {
            return "GTV";
        }
        return "ATV";
    }

    @Override
    public String getFormatAppVersion() {
        String appVersion;
        // Formatted once and kept; for a 6-digit version "123456" the cuts at length-5 and
        // length-3 give "1", "23" and "456", so the result is "1.23.456". Versions shorter than 6
        // leave the field empty, so the work repeats each call and "" is returned.
        if (TextUtils.isEmpty(formatAppVersion)) {
            appVersion = getAppVersion();
            int length = appVersion.length();
            if (length >= 6) {
                formatAppVersion = appVersion.substring(0, length - 5) + "." + appVersion.substring(length - 5, length - 3) + "." + appVersion.substring(length - 3);
            }
        }
        return formatAppVersion;
    }

    @Override
    public String getLanguage() {
        // Order is memory cache, then the app_language store, then the current locale; whichever
        // is found is cached, so a later change to the store is not seen while the entry stays
        // cached.
        String cache = (String) memoryCache.get("app_language_code");
        if (cache != null) {
            LogUtil.logDebug("getLanguage from cache: " + cache);
            return cache;
        }
        String value = ConfigManager.get(
                AppGlobals.getApplication(),
                "app_language")
                .getString("app_language_code");
        if (!TextUtils.isEmpty(value)) {
            memoryCache.put("app_language_code", value);
            LogUtil.logDebug("getLanguage: ***********code : " + value);
            return value;
        }
        Locale locale = LocaleProvider.getLocale();
        String language = locale != null ? locale.toString() : "en";
        memoryCache.put("app_language_code", language);
        LogUtil.logDebug("getLanguage: ***********: " + language);
        return language;
    }

    @Override
    public String getNoticeUrl() {
        String value = ConfigManager.get(
                AppGlobals.getApplication()
                        .getApplicationContext(),
                "legalInformation")
                .getString("notice");
        // The stored notice URL is read on every call and the built-in page is used when it is
        // null or empty.
        if (value == null || value.isEmpty()) {
            value = "https://legal.example/privacy/notice/EN2.0.html";
        }
        Logger2.log("explorer_oversea", 3, "noticeUrl  : " + value);
        return value;
    }

    @Override
    public SearchApi getSearchApi() {
        // Created on first use and reused after that.
        if (mSearchApi == null) {
            mSearchApi = new SearchApiImpl();
        }
        return mSearchApi;
    }

    @Override
    public String getSystemVersion() {
        try {
            // Only a non-empty property is kept, so an empty read is retried on the next call; any
            // exception yields an empty string.
            if (TextUtils.isEmpty(systemVersion)) {
                systemVersion = SystemPropertiesImp.INSTANCE().get("ro.product.firmware", "");
            }
            return systemVersion;
        } catch (Exception e) {
            Logger2.log("", 6, "getSystemVersion Exception=" + e);
            return "";
        }
    }

    @Override
    public String getTermsUrl() {
        String value = ConfigManager.get(
                AppGlobals.getApplication()
                        .getApplicationContext(),
                "legalInformation")
                .getString("terms");
        if (value == null || value.isEmpty()) {
            value = "https://legal.example/privacy/terms/EN2.0.html";
        }
        Logger2.log("explorer_oversea", 3, "terms url: " + value);
        return value;
    }

    @Override
    public String getZone() {
        // Order is memory cache, then an offline fallback, then the country store, then the first
        // configuration locale and finally the default locale. Only updateZone fills the cache, so
        // values found by the later steps are looked up again on every call.
        String string = (String) memoryCache.get("countryCode");
        if (string != null) {
            LogUtil.logDebug("getZone from cache: " + string);
            return string;
        }
        // Without a network the default locale's country is returned at once, even when a country
        // is stored.
        if (!NetworkUtils.isConnected(AppGlobals.getApplication())) {
            String defaultCountry = Locale.getDefault().getCountry();
            ErrorLogger4.logValue("no network, getZone: ", defaultCountry);
            return defaultCountry;
        }
        String string2 = ConfigManager.get(
                AppGlobals.getApplication().getApplicationContext(),
                "country")
                .getString("countryCode");
        if (TextUtils.isEmpty(string2)) {
            try {
                LocaleList locales = AppGlobals.getApplication()
                        .getResources()
                        .getConfiguration()
                        .getLocales();
                Locale locale = locales.get(0);
                if (locale != null) {
                    string2 = locale.getCountry();
                }
                if (TextUtils.isEmpty(string2)) {
                    string2 = Locale.getDefault().getCountry();
                }
            } catch (Exception e) {
                // On an exception the stored value, possibly empty, is returned unchanged.
                e.printStackTrace();
            }
        }
        ErrorLogger4.logValue("getZone: **********: ", string2);
        return string2;
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public boolean is9221() {
        String clientType = getClientType();
        // True only for an exact match of the BRAND-MODEL string built by getClientType against
        // this literal.
        return "TCL-Smart TV".equals(clientType);
    }

    @Override
    public boolean isDebug() {
        // Debug mode requires the system property to read exactly "true"; an unset property reads
        // as empty.
        String property = SystemPropertiesImp.INSTANCE().get("persist.com.tcl.browser.debug", "");
        return "true".equals(property);
    }

    @Override
    public boolean isEurope() {
        String zone = getZone();
        if (TextUtils.isEmpty(zone)) {
            return false;
        }
        // Upper-casing lets "de" match "DE"; the zone is not trimmed, so " DE" does not match.
        return mEuropeList.contains(zone.toUpperCase());
    }

    /* 韩国 */
    @Override
    public boolean isKorea() {
        String zone = getZone();
        if (TextUtils.isEmpty(zone)) {
            return false;
        }
        // Trims and ignores case, so " kr " counts as Korea.
        return "KR".equalsIgnoreCase(zone.trim());
    }

    @Override
    public boolean isReportForbidByDefault() {
        String zones = getZone().trim();
        if (TextUtils.isEmpty(zones)) {
            return false;
        }
        zones = zones.toUpperCase();
        // "us" becomes "US" and is forbidden through the second list, "FR" through the first,
        // while a code in neither, such as "IN", gives false.
        return mEuropeList.contains(zones) || otherReportDisabledList.contains(zones);
    }

    @Override
    public void updateZone(String country) {
        // Null or empty input is ignored; otherwise the code is stored and cached so the next
        // getZone returns it from the cache, even offline.
        if (!TextUtils.isEmpty(country)) {
            ConfigManager.get(AppGlobals.getApplication().getApplicationContext(), "country")
                    .putString("countryCode", country);
            memoryCache.put("countryCode", country);
        }
    }

    /** Reports the stored play sources as the user's watch providers, with zone, language and bhgod. */
    @Override
    public void getPlaySourceInfo() {
        // Resolves zone, language and bhgod first, any of which may block, then blocks the calling
        // thread in blockingSubscribe until the report succeeds or fails, logging either outcome.
        new ReportPlaySourceInfoApi(getZone(), getLanguage(), getBHGod(), DataHub.getPlaySources()).build()
                .blockingSubscribe(entity -> LogUtil.logDebug("play sources reported: " + entity),
                        error -> LogUtil.logError("play source report failed: " + error));
    }
}
