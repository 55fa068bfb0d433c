/*
 * OkHttp interceptor that, when a request carries tcl-dns-enabled set to "1", looks up a cached
 * routing config for the host and rewrites the URL authority, the Host header, the extra config
 * headers and g-cov before sending. With no cached config it starts an async load and sends the
 * plain request. A failed or throwing routed attempt also falls back to the plain request. Every
 * request sent gets a trace-time header. Headers of successful routed responses and of redirecting
 * plain responses are parsed to queue update tasks and async IP parsing, and one redirect is
 * followed by hand.
 */
package com.ralsadex.ff.component.http.dns.interceptor;

import static com.ralsadex.ff.component.http.dns.biz.Keys.HEADER_G_BUSINESS_UPDATE_ORIGIN_URL;
import static com.ralsadex.ff.component.http.dns.biz.Keys.HEADER_G_COV;
import static com.ralsadex.ff.component.http.dns.biz.Keys.HEADER_G_DEPUTY_DOMAIN_HOST_NAME;
import static com.ralsadex.ff.component.http.dns.biz.Keys.HEADER_G_DOMAIN_HOST_NAME;
import static com.ralsadex.ff.component.http.dns.biz.Keys.HEADER_G_IP_LIST;
import static com.ralsadex.ff.component.http.dns.biz.Keys.HEADER_HOST;
import static com.ralsadex.ff.component.http.dns.biz.Keys.HEADER_REDIRECT_LOCATION;
import static com.ralsadex.ff.component.http.dns.biz.Keys.HEADER_TRACE_TIME;
import static com.ralsadex.ff.component.http.dns.biz.Keys.TAG;
import static com.ralsadex.ff.component.http.dns.biz.Keys.TCL_DNS_ENABLED;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.gts.dns.core.ConfigParseRunnable;
import com.gts.dns.core.GtsConfigManager;
import com.gts.dns.core.callback.GtsConfigCallback;
import com.gts.dns.core.task.BusinessTaskManager;
import com.gts.dns.core.task.TaskExecutor;

