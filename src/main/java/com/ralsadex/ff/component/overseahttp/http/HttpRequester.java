/*
 * Synchronous HTTP helper over a shared OkHttpClient that sends GET requests for JSON or XML and
 * POST requests for JSON, returning the response body as a string. Requests get a fixed
 * Content-Type and the platform http.agent User-Agent, then go to executeCall. executeCall refuses
 * the main thread, waits on a ThreadLatch for the response and reads the body only for status 200.
 * The public get and post methods turn any failure into null, while a non-200 status or a missing
 * body gives an empty string, so callers can tell the two apart.
 */
package com.ralsadex.ff.component.overseahttp.http;

import android.os.Looper;
import android.text.TextUtils;

import com.ralsadex.ff.component.core.http.core.interceptors.HttpLogInterceptor;
import com.ralsadex.ff.component.overseabase.base.constant.AdServerHost;
import com.ralsadex.ff.component.overseabase.base.thread.ThreadLatch;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseahttp.http.sign.SignInterceptor;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.AdLoadResultRunnable;

public class HttpRequester {

  /**
   * Read once at construction from the http.agent system property; when it is null or empty, no
   * User-Agent header is set.
   */
  public final String userAgent = System.getProperty("http.agent");

  public final OkHttpClient client;

  public static HttpRequester instance;

  public HttpRequester() {
    // Signing config: app credentials, package name and the host check list from AdServerHost are
    // all set before build() creates the interceptor.
    SignInterceptor.BuildConfig build = new SignInterceptor.BuildConfig();
    build.setAppInfo("YOUR_APP_ID", "YOUR_APP_SECRET");
    build.setAppPackageName(GlobalContext.getAppContext().getPackageName());
    build.setCheckList(AdServerHost.getNormalHostCheckList());
    build.setEnableSignCheck(true);

    // Application interceptors run in the order added, here signing first and logging second. Only
    // HTTP/1.1 is negotiated, and reads and connects each time out after 10 seconds. The pool
    // keeps zero idle connections, so connections are not reused between calls.
    client = new OkHttpClient.Builder()
        .protocols(Collections.<Protocol>singletonList(Protocol.HTTP_1_1))
        .addInterceptor(build.build())
        .addInterceptor(new HttpLogInterceptor().setLevel(HttpLogInterceptor.Level.BODY))
        .readTimeout(10, TimeUnit.SECONDS).connectTimeout(10, TimeUnit.SECONDS).connectionPool(new
                ConnectionPool(
            0, 1, TimeUnit.NANOSECONDS))
        .build();
  }

  /**
   * Lets a caller supply its own client; the shared instance from get() is always built with the
   * no-argument constructor.
   */
  public HttpRequester(OkHttpClient client) {
    this.client = client;
  }

  /**
   * Creates the shared instance lazily and checks again under the class lock, so two threads
   * racing on first use build only one client.
   */
  public static HttpRequester get() {
    if (instance == null) {
      synchronized (HttpRequester.class) {
        if (instance == null) {
          instance = new HttpRequester();
        }
      }
    }
    return instance;
  }

  /**
   * type is sent as Content-Type only when it is non-empty; removing the header before adding it
   * leaves exactly one User-Agent header.
   */
  public final Request buildRequest(String url, String type) {
    Request.Builder builder = new Request.Builder().url(url);
    if (!TextUtils.isEmpty(type)) {
      builder.addHeader("Content-Type", type);
    }
    //set-user-agent
    String userAgent = this.userAgent;
    if (!TextUtils.isEmpty(userAgent)) {
      builder.removeHeader("User-Agent");
      builder.addHeader("User-Agent", userAgent);
    }
    return builder.build();
  }

  /**
   * Always sends application/json with UTF-8. An empty or null json leaves body null,
   * requireNonNull then throws, and postJsonSync turns that into a null result.
   */
  public final Request buildPostRequest(String url, String json) {
    String mediaTypeStr = "application/json;charset=utf-8";
    RequestBody body = null;
    if (!TextUtils.isEmpty(json)) {
      body = RequestBody.create(json, MediaType.parse(mediaTypeStr));
    }
    Request.Builder builder = new Request.Builder().url(url);
    if (!TextUtils.isEmpty(mediaTypeStr)) {
      builder.addHeader("Content-Type", mediaTypeStr);
    }
    //set-user-agent
    String userAgent = this.userAgent;
    if (!TextUtils.isEmpty(userAgent)) {
      builder.removeHeader("User-Agent");
      builder.addHeader("User-Agent", userAgent);
    }
    Objects.requireNonNull(body);
    return builder.post(body).build();
  }

  /**
   * get json sync
   *
   * @param url url
   * @return json
   */
  public String getJsonSync(String url) {
    Call call;
    // Any exception, including the IOException from executeCall, is logged and becomes null; a
    // non-200 reply instead gives an empty string.
    try {
      Request request = buildRequest(url, "application/json;charset=utf-8");
      call = client.newCall(request);
      return executeCall(call);
    } catch (Exception e) {
      Logger.d("HttpRequester", "getJsonSync request error url=");
      e.printStackTrace();
      return null;
    }
  }

  /**
   * get xml sync
   *
   * @param url url
   * @return xml
   */
  public String getXmlSync(String url) {
    Call call;
    // Same flow as getJsonSync, differing only in the Content-Type sent.
    try {
      Request request = buildRequest(url, "application/xml;charset=utf-8");
      call = client.newCall(request);
      return executeCall(call);
    } catch (Exception e) {
      Logger.d("HttpRequester", "getXmlSync request error url=");
      e.printStackTrace();
      return null;
    }
  }

  /**
   * post json sync
   *
   * @param url  url
   * @param json json
   * @return json
   */
  public String postJsonSync(String url, String json) {
    Call call;
    // Failures while building the body also land in this catch, e.g. an empty json string returns
    // null without any network call.
    try {
      Request request = buildPostRequest(url, json);
      call = client.newCall(request);
      return executeCall(call);
    } catch (Exception e) {
      Logger.d("HttpRequester", "postJsonSync request error url=");
      e.printStackTrace();
      return null;
    }
  }

  public final String executeCall(Call call) throws IOException {
    try {
      // The main-thread check throws IllegalAccessException, which the outer catch wraps into an
      // IOException like every other failure.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        throw new IllegalAccessException("this must in inner thread");
      }
      ThreadLatch<Response> latch = new ThreadLatch<>();
      // The runnable is given this requester, the call, the latch and 15; once await() returns,
      // getResult() holds the Response or null.
      latch.setTask(new AdLoadResultRunnable(this, call, latch, 15));
      latch.await();
      Response response = latch.getResult();
      if (response != null) {
        String result;
        try {
          // Text is returned only for status 200 with a body; other codes, a null body or an
          // IOException while reading all fall through to the empty string.
          if (response.code() == 200) {
            ResponseBody body = response.body();
            if (body != null) {
              result = body.string();
              return result;
            }
          }
        } catch (IOException e) {
          e.printStackTrace();
        } finally {
          try {
            // Closing in finally releases the response even after body.string() has produced the
            // value being returned.
            response.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      // An empty string means the call finished but gave no usable 200 body, as distinct from the
      // null that the public methods return on failure.
      return "";
    } catch (Exception e) {
      throw new IOException(e);
    }
  }


}
