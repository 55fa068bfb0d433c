/*
 * Base for request definitions: a subclass declares @ApiParam fields, which getRequestMap collects
 * and getJsonBody or getXmlBody encode, and overrides build or buildObservable to produce the
 * stream. Retrofit services come from the shared Retrofit in HttpCore. The boolean methods are
 * defaults for subclasses to override.
 */
package com.ralsadex.ff.component.core.http.api;

import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.core.http.core.utils.ApiCache;
import com.ralsadex.ff.component.core.http.core.utils.XmlUtils;
import com.ralsadex.ff.component.utils.common.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import unnamed.TextJoiner;

public abstract class BaseApi<Response> {
    private String host;

    public BaseApi() {
        // ApiCache receives this before any subclass field initialisers or constructor body have
        // run.
        ApiCache.put(this);
    }

    public <T> T createApi(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    public <T> T createApi(Class<T> clazz, OkHttpClient client) {
        // newBuilder copies the shared Retrofit settings, so only this service uses the given
        // client and the shared instance is left unchanged.
        return getRetrofit().newBuilder().client(client).build().create(clazz);
    }

    public boolean useCache() {
        return false;
    }

    public boolean enableTCLDns() {
        return false;
    }

    public boolean tclDnsSyncRequest() {
        return true;
    }

    public boolean enableTCLDnsDefaultRequest() {
        return true;
    }

    public boolean observeOnMainThread() {
        return true;
    }

    public Retrofit getRetrofit() {
        return HttpCore.getInstance().getRetrofit();
    }

    public Map<String, Object> getRequestMap() {
        return ApiParseFactory.parseRequestMap(this);
    }

    public String getUrl(String baseUrl, String path) {
        return TextJoiner.join(baseUrl, path);
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public RequestBody getJsonBody() {
        // Gson writes the map from getRequestMap, so each included field name becomes a JSON key.
        String json = GsonUtils.toJson(getRequestMap());
        return getJsonBody(json);
    }

    public RequestBody getJsonBody(String json) {
        return RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
    }

    public RequestBody getXmlBody() {
        String xml = XmlUtils.fromMap(getRequestMap());
        return getXmlBody(xml);
    }

    public RequestBody getXmlBody(String xml) {
        return RequestBody.create(xml, MediaType.parse("application/xml; charset=utf-8"));
    }

    public Flowable<Response> build() {
        // Both build methods return null unless a subclass overrides them.
        return null;
    }

    public Observable<Response> buildObservable() {
        return null;
    }

}
