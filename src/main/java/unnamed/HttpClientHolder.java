/*
 * One shared OkHttpClient, built once when the class loads. Its read, write and connect timeouts
 * are each 120 seconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    public static final HttpClientHolder INSTANCE;
    public OkHttpClient client;

    static {
        HttpClientHolder holder = new HttpClientHolder();
        holder.client = new OkHttpClient().newBuilder()
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .connectTimeout(120L, TimeUnit.SECONDS)
                .build();
        INSTANCE = holder;
    }
}
