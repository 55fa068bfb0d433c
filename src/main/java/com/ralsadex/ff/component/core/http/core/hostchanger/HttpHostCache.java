/*
 * Keeps a per-package table that maps source host strings to configured values. The table is
 * fetched from a remote endpoint and held both in memory and in two SharedPreferences files, one
 * for tables and one for ETags. The singleton loads both files once when it is created, and after
 * that each change updates the map and writes the same change to preferences. init posts the
 * package details together with the stored ETag, and the asynchronous response replaces or removes
 * that package's ETag and table. query answers only for the package given to the most recent init.
 */
package com.ralsadex.ff.component.core.http.core.hostchanger;

import android.content.Context;

import app.main.component.core.common.util.JsonUtils;
import app.main.component.core.common.util.Logger;
import app.main.component.core.common.util.SharedPrefs;

import com.ralsadex.ff.component.core.http.core.utils.Urls;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 域名转换表，从云端获取相应数据，并存入缓存，并更新对应的Etag值；
 * 缓存存储包名及对应的对象；
 */

public class HttpHostCache {
    public String mPackageName;
    /**
     * Both maps are keyed by package name. The network callback writes them on an OkHttp worker
     * thread while lookups may run on other threads, which is why they are concurrent maps.
     */
    public Map<String, Map<String, String>> cachedMap = new ConcurrentHashMap();
    public Map<String, String> etagMap = new ConcurrentHashMap<>();
    public Request request;
    public OkHttpClient mOkHttpClient;
    public SharedPrefs cachedSP;
    public SharedPrefs etagSP;
    public static final String TAG = "http";

    public static class HttpHostCacheProvider {
        /**
         * INSTANCE is created, and both preference files are read, when getInstance first touches
         * this holder class.
         */
        public static HttpHostCache INSTANCE = new HttpHostCache();
    }

    private HttpHostCache() {
        // This stays empty until init runs, so until then query returns NOCACHE for every host.
        mPackageName = "";
        mOkHttpClient = new OkHttpClient();
        cachedSP = SharedPrefs.getInstance("HostCache", Context.MODE_PRIVATE);
        etagSP = SharedPrefs.getInstance("HostEtag", Context.MODE_PRIVATE);

        // 首次进入应用会从SP中加载，后续只需维护内存中的对象即可
        Map<String, ?> cache = cachedSP.preferences.getAll();
        for (Map.Entry<String, ?> entry : cache.entrySet()) {
            Object str = entry.getValue();
            Type type = JsonUtils.getMapType(String.class, String.class);
            // Each stored value is a JSON object of host strings, decoded back into a
            // String-to-String map.
            final Map<String, String> contentMap = JsonUtils.gson.fromJson((String) str, type);
            cachedMap.put(entry.getKey(), contentMap);
        }

        Map<String, ?> etag = etagSP.preferences.getAll();
        etagMap.putAll((Map<? extends String, ? extends String>) etag);
    }

    public static HttpHostCache getInstance() {
        return HttpHostCache.HttpHostCacheProvider.INSTANCE;
    }


    public void addCache(String packageName, Map<String, String> content) {
        cachedMap.put(packageName, content);
        cachedSP.preferences.edit().putString(packageName, JsonUtils.toJson(content)).apply();
    }

    public void deleteCache(String packageName) {
        if (cachedMap.containsKey(packageName)) {
            cachedMap.remove(packageName);
            cachedSP.preferences.edit().remove(packageName).apply();
        }
    }

    public void deleteEtag(String packageName) {
        if (etagMap.containsKey(packageName)) {
            etagMap.remove(packageName);
            etagSP.preferences.edit().remove(packageName).apply();
        }
    }

    public void clear() {
        cachedMap.clear();
        cachedSP.preferences.edit().clear().apply();
        etagMap.clear();
        etagSP.preferences.edit().clear().apply();
    }


    public void addEtag(String packageName, String etag) {
        etagMap.put(packageName, etag);
        etagSP.preferences.edit().putString(packageName, etag).apply();
    }

    public void updateCache(String packageName, Map<String, String> content) {
        // A missing or empty table deletes the package's cached table instead of storing an empty
        // one.
        if (content == null || content.size() == 0) {
            Logger.log(2, TAG, "the terminalConfigList in HostChanger response is null !");
            deleteCache(packageName);
            return;
        }
        addCache(packageName, content);
    }

    public void upDateEtag(String packageName, String etag) {
        // ResponseBean returns NO_ETAG when the response has no data; in that case the stored ETag
        // is dropped.
        if ("NO_ETAG".equals(etag)) {
            Logger.log(2, TAG, "the etag in HostChanger response is null !");
            deleteEtag(packageName);
            return;
        }
        addEtag(packageName, etag);
    }

    public RequestBody getRequestBody(HostCacheBean bean) {

        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("packageName", bean.getmPackageName());
        requestMap.put("versionCode", bean.getmVersionCode());
        requestMap.put("clientType", bean.getmClientType());
        requestMap.put("area", bean.getmArea());
        // NOETAG is queryEtag's marker for no stored value. It is sent as an empty string, so the
        // first request for a package carries etag "".
        String etag = queryEtag(bean.getmPackageName());
        // 第一次访问时不存在cache
        if ("NOETAG".equals(etag)) {
            etag = "";
        }
        requestMap.put("etag", etag);
        String reqJson = JsonUtils.toJson(requestMap);
        RequestBody ok_request_body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqJson);
        return ok_request_body;
    }

    public void init(HostCacheBean bean) {
        Request.Builder requestBuilder = new Request.Builder()
            .method("POST", getRequestBody(bean));
        request = requestBuilder.url(Urls.TERMINAL_CONFIG).build();
        // This is set before the response arrives. query switches to this package at once and uses
        // any table already loaded from preferences.
        mPackageName = bean.getmPackageName();

        Call call = mOkHttpClient.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure, only a log line is written, and the existing table and ETag stay in
                // use.
                Logger.log(2, TAG, "更新域名转换表失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBean responseBean = JsonUtils.fromJson(response.body().string(), ResponseBean.class);
                final String packageName = responseBean.getPackageName();
                final String etag = responseBean.getEtag();
                // Without a package name nothing is updated, so the previous ETag and table are
                // kept.
                if ("NO_PACKAGENAME".equals(packageName)) {
                    Logger.log(2, TAG, "the packageName in HostChanger response CANNOT be null !");
                    return;
                }
                // Both updates are keyed by the package name from the response, not the one that
                // was sent.
                upDateEtag(packageName, etag);

                Map<String, String> content = responseBean.getResult();
                updateCache(packageName, content);
            }
        };
        call.enqueue(callback);

    }

    /**
     * query HostCache
     */
    public String query(String sourceHost) {
        // For example, after init for a package whose table maps hostA to hostB, query("hostA")
        // returns hostB, and any other host returns NOCACHE.
        if (mPackageName.equals("") || sourceHost.equals("")) {
            return "NOCACHE";
        }
        if (cachedMap.containsKey(mPackageName) && cachedMap.get(mPackageName).containsKey(sourceHost)) {
            return cachedMap.get(mPackageName).get(sourceHost);
        }
        return "NOCACHE";
    }

    public String queryEtag(String packageName) {
        if (etagMap.containsKey(packageName)) {
            return etagMap.get(packageName);
        }
        return "NOETAG";
    }

}
