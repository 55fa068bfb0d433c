/*
 * Robolectric tests for the HttpCore singleton's Retrofit stack against a local MockWebServer.
 * They cover request signing, server errors and cache fallback delivered through ApiExecutor to an
 * ApiObserver, and replacing the Retrofit instance. setUp starts the server, sets the app id and
 * key, and turns sign checking on. It then builds Api from a copy of HttpCore's Retrofit pointed
 * at the server, so the shared client and its interceptors stay in the call path. tearDown turns
 * sign checking off again because the singleton outlives each test.
 */
package com.ralsadex.ff.component.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.ralsadex.ff.component.core.http.api.ApiExecutor;
import com.ralsadex.ff.component.core.http.api.ApiObserver;
import com.ralsadex.ff.component.core.http.api.BaseApi;
import com.ralsadex.ff.component.core.http.core.HttpCore;
import com.ralsadex.ff.component.core.http.core.exception.StatusCodeException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class HttpCoreTest {
    /**
     * One endpoint returns a raw body and has a query string for the signing test; the other
     * returns an Item parsed from JSON for the cache test.
     */
    interface Api {
        @GET("/list?page=1")
        Call<ResponseBody> list();

        @GET("/item")
        Call<Item> item();
    }

    /**
     * The field name matches the "name" key in the mock bodies, so the converter fills it.
     */
    public static class Item {
        String name;
    }

    /** An API whose answers are kept in HttpCore's disk cache. */
    static class CachedItemApi extends BaseApi<Item> {
        /**
         * Returning true is the only difference from BaseApi.
         */
        @Override
        public boolean useCache() {
            return true;
        }
    }

    /**
     * JUnit makes a new test instance per method, so each test gets its own server, port and
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();
    private Api api;

    @Before
    public void setUp() throws Exception {
        server.start();
        HttpCore core = HttpCore.getInstance();
        core.setAppInfo("app-id", "app-key");
        core.enableSignCheck(true);
        // newBuilder keeps the shared client and converters but swaps only the base url; the
        // singleton's own Retrofit is not changed here.
        api = core.getRetrofit().newBuilder().baseUrl(server.url("/")).build().create(Api.class);
    }

    @After
    public void tearDown() throws Exception {
        HttpCore.getInstance().enableSignCheck(false);
        server.shutdown();
    }

    @Test
    public void callIsSignedWithTheAppKey() throws Exception {
        server.enqueue(new MockResponse().setBody("[]"));
        // Status 200 shows that the signed request got through the sign check.
        assertEquals(200, api.list().execute().code());

        RecordedRequest request = server.takeRequest();
        String authorization = request.getHeader("XTCL-Authorization");
        assertNotNull(authorization);
        // The header names the algorithm, the app id as credential, and the signed headers host
        // and xtcl-nonce in that order.
        assertTrue(authorization.startsWith("TCL1-HMAC-SHA256 Credential=app-id,SignedHeaders=host;xtcl-nonce;,"));
        // Rebuilds the canonical request: method, path, query, then each signed header as
        // lowercase name:value followed by ';', then the base64 SHA-256 of the empty GET body.
        // Host and nonce are read back from the recorded request because the nonce differs per
        // call.
        String canonical = "GET\n/list\npage=1\nhost:" + request.getHeader("Host").toLowerCase()
                + ";xtcl-nonce:" + request.getHeader("XTCL-nonce") + ";\n"
                + b64(sha256(new byte[0]));
        // The string to sign is the algorithm, the timestamp header and the hash of the canonical
        // request; its HMAC-SHA256 under the app key, in base64, must end the header.
        String toSign = "TCL1-HMAC-SHA256\n" + request.getHeader("XTCL-Timestamp") + "\n"
                + b64(sha256(canonical.getBytes(StandardCharsets.UTF_8)));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("app-key".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        assertTrue(authorization.endsWith(",Signature=" + b64(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)))));
    }

    @Test
    public void serverErrorReachesTheObserverAsStatusCodeException() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The observer ignores values and only records the error.
        ApiExecutor.execute(api.list(), new ApiObserver<ResponseBody>() {
            @Override
            public void onError(Throwable w) {
                error.set(w);
            }

            @Override
            public void onNext(Object o) {
            }
        }, ResponseBody.class);
        // Up to 500 rounds of 10 ms, draining the main looper each time in case delivery is queued
        // there.
        for (int i = 0; i < 500 && error.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(error.get()), error.get() instanceof StatusCodeException);
        // The exception message carries the code as "statusCode: 503".
        assertTrue(error.get().getMessage().contains("statusCode: 503"));
    }

    @Test
    public void cachedAnswerIsServedWhenTheServerFails() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"name\":\"first\"}"));
        // The first answer succeeds; String.valueOf of the collected names gives "[first]".
        assertEquals("[first]", String.valueOf(fetchItem()));
        server.enqueue(new MockResponse().setResponseCode(500));
        // The server now fails with 500, yet the same name arrives and fetchItem sees no error, so
        // the stored answer stands in for the failure.
        assertEquals("[first]", String.valueOf(fetchItem()));
    }

    @Test
    public void retrofitSetByTheCallerKeepsItsHost() throws Exception {
        HttpCore core = HttpCore.getInstance();
        Retrofit before = core.getRetrofit();
        // Installs a Retrofit based at the mock server; the call made through getRetrofit must
        // reach it. The finally block restores the previous instance for the other tests.
        core.setRetrofit(before.newBuilder().baseUrl(server.url("/")).build());
        try {
            server.enqueue(new MockResponse().setBody("[]"));
            assertEquals(200, core.getRetrofit().create(Api.class).list().execute().code());
        } finally {
            core.setRetrofit(before);
        }
    }

    /** The names the observer receives, once the call completes without error. */
    private java.util.List<String> fetchItem() throws InterruptedException {
        // Names come from onNext; done is set by either onError or onComplete, whichever ends the
        // call.
        java.util.List<String> names = new java.util.ArrayList<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        new CachedItemApi();
        ApiExecutor.execute(api.item(), new ApiObserver<Item>() {
            @Override
            public void onError(Throwable w) {
                error.set(w);
                done.set(true);
            }

            @Override
            public void onNext(Object o) {
                names.add(((Item) o).name);
            }

            @Override
            public void onComplete() {
                done.set(true);
            }
        }, Item.class);
        for (int i = 0; i < 500 && !done.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when neither callback came within about five seconds.
        assertTrue(done.get());
        assertEquals(null, error.get());
        return names;
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static String b64(byte[] data) {
        // NO_WRAP keeps the base64 on one line, as in the header.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
