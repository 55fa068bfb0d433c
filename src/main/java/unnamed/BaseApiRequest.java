/*
 * Base for HTTP request objects that build Retrofit service proxies from the shared HttpCore
 * Retrofit and turn their own @Required fields into request bodies. getRequestMap reads the
 * subclass's fields by reflection, and getJsonBody serializes that map with
 * GsonHolder.gsonSerializeNulls before wrapping it in an OkHttp body. The host and the boolean
 * hooks (DNS, caching, main-thread observation) hold defaults that subclasses override; build and
 * buildObservable return null unless overridden.
 */
package unnamed;

import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.utils.common.ObjectUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public abstract class BaseApiRequest {
    private String host;

    public BaseApiRequest() {
        // Each new request is stored in ThreadLocalHolder.current during construction, before any
        // subclass field initializers have run.
        ThreadLocalHolder.current.set(this);
    }

    public Flowable<?> build() {
        return null;
    }

    public Observable<?> buildObservable() {
        return null;
    }

    public <T> T createApi(Class<T> cls) {
        // Goes through getRetrofit, so a subclass that overrides getRetrofit changes which
        // instance builds the proxy.
        return (T) getRetrofit().create(cls);
    }

    public boolean enableTCLDns() {
        return false;
    }

    public boolean enableTCLDnsDefaultRequest() {
        return true;
    }

    public String getHost() {
        return this.host;
    }

    public RequestBody getJsonBody() {
        Map<String, Object> requestMap = getRequestMap();
        return getJsonBody(GsonHolder.gsonSerializeNulls.toJson(requestMap));
    }

    public Map<String, Object> getRequestMap() {
        HashMap hashMap = new HashMap();
        // Declared fields cover every access level but only the runtime class; getFields adds
        // inherited public ones. The set keeps a public field of the runtime class once, though
        // both arrays return it.
        HashSet<Field> hashSet = new HashSet<>();
        Field[] declaredFields = getClass().getDeclaredFields();
        hashSet.addAll(declaredFields == null || declaredFields.length == 0 ? Collections.<Field>emptyList() : Arrays.asList(declaredFields));
        Field[] fields = getClass().getFields();
        hashSet.addAll((fields == null || fields.length == 0) ? Collections.<Field>emptyList() : Arrays.asList(fields));
        for (Field field : hashSet) {
            Required required = field.getAnnotation(Required.class);
            if (required != null) {
                // setAccessible lets private subclass fields be read; a field that still cannot be
                // read is logged and skipped, and the rest of the map is still built.
                field.setAccessible(true);
                try {
                    Object obj = field.get(this);
                    if (required.required() || !ObjectUtils.isEmpty(obj)) {
                        if (!(obj instanceof String)) {
                            hashMap.put(field.getName(), obj);
                        } else {
                            String name = field.getName();
                            String valueOf = String.valueOf(obj);
                            HttpCore.getInstance().getClass();
                            if (!ObjectUtils.isEmpty(null)) {
                                try {
                                    HttpCore.getInstance().getClass();
                                    throw null;
                                } catch (Exception e2) {
                                    Logger2.logError(e2.getMessage());
                                }
                            }
                            hashMap.put(name, valueOf);
                        }
                    }
                } catch (IllegalAccessException e3) {
                    Logger2.logError(e3.getMessage());
                }
            }
        }
        return hashMap;
    }

    public Retrofit getRetrofit() {
        return HttpCore.getInstance().getRetrofit();
    }

    public String getUrl(String base, String path) {
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    public RequestBody getXmlBody() {
        getRequestMap();
        try {
            StringWriter stringWriter = new StringWriter();
            try {
                DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                throw null;
            } catch (Throwable th) {
                try {
                    stringWriter.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Exception e) {
            return getXmlBody("");
        }
    }

    public boolean observeOnMainThread() {
        return true;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public boolean tclDnsSyncRequest() {
        return true;
    }

    public boolean useCache() {
        return false;
    }

    /**
     * The utf-8 charset in the media type makes OkHttp encode the string as UTF-8.
     */
    public RequestBody getJsonBody(String json) {
        return RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * Builds from a copy of the shared Retrofit with its call factory replaced, so this proxy's
     * calls go through the given client and the shared instance is left unchanged; a null client
     * fails with "client == null".
     */
    public <T> T createApi(Class<T> cls, OkHttpClient okHttpClient) {
        Retrofit retrofit = getRetrofit();
        Objects.requireNonNull(okHttpClient, "client == null");
        return retrofit.newBuilder().callFactory(okHttpClient).build().create(cls);
    }

    public RequestBody getXmlBody(String xml) {
        return RequestBody.create(xml, MediaType.parse("application/xml; charset=utf-8"));
    }
}
