/*
 * Passes one BaseApi per thread from put to the next find on that same thread; find clears the
 * slot, so a second find returns null.
 */
package com.ralsadex.ff.component.core.http.core.utils;

import com.ralsadex.ff.component.core.http.api.BaseApi;

public final class ApiCache {

    private static final ThreadLocal<BaseApi<?>> apiHolder = new ThreadLocal<>();

    public static BaseApi<?> find() {
        BaseApi<?> api = apiHolder.get();
        apiHolder.remove();
        return api;
    }

    public static void put(BaseApi<?> api) {
        apiHolder.set(api);
    }

}
