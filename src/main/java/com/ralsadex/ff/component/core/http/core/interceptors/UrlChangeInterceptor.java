/*
 * OkHttp interceptor that, while HttpCore reports the URL changer active, swaps the request host
 * for the one HttpHostCache maps it to; a "NOCACHE" answer sends the request unchanged. Only the
 * host changes, so scheme, port, path and query stay as they were.
 */
package com.ralsadex.ff.component.core.http.core.interceptors;

import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.core.http.core.hostchanger.HttpHostCache;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlChangeInterceptor implements Interceptor {
	public HttpUrl httpUrl;
	public String host;
	public Request request;
	public Response response;

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Response response;
		if (!HttpCore.getInstance().isUrlChangerActive()) {
			return chain.proceed(request);
		}

		HttpUrl httpUrl = request.url();
		String host = httpUrl.host();
		String newHost = HttpHostCache.getInstance().query(host);
		if ("NOCACHE".equals(newHost)) {
			response = chain.proceed(request);
		} else {
			// 替换请求的host
			HttpUrl.Builder builder = httpUrl.newBuilder();
			builder.host(newHost);
			HttpUrl newUrl = builder.build();
			Request.Builder requestBuilder = request.newBuilder();
			requestBuilder.url(newUrl);
			Request build = requestBuilder.build();
			response = chain.proceed(build);
			// A non-2xx reply from the mapped host (say 503) is closed to free its connection, and
			// the original request is sent instead; an IOException from the first call is not
			// caught, so it gets no fallback.
			if (!response.isSuccessful()) {
				response.close();
				response = chain.proceed(request);
			}
		}

		return response;
	}
}
