/*
 * Collects settings for an ApiClient and builds it with platform defaults added. build needs a
 * base URL. It uses a new OkHttpClient when no call factory was set, and the platform's default
 * callback executor when none was given. The copy constructor reverses that assembly: it takes a
 * built client's settings and strips the defaults so that building again does not add them twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class RetrofitBuilder {
    public final ArrayList converterFactories;
    public final ArrayList callAdapterFactories;
    public Call.Factory callFactory;
    public HttpUrl baseUrl;

    public Executor callbackExecutor;
    public final RuntimePlatform platform;

    public void setBaseUrl(String url) {
        Checks.checkNotNull(url, "baseUrl == null");
        HttpUrl parsed = HttpUrl.get(url);
        Checks.checkNotNull(parsed, "baseUrl == null");
        List<String> copy = parsed.pathSegments();
        // pathSegments ends with an empty segment only when the path ends in a slash. A path of
        // /api/ gives api plus an empty segment and is accepted; /api gives only api and reaches
        // the error.
        if ("".equals(copy.get(copy.size() - 1))) {
            this.baseUrl = parsed;
            return;
        }
        ErrorLog.throwInvalidArgument(parsed, "baseUrl must end in /: ");
    }

    public ApiClient build() {
        if (this.baseUrl != null) {

            Call.Factory factory = this.callFactory;
            if (factory == null) {
                factory = new OkHttpClient();
            }


            RuntimePlatform platform = this.platform;
            Executor executor = this.callbackExecutor;
            if (executor == null) {
                executor = platform.defaultCallbackExecutor();
            }


            // User call adapter factories keep their order ahead of the platform defaults.
            ArrayList arrayList = new ArrayList(this.callAdapterFactories);
            arrayList.addAll(platform.defaultCallAdapterFactories(executor));


            ArrayList arrayList2 = new ArrayList(this.converterFactories);
            DefaultConverterFactory defaultConverter = new DefaultConverterFactory();
            defaultConverter.enabled = true;
            // Converter layout: the built-in converter at index 0, then the user's factories, then
            // the platform's. The copy constructor relies on this layout.
            arrayList2.add(0, defaultConverter);
            arrayList2.addAll(platform.defaultConverterFactories());


            HttpUrl httpUrl = this.baseUrl;
            // These are read-only views over fresh copies, so later changes to the builder do not
            // reach the built client.
            List unmodifiableList = Collections.unmodifiableList(arrayList2);
            List unmodifiableList2 = Collections.unmodifiableList(arrayList);
            return new ApiClient(factory, httpUrl, unmodifiableList, unmodifiableList2, executor);
        }
        BundleHelper.throwIllegalState("Base URL required.");
        return null;
    }

    public RetrofitBuilder(ApiClient client) {
        this.converterFactories = new ArrayList();
        this.callAdapterFactories = new ArrayList();
        RuntimePlatform current = RuntimePlatform.current;
        this.platform = current;
        this.callFactory = client.callFactory;
        this.baseUrl = client.baseUrl;
        List converters = client.converterFactories;
        // For example, with 5 converters and 2 platform defaults, e is 3 and indices 1 and 2 are
        // copied.
        int e = converters.size() - current.defaultConverterFactoriesSize();
        // Skips the built-in converter at index 0 and the platform defaults at the end.
        for (int i = 1; i < e; i++) {
            this.converterFactories.add(converters.get(i));
        }

        List factories = client.callAdapterFactories;
        // Call adapters have no leading built-in entry, so copying starts at 0 and stops before
        // the platform defaults.
        int f = factories.size() - current.defaultCallAdapterFactoriesSize();
        for (int i2 = 0; i2 < f; i2++) {
            this.callAdapterFactories.add(factories.get(i2));
        }
        this.callbackExecutor = client.callbackExecutor;
    }

    public RetrofitBuilder() {
        RuntimePlatform current = RuntimePlatform.current;
        this.converterFactories = new ArrayList();
        this.callAdapterFactories = new ArrayList();
        this.platform = current;
    }
}
