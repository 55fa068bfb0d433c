/*
 * Keeps one process-wide OkHttpClient and Retrofit pair, built lazily on first use, along with app
 * credentials, error filters, a white list, common headers and flags that other parts of the HTTP
 * layer read. Each setter that changes transport settings derives a new client from the current
 * one with newBuilder() and then rewraps Retrofit around it, so settings applied earlier are
 * carried forward. Values read only when the client or Retrofit is first built (log level,
 * callback executor) must be set before the first getOkHttpClient() or getRetrofit() call.
 * initialize() fixes the base URL once and fires an asynchronous init request.
 */
package com.ralsadex.ff.component.core.http.core;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.Base64;

import com.ralsadex.ff.component.core.http.api.ApiErrorFilter;
import com.ralsadex.ff.component.core.http.core.callback.Http;
import com.ralsadex.ff.component.core.http.core.callback.HttpEventFactory;
import com.ralsadex.ff.component.core.http.core.converters.GsonConverterFactory;
import com.ralsadex.ff.component.core.http.core.converters.GsonNullOnEmptyConverterFactory;
import com.ralsadex.ff.component.core.http.core.interceptors.HttpLogInterceptor;
import com.ralsadex.ff.component.core.http.core.interceptors.SignInterceptor;
import com.ralsadex.ff.component.core.http.core.annotation.ApiParam;
import com.ralsadex.ff.component.core.http.core.localserver.cache.AppCache;
import com.ralsadex.ff.component.core.http.core.service.InitService;
import com.ralsadex.ff.component.core.http.core.utils.CertUtils;
import com.ralsadex.ff.component.utils.common.Utils;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import unnamed.HttpStatusInterceptor;
import unnamed.SlashNormalizingInterceptor;

public class HttpCore implements Http, ComponentCallbacks {
    private String appId;
    private String appKey;
    private volatile Retrofit retrofit;
    private volatile OkHttpClient okHttpClient;
    private boolean initFlag = false;
    private BiFunction<ApiParam, String, String> paramParser;
    private volatile AppCache appCache;
    private boolean logEnabled = false;
    private boolean followRedirectsEnabled = true;
    private Executor executor;
    private Map<String, String> commonHeaderMap = null;
    private static HttpCore instance;
    /**
     * Default base URL, used only until initialize() or setRetrofit() replaces it.
     */
    private String baseUrl = new String(Base64.decode("aHR0cHM6Ly93d3cudGNsLmNvbS8=", 2));
    private final ArrayList<ApiErrorFilter> filters = new ArrayList<>();
    /**
     * Thread-safe list handed out as is by getWhiteList(), so callers read and change it in place.
     */
    private final CopyOnWriteArrayList<String> whiteList = new CopyOnWriteArrayList<>();
    private boolean signCheckEnabled = false;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private HttpCore() {
    }

    /**
     * Lazily creates the singleton, taking the class lock only while no instance exists yet.
     */
    public static HttpCore getInstance() {
        if (null == instance) {
            synchronized (HttpCore.class) {
                if (null == instance) {
                    instance = new HttpCore();
                }
            }
        }
        return instance;
    }

    /**
     * Disposables collected here are all disposed together in onLowMemory().
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Null filters and filters already present by equals() are skipped, so each filter is held
     * once.
     */
    public <T> void addFilter(ApiErrorFilter<T> filter) {
        if (filter != null && !filters.contains(filter)) {
            filters.add(filter);
        }
    }

    public void addInterceptor(Interceptor interceptor) {
        // Calling getRetrofit() here also forces the client and Retrofit to be built, so the
        // interceptor is appended after the built-in application interceptors and runs after them
        // on the way out.
        if (null != interceptor && getRetrofit() != null && getOkHttpClient() != null) {
            okHttpClient = getOkHttpClient().newBuilder()
                    .addInterceptor(interceptor).build();
            retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
        }
    }

    /**
     * Stores the caller's map reference, so later changes the caller makes to that map are seen by
     * readers of commonHeaders().
     */
    public void commonHeaders(Map<String, String> commoHeads) {
        commonHeaderMap = commoHeads;
    }

