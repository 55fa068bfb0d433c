/*
 * Holds one process-wide OkHttpClient, built eagerly with 120-second connect, read and write
 * timeouts. getClient returns whatever client is current and setClient replaces it, which
 * SingleDownloadTaskRecord does when a record brings interceptors.
 */
package com.ralsadex.ff.component.download.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpManager {
    private static final int TIMEOUT = 120;

    private OkHttpClient mClient;

    private static final OkHttpManager INSTANCE = new OkHttpManager();

    private OkHttpManager() {
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS);

        mClient = builder.build();
    }


    public static OkHttpManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public void setClient(OkHttpClient client) {
        this.mClient = client;
    }
}
