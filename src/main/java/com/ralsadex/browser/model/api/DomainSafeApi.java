/*
 * Looks up a category for a URL by POSTing {"url": url} as JSON to a fixed external endpoint and
 * passing the "Category" field of the reply to a CategoryCallback. Unlike the other requests, it
 * does not extend BaseApiRequest; it builds the OkHttp request itself with one shared static
 * client. fetchCategory returns at once, and the result comes later through the callback on an
 * OkHttp worker thread, so callers that touch UI must switch threads. Each handled failure reports
 * null: a JSON build error, network failure, non-2xx status, empty body or unparseable reply.
 */
package com.ralsadex.browser.model.api;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DomainSafeApi {
    private static final String TAG = "DomainSafeApi";

    private static final String BASE_URL = "https://serving-api.similarsites.com/data";
    /**
     * One client is shared by all calls, so its connection pool and dispatcher are reused.
     * Timeouts are 10 s to connect, 30 s to read and 15 s to write, with retry on connection
     * failure.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    /**
     * The callback is dereferenced on every path, so it must not be null. It runs on the calling
     * thread if building the JSON fails, and otherwise on OkHttp's callback thread.
     */
    public static void fetchCategory(String url, CategoryCallback callback) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("url", url);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException", e);
            // Reports null right away and returns, so no request is sent.
            callback.onCategoryFetch(null);
            return;
        }
        RequestBody body = RequestBody.create(
                jsonBody.toString(),
                MediaType.parse("application/json; charset=utf-8"));

        // Headers are set by hand, including Host and a Content-Type alongside the media type
        // already attached to the body.
        Request request = new Request.Builder()
                .url(BASE_URL)
                .post(body)
                .addHeader("User-Agent", "Apifox/1.0.0 (https://apifox.com)" )
                .addHeader("Content-Type", "application/json" )
                .addHeader("Accept", "*/*" )
                .addHeader("Host", "serving-api.similarsites.com" )
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: Request failed", e);
                callback.onCategoryFetch(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful() is true only for status codes 200 to 299; anything else goes to
                // the else branch and reports null.
                if (response.isSuccessful()) {
                    String responseBody = null;
                    if (response.body() != null) {
                        // string() reads the whole body into memory and can be called only once
                        // per response.
                        responseBody = response.body().string();
                    }

                    if (responseBody == null || responseBody.isEmpty()) {
                        Log.e(TAG, "responseBody.isEmpty()");
                        callback.onCategoryFetch(null);
                        // Closed here because this early return skips the close at the end of the
                        // method.
                        response.close();
                        return;
                    }
                    try {
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        // optString returns "" rather than null when the key is missing, so a
                        // reply without Category reaches the callback as an empty string, not as
                        // null.
                        String category = jsonResponse.optString("Category");
                        callback.onCategoryFetch(category);
                    } catch (JSONException e) {
                        Log.e(TAG, "onResponse: Failed to parse JSON", e);
                        callback.onCategoryFetch(null);
                    }
                } else {
                    Log.e(TAG, "onResponse: Unsuccessful response: " + response.message());
                    callback.onCategoryFetch(null);
                }
                // Releases the connection after the parse and status branches, both of which fall
                // through to here.
                response.close();
            }
        });
    }

    /**
     * Receives the category text, "" when the reply lacks it, or null on a handled failure.
     */
    public interface CategoryCallback {
        void onCategoryFetch(String category);
    }

}
