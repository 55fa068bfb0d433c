/*
 * Wraps an HTTP API for IPTV servers. A login call checks the server address and the credentials,
 * builds a Retrofit client for that address, and stores the address, username and password in
 * fields that every later request reads. Each getter creates the RetrofitPost proxy from the
 * shared Retrofit instance and passes the stored credentials plus an action string as query
 * parameters. It then enqueues the call, so the result arrives asynchronously on the caller's
 * Callback. Before a login has stored a session, or after logout clears it, the getters fail at
 * once through onFailure with a null Call.
 */
package com.ralsadex.uniplayer_iptv.xtream.request;

import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStreamsEpg;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.PanelApiData;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.XmlTV;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Header;
import unnamed.Marker;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class IptvXtreamRequest {

    /**
     * Sent as the Content-Type header on every request, yet all parameters, credentials included,
     * travel in the query string rather than in a form body.
     */
    private static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

    /**
     * Values for the action query parameter of player_api.php; each category, stream and info
     * getter passes exactly one of these.
     */
    private static final String ACTION_GET_LIVE_CATEGORIES = "get_live_categories";
    private static final String ACTION_GET_VOD_CATEGORIES = "get_vod_categories";
    private static final String ACTION_GET_SERIES_CATEGORIES = "get_series_categories";

    private static final String ACTION_GET_LIVE_STREAMS = "get_live_streams";
    private static final String ACTION_GET_LIVE_STREAMS_EPG= "get_simple_data_table";
    private static final String ACTION_GET_VOD_STREAMS = "get_vod_streams";
    private static final String ACTION_GET_VOD_INFO = "get_vod_info";
    private static final String ACTION_GET_SERIES_STREAMS = "get_series";
    private static final String ACTION_GET_SERIES_INFO = "get_series_info";

    /**
     * Set together by login or loginWithPanelApi and cleared together by logout; every getter
     * reads the username and password from here on each call.
     */
    private String mServerUrl;
    private String mUsername;
    private String mPassword;

    /**
     * Null until a login builds it, and every getter checks that it is non-null before sending
     * anything. It is rebuilt only when the server URL differs from mServerUrl, or after logout.
     */
    private Retrofit mRetrofit;

    /**
     * Builds the shared client for serverUrl with a lenient Gson converter. Retrofit.baseUrl
     * throws IllegalArgumentException for a URL it cannot parse, and login catches it. In that
     * case mRetrofit keeps its previous value, because the assignment at the end is never reached.
     */
    private void createRetrofit(String serverUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(serverUrl);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS) // 设置连接超时时间
                .writeTimeout(30, TimeUnit.SECONDS) // 设置写入超时时间
                .readTimeout(30, TimeUnit.SECONDS); // 设置读取超时时间

        OkHttpClient client = builder.build();

        retrofitBuilder.client(client);
        Gson gson = new GsonBuilder().setLenient()
                .serializeNulls()
                .enableComplexMapKeySerialization()
                .create();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        mRetrofit = retrofitBuilder.build();
    }

    /**
     * Validating login: same as the five-argument form with doValidation true, so a player_api.php
     * request is sent and the parsed LoginInfo reaches callback.
     */
    public void login(String serverUrl, String username, String password, Callback callback) {
        login(serverUrl, username, password, callback, true);
    }

    /**
     * Restores a session from a saved LoginInfo without any network request. Since doValidation is
     * false and there is no callback, an invalid address or a null field is silently ignored and
     * the previous state stays.
     */
    public void login(LoginInfo loginInfo, String password) {
        login(loginInfo.getServerAddress(), loginInfo.getUsername(), password, null, false);
    }

    /**
     * Uses the same input checks and client setup as login, but always sends the panel_api.php
     * request, whose response is parsed as PanelApiData. The client built here uses a default Gson
     * rather than the lenient one from createRetrofit. Whichever path builds mRetrofit first is
     * reused by the other while the URL is unchanged.
     */
    public void loginWithPanelApi(String serverUrl, String username, String password, Callback callback) {
        if (serverUrl == null || !Patterns.WEB_URL.matcher(serverUrl).matches() || username == null || password == null) {
            if (callback != null) {
                callback.onFailure(null, new Exception("invalid request"));
            }
            return;
        }

        // Logging in again to the same server with other credentials reuses the existing client;
        // only the stored fields change.
        if (mRetrofit == null || !serverUrl.equals(mServerUrl)) {
            // create retrofit
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            try {
                // Patterns.WEB_URL also matches strings without an http or https scheme, such as
                // example.com, which baseUrl can still reject. That rejection reaches callback
                // instead of being thrown.
                retrofitBuilder.baseUrl(serverUrl);
            } catch (IllegalArgumentException e) {
                if (callback != null) {
                    callback.onFailure(null, e);
                }
                return;
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS) // 设置连接超时时间
                    .writeTimeout(30, TimeUnit.SECONDS) // 设置写入超时时间
                    .readTimeout(30, TimeUnit.SECONDS); // 设置读取超时时间
            OkHttpClient client = builder.build();
            retrofitBuilder.client(client);

            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            mRetrofit = retrofitBuilder.build();
        }

        // Stored before the request completes, so later getters use these credentials whatever the
        // server answers.
        mServerUrl = serverUrl;
        mUsername = username;
        mPassword = password;

        RetrofitPost post = mRetrofit.create(RetrofitPost.class);
        Call<PanelApiData> call = post.panelAPI(CONTENT_TYPE, username, password);
        call.enqueue(callback);
    }

    /**
     * Clearing mRetrofit sends every getter down its failure branch until the next login. It also
     * forces a new client even if the next login uses the same URL.
     */
    public void logout() {
        mRetrofit = null;

        mServerUrl = null;
        mUsername = null;
        mPassword = null;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public String getUsername() {
        return mUsername;
    }

    /**
     * Needs a prior login; otherwise it reports an invalid request exception with a null Call, so
     * callbacks must not assume onFailure receives a Call.
     */
    public void getLiveCategories(Callback callback) {
        if (mRetrofit != null) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);
            Call<List<LiveCategory>> call = post.liveStreamCategories(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_LIVE_CATEGORIES);
            call.enqueue(callback);
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    public void getVodCategories(Callback callback) {
        if (mRetrofit != null) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);
            Call<List<VodCategory>> call = post.vodCategories(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_VOD_CATEGORIES);
            call.enqueue(callback);
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    public void getSeriesCategories(Callback callback) {
        if (mRetrofit != null) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);
            Call<List<SeriesCategory>> call = post.seriesCategories(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_SERIES_CATEGORIES);
            call.enqueue(callback);
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    /**
     * A streamId of zero or below fails at once, like a missing login: getLiveStreamsEpg(0, cb)
     * never reaches the server. Otherwise the get_simple_data_table action is sent with stream_id.
     */
    public void getLiveStreamsEpg(int streamId,Callback callback) {
        if (mRetrofit != null && streamId > 0) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);
            Call<LiveStreamsEpg> call = post.liveStreamsEpg(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_LIVE_STREAMS_EPG, streamId);
            call.enqueue(callback);
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    public void getLiveStreams(int categoryId, Callback callback) {
        if (mRetrofit != null) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);
            Call<List<LiveStream>> call = null;
            // A negative categoryId selects the whole list: -1 sends only action=get_live_streams,
            // while 12 adds category_id=12. Zero counts as a real category id.
            if (categoryId < 0) {
                call = post.allLiveStreams(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_LIVE_STREAMS);
            } else {
                call = post.liveStreams(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_LIVE_STREAMS, String.valueOf(categoryId));
            }
            call.enqueue(callback);
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    public void getVodStreams(int categoryId, Callback callback) {
        if (mRetrofit != null) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);

            Call<List<VodStream>> call = null;
            // Same rule as getLiveStreams: a negative id fetches all VOD streams, while zero or
            // above filters by category_id.
            if (categoryId < 0) {
                call = post.allVodStreams(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_VOD_STREAMS);
            } else {
                call = post.vodStreams(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_VOD_STREAMS, String.valueOf(categoryId));
            }
            call.enqueue(callback);
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    /**
     * vodId goes out as an int query parameter with no range check, unlike the EPG request.
     */
    public void getVodInfo(int vodId, Callback callback) {
        if (mRetrofit != null) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);
            Call<VodInfo> call = post.vodInfo(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_VOD_INFO, vodId);
            call.enqueue(callback);
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    public void getSeriesStreams(int categoryId, Callback callback) {
        if (mRetrofit != null) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);
            Call<List<SeriesStream>> call = null;
            // Negative means every series; any other value is sent as the category_id text.
            if (categoryId < 0) {
                call = post.allSeriesStreams(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_SERIES_STREAMS);
            } else {
                call = post.seriesStreams(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_SERIES_STREAMS, String.valueOf(categoryId));
            }
            call.enqueue(callback);
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    public void getSeriesInfo(int seriesId, Callback callback) {
        if (mRetrofit != null) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);
            // The id is converted to a string here, while vodInfo takes an int; both become the
            // same decimal text in the URL.
            Call<SeriesInfo> call = post.seriesInfo(CONTENT_TYPE, mUsername, mPassword, ACTION_GET_SERIES_INFO, String.valueOf(seriesId));
            call.enqueue(callback);
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    /**
     * Requests xmltv.php instead of player_api.php, and sends no action parameter.
     */
    public void getXmlTv(Callback callback) {
        if (mRetrofit != null) {
            RetrofitPost post = mRetrofit.create(RetrofitPost.class);
            Call<XmlTV> call = post.epgXmlTV(CONTENT_TYPE, mUsername, mPassword);
            call.enqueue(callback);
        }  else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    /**
     * Core login. It checks the address with Patterns.WEB_URL, rejects null credentials, rebuilds
     * the client only when needed and stores the session. When doValidation is true it enqueues a
     * player_api.php request without an action, whose response is parsed as LoginInfo.
     */
    public void login(String serverUrl, String username, String password, Callback callback, boolean doValidation) {
        if (serverUrl != null && Patterns.WEB_URL.matcher(serverUrl).matches() && username != null && password != null) {
            if (mRetrofit == null || !serverUrl.equals(mServerUrl)) {
                try {
                    createRetrofit(serverUrl);
                } catch (IllegalArgumentException e) {
                    if (callback != null) {
                        callback.onFailure(null, e);
                    }
                    return;
                }
            }

            mServerUrl = serverUrl;
            mUsername = username;
            mPassword = password;

            // Without validation the callback is never invoked on the success path, so callers
            // passing doValidation false get no completion signal.
            if (doValidation) {
                RetrofitPost post = mRetrofit.create(RetrofitPost.class);
                Call<LoginInfo> call = post.validateLogin(CONTENT_TYPE, username, password);
                call.enqueue(callback);
            }
        } else if (callback != null) {
            callback.onFailure(null, new Exception("invalid request"));
        }
    }

    /**
     * Retrofit service interface; mRetrofit.create returns a proxy that implements it. Every path
     * starts with a slash, so it resolves against the host root of the base URL, and any path
     * segment in the configured server URL is not kept. Each method sends the Content-Type header
     * and the credentials as query parameters, and returns a Call that the outer class enqueues.
     */
    public interface RetrofitPost {

        // panel api
        @Marker
        @POST("/panel_api.php")
        Call<LoginInfo> validateLoginUsingPanelApi(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password);

        @Marker
        @POST("/player_api.php")
        Call<LoginInfo> validateLogin(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password);

        @Marker
        @POST("/player_api.php")
        Call<List<LiveCategory>> liveStreamCategories(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action);

        @Marker
        @POST("/player_api.php")
        Call<List<VodCategory>> vodCategories(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action);

        @Marker
        @POST("/player_api.php")
        Call<List<SeriesCategory>> seriesCategories(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action);

        @Marker
        @POST("/player_api.php")
        Call<List<LiveStream>> allLiveStreams(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action);

        /**
         * category_id arrives as text built by String.valueOf in the outer class, so a filtered
         * and an unfiltered request differ only by this parameter.
         */
        @Marker
        @POST("/player_api.php")
        Call<List<LiveStream>> liveStreams(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action, @Query("category_id") String categoryId);

        /**
         * stream_id is a boxed Integer, and Retrofit leaves out a query parameter whose value is
         * null; the outer class always passes a positive int here.
         */
        @Marker
        @POST("/player_api.php")
        Call<LiveStreamsEpg> liveStreamsEpg(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action, @Query("stream_id") Integer streamId);

        @Marker
        @POST("/player_api.php")
        Call<List<VodStream>> allVodStreams(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action);

        @Marker
        @POST("/player_api.php")
        Call<List<VodStream>> vodStreams(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action, @Query("category_id") String categoryId);

        @Marker
        @POST("/player_api.php")
        Call<VodInfo> vodInfo(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action, @Query("vod_id") int vodId);

        @Marker
        @POST("/player_api.php")
        Call<List<SeriesStream>> allSeriesStreams(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action);

        @Marker
        @POST("/player_api.php")
        Call<List<SeriesStream>> seriesStreams(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action, @Query("category_id") String categoryId);

        @Marker
        @POST("/player_api.php")
        Call<SeriesInfo> seriesInfo(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password,
                @Query("action") String action, @Query("series_id") String seriesId);


        @Marker
        @POST("/xmltv.php")
        Call<XmlTV> epgXmlTV(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password);

        /**
         * Same endpoint and parameters as validateLoginUsingPanelApi, but the response is parsed
         * as PanelApiData; loginWithPanelApi calls this one.
         */
        @Marker
        @POST("/panel_api.php")
        Call<PanelApiData> panelAPI(
                @Header("Content-Type") String contentType,
                @Query("username") String username,
                @Query("password") String password);
    }
}
