/*
 * OkHttp interceptor that stores each request's start time in a map shared through the HttpCore
 * singleton, under a key HttpEventListener derives from the URL.
 */
package com.ralsadex.ff.component.core.http.core.interceptors;

import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.core.http.core.callback.HttpEventListener;
import com.ralsadex.ff.component.core.http.core.entity.TimeConsumingEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeConsumingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Record the request start time, keyed by its URL
        TimeConsumingEntity timeConsumingEntity = new TimeConsumingEntity();
        timeConsumingEntity.mStart = System.currentTimeMillis();

        String key = HttpEventListener.genKey(request.url().toString());
        // A put with an equal key replaces the earlier entry, so overlapping requests that map to
        // one key keep only the latest start time.
        HttpCore.getInstance().getConcurrentHashMap().put(key, timeConsumingEntity);
        // Stored before proceeding, so the entry exists while the rest of the chain runs; nothing
        // here removes it.
        return chain.proceed(request);
    }
}