import com.ralsadex.ff.component.http.dns.HttpDns;
import com.ralsadex.ff.component.http.dns.biz.BizUtils;
import com.ralsadex.ff.component.http.dns.biz.HostData;
import com.ralsadex.ff.component.http.dns.biz.Keys;
import com.ralsadex.gts.component.beans.GtsConfigBean;
import com.ralsadex.gts.component.beans.TaskInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDnsInterceptor implements Interceptor {

    /**
     * Passed to loadConfigAsync when the cache holds no config for the host.
     */
    public final GtsConfigCallback callback = new GtsConfigCallback() {
    };

    public final void addTraceHeader(Request.Builder builder, int flag, String host) {
        // The value has the form flag|millis|host|, so flag 1, time t and host api.example.com
        // give "1|t|api.example.com|".
        String value = String.format(Locale.getDefault(), "%d|%d|%s|",
                flag, System.currentTimeMillis(), host);
        // Removing before adding keeps a single trace-time header, because addHeader appends; the
        // redirect path calls this twice on the same builder.
        builder.removeHeader(HEADER_TRACE_TIME)
                .addHeader(HEADER_TRACE_TIME, encodeHeaderValue(value));
    }

    // 含有控制字符或非ASCII字符的值进行URL编码.
    public final String encodeHeaderValue(String value) {
        // A null value becomes the literal text "null" instead of failing.
        if (value == null) {
            return "null";
        }
        // Newlines are dropped first so they never force encoding; a carriage return still does.
        value = value.replace("\n", "");
        int length = value.length();
        // The first char outside printable ASCII 32..126 URL-encodes the whole string as UTF-8,
        // e.g. "café" becomes "caf%C3%A9", and spaces then become "+". If every char passes, the
        // value is returned as is.
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            boolean ok = c > 31 && c < 127;
            if (!ok) {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // never reached
                    logDebug(e.getMessage());
                }
            }
        }
        return value;
    }

    /**
     * Reads the routing headers of a response. A g-buou value queues an update task, and the
     * g-ipls values, together with the g-dmhn and g-dehmhn domains, go to a ConfigParseRunnable on
     * the shared executor. headers are the request headers of the original call, stored with the
     * task.
     */
    public final void parseResponseHeaders(Response response, Map<String, String> headers) {
        logDebug("enter method: " + "parseResponseHeaders");
        logHeaders(response.headers());

        // 添加业务更新请求.
        String originUrl = response.header(HEADER_G_BUSINESS_UPDATE_ORIGIN_URL);
        if (!TextUtils.isEmpty(originUrl)) {
            GtsConfigManager manager = GtsConfigManager.getInstance();
            TaskInfo task = new TaskInfo();
            task.setOriginalHost(originUrl);
            task.setExeTime(System.currentTimeMillis());
            task.setHeaders(headers);
            BusinessTaskManager taskManager = manager.taskManager;
            // 同一个host只添加一次, 并调度最早执行的任务.
            if (taskManager != null && taskManager.tasks.get(task.getOriginalHost()) == null) {
                taskManager.tasks.put(task.getOriginalHost(), task);
                // Walks every stored task, collecting them for saving and picking the one with the
                // smallest exeTime; on a tie the first one in map order wins, e.g. times 500, 300,
                // 300 pick the first 300.
                List<TaskInfo> allTasks = new ArrayList<>();
                TaskInfo earliest = null;
                for (Map.Entry<String, TaskInfo> entry : taskManager.tasks.entrySet()) {
                    allTasks.add(entry.getValue());
                    if (earliest == null) {
                        earliest = entry.getValue();
                        continue;
                    }
                    if (earliest.getExeTime() > entry.getValue().getExeTime()) {
                        earliest = entry.getValue();
                    }
                }
                if (earliest != null) {
                    taskManager.schedule(earliest);
                }
                // The full list, including the new task, is saved after scheduling.
                taskManager.saveTasks(allTasks);
            }
        }

        String domain = response.header(HEADER_G_DOMAIN_HOST_NAME);
        String deputyDomain = response.header(HEADER_G_DEPUTY_DOMAIN_HOST_NAME);
        // Holds every g-ipls value in order; OkHttp gives an empty list when there are none.
        List<String> iplist = response.headers(HEADER_G_IP_LIST);
        GtsConfigManager manager = GtsConfigManager.getInstance();
        // Either domain may be null, and Arrays.asList keeps nulls, so the list always has two
        // entries with the main domain first.
        List<String> domains = Arrays.asList(domain, deputyDomain);
        if (iplist != null) {
            // 异步解析并保存调度数据.
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            ConfigParseRunnable runnable = new ConfigParseRunnable(manager, domains, iplist);
            ThreadPoolExecutor executor = taskExecutor.executor;
            // Without an executor the parse is skipped silently.
            if (executor != null) {
                executor.execute(runnable);
            }
        }
    }

    /**
     * Writes at error level, and only when HttpDns.isLogEnabled() is true; every debug line in
     * this class goes through here.
     */
    public final void logDebug(String message) {
        if (HttpDns.isLogEnabled()) {
            Log.e(TAG, message);
        }
    }

    /**
     * Each name is printed once with headers.get, which returns the last value, so a repeated
     * header shows only one value.
     */
    public final void logHeaders(Headers headers) {
        Set<String> names = headers.names();
        for (String name : names) {
            logDebug("-> " + name + ": " + headers.get(name));
        }
    }

    /**
     * Makes at most three proceed calls: the routed attempt, the plain request, and one redirect.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logDebug("original url: " + request.url());

        // 1. 获取是否开启线路调度.
        String tclDnsHeader = request.header(TCL_DNS_ENABLED);
        // Only the exact value "1" enables routing; "true" or " 1" do not.
        boolean tclDnsEnabled = !TextUtils.isEmpty(tclDnsHeader) && "1".equals(tclDnsHeader);
        logDebug("tcl dns enabled: " + tclDnsEnabled);

        // 2. 移除掉org的请求头
        Request apiRequest = request.newBuilder().removeHeader(TCL_DNS_ENABLED).build();

        // 3. 获取请求头和uri.
        Headers headers = apiRequest.headers();
        // Last value per header name; passed on to task creation and to async config loading.
        Map<String, String> apiHeaders = new HashMap<>();
        for (String name : headers.names()) {
            apiHeaders.put(name, headers.get(name));
        }
        logDebug("api headers: " + apiHeaders);
        // Android Uri is used so that buildUpon can swap the authority below.
        Uri uri = Uri.parse(apiRequest.url().toString());

        // 4. 如果开启线路调度, 检测数据的获取方式.
        if (tclDnsEnabled) {
            // 从缓存获取线路调度数据.
            long start = System.currentTimeMillis();
            GtsConfigManager manager = GtsConfigManager.getInstance();
            String host = uri.getHost();
            GtsConfigBean config;
            // An empty host counts as a cache miss.
            if (TextUtils.isEmpty(host)) {
                config = null;
            } else {
                config = manager.configCache.get(host);
            }
            logDebug("load gts config cost: " + (System.currentTimeMillis() - start));

            if (config == null) { // 异步处理,待下次执行处理.
                logDebug("gts config is null");
            } else {
                logDebug("print gts config information:\n");
                logDebug("-> access domain: " + BizUtils.obfuscateHost(config.getAccessDomain()));
                logDebug("-> request domain: " + BizUtils.obfuscateHost(config.getRequestDomain()));
                logDebug("-> ip version: " + config.getIpVersion());
                logDebug("-> version: " + config.getVersion());
                logDebug("-> redirect way: " + config.getRedirectWay());
                logDebug("-> pool id: " + config.getPoolId());
                logDebug("-> ip: " + config.getIpList());
                logDebug("-> gts headers: " + config.getAllGtsHeader());
            }

            // 5. 根据线路调度的数据，更新请求头和请求参数.
            if (config != null) {
                Request.Builder builder = apiRequest.newBuilder();
                // Stays 0 unless the access domain replaces the URL authority, even when only
                // headers change.
                int traceFlag = Keys.FLAG_GTS_DISABLED;
                String domain = config.getAccessDomain();
                if (!TextUtils.isEmpty(domain)) {
                    // 1. 域名服务下发.
                    HostData.set(config.getIpList());
                    builder.removeHeader(HEADER_HOST)
                            .addHeader(HEADER_HOST, encodeHeaderValue(domain))
                            .url(uri.buildUpon().authority(domain).build().toString());
                    traceFlag = Keys.FLAG_GTS_ENABLED;
                }
                // 2. 更新附属的Header.
                Map<String, String> allGtsHeader = config.getAllGtsHeader();
                if (allGtsHeader != null) {
                    // Each config header replaces any request header of the same name instead of
                    // adding a second value.
                    for (Map.Entry<String, String> entry : allGtsHeader.entrySet()) {
                        builder.removeHeader(entry.getKey())
                                .addHeader(entry.getKey(), encodeHeaderValue(entry.getValue()));
                    }
                }

                // 3. 更新cov参数.
                String cov = config.getIpVersion();
                // The config's IP version is sent as g-cov only when non-empty; otherwise any
                // g-cov the caller set stays.
                if (!TextUtils.isEmpty(cov)) {
                    builder.removeHeader(HEADER_G_COV);
                    builder.addHeader(HEADER_G_COV, encodeHeaderValue(cov));
                }
                // 4. 进入同步执行.
                addTraceHeader(builder, traceFlag, uri.getHost());
                request = builder.build();
                logDebug("exec gts request: " + request.url());
                logHeaders(request.headers());

                // 6. 同步获取执行后的结果.
                try {
                    // A non-2xx response, 3xx included, is closed to release it before the plain
                    // attempt; an exception from proceed is logged and also falls through.
                    Response response = chain.proceed(request);
                    if (response.isSuccessful()) {
                        logDebug("gts request success");
                        parseResponseHeaders(response, apiHeaders);
                        // 7. 如果请求成功，则继续解析返回数据，并返回请求结果。否则就继续处理.
                        return response;
                    } else {
                        logDebug("gts request not success: " + response.message());
                        response.close();
                    }
                } catch (Exception e) {
                    logDebug("gts request fail: " + e);
                }
            } else {
                logDebug("load gts config async");
                // The load starts with the callback, and this call goes on at once as a plain
                // request.
                GtsConfigManager.getInstance().loadConfigAsync(uri.getHost(), apiHeaders, callback);
            }
        }

        // 8. 其他情况，会走以下部分.
        Request.Builder builder2 = apiRequest.newBuilder();
        addTraceHeader(builder2, Keys.FLAG_GTS_DISABLED, uri.getHost());
        request = builder2.build();
        // 9. 调度数据重置为null.
        HostData.set(null);
        logDebug("exec default request: " + request.url());
        logHeaders(request.headers());
        Response response = chain.proceed(request);
        logDebug("default response code: " + response.code());
        // 10. 将调度数据解析.
        if (!response.isRedirect()) {
            // 11. 如果服务端没有给跳转，直接返回结果，如果有跳转，走后续流程.
            return response;
        }
        // 12. 解析响应头.
        parseResponseHeaders(response, apiHeaders);
        String location = response.header(HEADER_REDIRECT_LOCATION);
        HttpUrl target = TextUtils.isEmpty(location) ? null : apiRequest.url().resolve(location);
        if (target != null) {
            // Closed before proceeding again, since only the new response is returned.
            response.close();
            // Replaces the earlier trace-time value with a fresh timestamp.
            addTraceHeader(builder2, Keys.FLAG_GTS_DISABLED, uri.getHost());
            // builder2 keeps the method, body and headers of apiRequest; only the URL changes.
            request = builder2.url(target).build();
            // Authorization and Cookie are kept only when host (case-insensitive), port and scheme
            // all match.
            if (!isSameOrigin(apiRequest.url(), request.url())) {
                request = request.newBuilder()
                        .removeHeader("Authorization")
                        .removeHeader("Cookie")
                        .build();
            }
            logDebug("exec redirect request: " + request.url());
            logHeaders(request.headers());
            // Only this one redirect is followed; a further 3xx goes back to the caller.
            response = chain.proceed(request);
            logDebug("redirect response code: " + response.code());
        }

        // 13. 执行结果.
        return response;
    }

    /**
     * For example, http and https on the same host differ, as do the default ports 80 and 443.
     */
    private static boolean isSameOrigin(HttpUrl a, HttpUrl b) {
        return a.host().equalsIgnoreCase(b.host())
                && a.port() == b.port()
                && a.scheme().equals(b.scheme());
    }

}