    public Map<String, String> commonHeaders() {
        return commonHeaderMap;
    }

    public void enableSignCheck(boolean enable) {
        signCheckEnabled = enable;
    }

    /**
     * The flag is kept as well as applied, so a client built from scratch later still uses it.
     */
    public void followRedirects(boolean enable) {
        followRedirectsEnabled = enable;
        okHttpClient = getOkHttpClient().newBuilder().followRedirects(enable).build();
        retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
    }

    public boolean followRedirects() {
        return followRedirectsEnabled;
    }

    public void insertLocalCertificates(InputStream... certificatesInputStreams) {
    }

    /**
     * Builds a trust manager from a key store made of the given certificate streams and installs
     * it with the standard OkHttp hostname verifier; if anything throws, the stack trace is
     * printed and the client and Retrofit stay unchanged.
     */
    public void insertPeerCertificates(InputStream... certificatesInputStreams) {
        synchronized (HttpCore.class) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(CertUtils.getKeyStore(certificatesInputStreams));
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                // Only the first trust manager from the factory is passed on as the X509 manager.
                okHttpClient = getOkHttpClient().newBuilder().sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0])
                        .hostnameVerifier(OkHostnameVerifier.INSTANCE).build();
                retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Deprecated
    public boolean isDebug() {
        return false;
    }

    @Deprecated
    public void setDebugMode(boolean debugMode) {

    }

    public AppCache getAppCache() {
        if (appCache == null) {
            synchronized (HttpCore.class) {
                if (appCache == null) {
                    appCache = new AppCache.Builder().build();
                }
            }
        }
        return appCache;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Returns the live list, not a copy; changes by callers affect every later reader.
     */
    public ArrayList<ApiErrorFilter> getFilters() {
        return filters;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (HttpCore.class) {
                if (okHttpClient == null) {
                    // Cache size is 10 * 1024 * 1024 = 10,485,760 bytes in the app cache
                    // directory; connect, read and write timeouts all start at 10 seconds.
                    okHttpClient = new OkHttpClient.Builder()
                            .cache(new Cache(Utils.getApp().getCacheDir(), 10 * 1024 * 1024))
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .followRedirects(followRedirectsEnabled)
                            .addInterceptor(new SlashNormalizingInterceptor())
                            .addInterceptor(new HttpStatusInterceptor())
                            .addInterceptor(new HttpLogInterceptor()
                                    .setLevel(isLogEnabled() ? HttpLogInterceptor.Level.BODY : HttpLogInterceptor.Level.NONE))
                            .addNetworkInterceptor(new SignInterceptor())
                            .eventListenerFactory(new HttpEventFactory())
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    public BiFunction<ApiParam, String, String> getParamParser() {
        return paramParser;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (HttpCore.class) {
                if (retrofit == null) {
                    // The null-on-empty converter is registered first, so Retrofit asks it for a
                    // converter before the plain Gson factory.
                    Retrofit.Builder builder = new Retrofit.Builder()
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(new GsonNullOnEmptyConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create())
                            .baseUrl(baseUrl)
                            .client(okHttpClient = getOkHttpClient());
                    // The executor is applied only here; setting it after Retrofit exists has no
                    // effect, though later rebuilds via newBuilder() keep one already set.
                    if (null != executor) {
                        builder.callbackExecutor(executor);
                    }
                    retrofit = builder.build();
                }
            }
        } else {
            synchronized (HttpCore.class) {
                // Once Retrofit exists, every call rebuilds it with the stored base URL, so each
                // call returns a new instance carrying any base URL changed since.
                retrofit = retrofit.newBuilder().baseUrl(baseUrl).build();
            }
        }

        return retrofit;
    }

    public CopyOnWriteArrayList<String> getWhiteList() {
        return whiteList;
    }

    @Override
    public void initialize(String baseUrl) {
        // Only the first call takes effect; later calls, even with another URL, return at once.
        if (initFlag) {
            return;
        }
        initFlag = true;
        this.baseUrl = baseUrl;
        // getRetrofit() applies the new base URL, either building Retrofit or rebuilding the
        // existing one.
        retrofit = getRetrofit();
        // The init request runs asynchronously; its outcome goes to InitCallback with this
        // instance.
        retrofit.create(InitService.class).init().enqueue(new InitCallback(this));
    }

    public boolean initialized() {
        return initFlag;
    }

    public boolean isEnableSignCheck() {
        return signCheckEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {
        // After this, the composite stays disposed, and any disposable added later is disposed
        // immediately on add.
        disposables.dispose();
    }

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * 设置连接超时时间
     * @param second
     */
    public synchronized void setConnectTimeOut(int second) {
        // For example, setConnectTimeOut(30) gives a 30-second connect timeout in place of the
        // 10-second default; other settings are copied from the current client.
        okHttpClient = getOkHttpClient().newBuilder().connectTimeout(second, TimeUnit.SECONDS).build();
        retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
    }

    /**
     * 设置连接池ConnectionPool
     * @param connectionPool
     */
    public synchronized void setConnectionPool(ConnectionPool connectionPool) {
        // A null pool is ignored and the current client is kept.
        if (connectionPool != null) {
            okHttpClient = getOkHttpClient().newBuilder().connectionPool(connectionPool).build();
            retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
        }
    }

    /**
     * 设置连接配置列表
     * @param spec
     */
    public void setConnectionSpecS(List<ConnectionSpec> spec) {
        // A null or empty list is ignored.
        if (spec != null && !spec.isEmpty() && getRetrofit() != null && getOkHttpClient() != null) {
            okHttpClient = getOkHttpClient().newBuilder().connectionSpecs(spec).build();
            retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
        }
    }

    public void setExecutor(Executor callbackExecutor) {
        executor = callbackExecutor;
    }

    /**
     * 设置主机名验证策略
     * @param hostnameVerifier
     */
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        // A null verifier is ignored.
        if (null != hostnameVerifier && getRetrofit() != null && getOkHttpClient() != null) {
            okHttpClient = getOkHttpClient().newBuilder().hostnameVerifier(hostnameVerifier).build();
            retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
        }
    }

    public void setLogEnable(boolean logEnable) {
        logEnabled = logEnable;
    }

    public void setOkHttpClient(OkHttpClient client) {
        // Only the field changes: a Retrofit already built keeps its own client until a setter
        // here rewraps it, since getRetrofit() rebuilds from the existing Retrofit.
        this.okHttpClient = client;
    }

    public void setParamParser(BiFunction<ApiParam, String, String> parser) {
        paramParser = parser;
    }

    /**
     * 设置read超时时间
     * @param second
     */
    public synchronized void setReadTimeOut(int second) {
        okHttpClient = getOkHttpClient().newBuilder().readTimeout(second, TimeUnit.SECONDS).build();
        retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
        // The getter rebuilds Retrofit with the stored base URL, so it follows the one supplied.
        this.baseUrl = retrofit.baseUrl().toString();
    }

    /**
     * 设置SSL工厂类和证书管理器
     * @param sslSocketFactory
     * @param trustManager
     */
    public void setSSL(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
        // Both the factory and the trust manager are required; if either is null nothing changes.
        if (trustManager != null && null != sslSocketFactory && getRetrofit() != null && getOkHttpClient() != null) {
            okHttpClient = getOkHttpClient().newBuilder().sslSocketFactory(sslSocketFactory, trustManager).build();
            retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
        }
    }

    /**
     * 设置DNS
     * @param dns
     */
    public void setTCLDns(Dns dns) {
        // A null resolver is ignored.
        if (dns != null) {
            okHttpClient = getOkHttpClient().newBuilder().dns(dns).build();
            retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
        }
    }

    /**
     * 设置Write超时时间
     * @param second
     */
    public synchronized void setWriteTimeOut(int second) {
        // As with the other timeout setters, the value is taken in seconds.
        okHttpClient = getOkHttpClient().newBuilder().writeTimeout(second, TimeUnit.SECONDS).build();
        retrofit = getRetrofit().newBuilder().client(okHttpClient).build();
    }
}
