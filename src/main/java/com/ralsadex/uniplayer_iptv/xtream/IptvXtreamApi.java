/*
 * Acts as one shared entry point to an Xtream-style IPTV backend, combining the network client
 * IptvXtreamRequest, a data strategy (CacheCategoriesStrategy) and direct IptvXtreamDBHelper
 * calls. Category and stream getters ask the strategy first and fall back to a network request
 * only when it returns false. Network replies that carry a body go back to the strategy's
 * on...Response hooks together with the caller's callback, while single-item details go straight
 * to the caller. The network requests here report an int status: 0 with data on success, otherwise
 * null with 1, -1, 2 or 3 depending on how the request failed. Playback URLs are assembled from
 * the login the strategy currently holds, and release() tears the singleton down so the next
 * getInstance builds a new one.
 */
package com.ralsadex.uniplayer_iptv.xtream;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralsadex.uniplayer_iptv.utils.ThreadUtils;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStreamsEpg;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;
import com.ralsadex.uniplayer_iptv.xtream.db.IptvXtreamDBHelper;
import com.ralsadex.uniplayer_iptv.xtream.request.IptvXtreamRequest;
import com.ralsadex.uniplayer_iptv.xtream.strategy.CacheCategoriesStrategy;
import com.ralsadex.uniplayer_iptv.xtream.strategy.IDataStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * @Description: 本地和网络数据接口</br>
 * 管理
 */
public class IptvXtreamApi {

    /**
     * Log tag used by every log call in this class.
     */
    private static final String TAG = "uniplayer_xtream";

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads; release() resets it to null.
     */
    private static volatile IptvXtreamApi sInstance;

    /**
     * Holds the application context, because getInstance passes getApplicationContext(), so the
     * singleton does not keep an Activity alive; release() sets it to null.
     */
    private Context mContext;

    /**
     * Network client; it is null after release(), and every request method checks for that and
     * answers the callback with status 2.
     */
    private IptvXtreamRequest mIptvXtreamRequest;

    /**
     * Local data layer, fixed to CacheCategoriesStrategy by the constructor and null after
     * release(). Methods that delegate to it skip the call when it is null, and the category and
     * stream getters then go straight to the network.
     */
    private IDataStrategy mDataStrategy;

    /**
     * Private so instances come only from getInstance; each construction creates a new request
     * client and strategy, so nothing from a released instance is carried over.
     */
    private IptvXtreamApi(Context context) {
        mContext = context;
        mIptvXtreamRequest = new IptvXtreamRequest();
        mDataStrategy = new CacheCategoriesStrategy();
    }

    /**
     * Lazily creates the singleton with double-checked locking. The unsynchronized null test keeps
     * the common path lock-free, and the second test inside the lock stops two threads that both
     * saw null from creating two instances. The context argument is used only on first creation;
     * later calls ignore it.
     */
    public static IptvXtreamApi getInstance(Context context) {
        if (sInstance == null) {
            synchronized (IptvXtreamApi.class) {
                if (sInstance == null) {
                    sInstance = new IptvXtreamApi(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    //Call API

    /**
     * 获取直播节目信息
     *
     * @param streamId 节目 id
     */
    private void getLiveStreamsEpg(int streamId, final IptvXtreamCallback<LiveStreamsEpg> callBack) {
        // A released instance still answers the caller, with status 2, instead of throwing a
        // NullPointerException.
        if (mIptvXtreamRequest == null) {
            callBack.onResponse(null, 2);
            return;
        }

        Log.d(TAG, "getLiveStreamsEpg streamId: " + streamId);

        mIptvXtreamRequest.getLiveStreamsEpg(streamId, new Callback<LiveStreamsEpg>() {
            // Transport failures are classified by the Throwable's message text. A message exactly
            // equal to "invalid request" gives 2, one containing "Unable to resolve host" gives 1,
            // and one containing "Failed to connect" gives -1. Anything else, including a null
            // message, gives 1. The same mapping is repeated in every request below.
            @Override
            public void onFailure(Call<LiveStreamsEpg> call, Throwable t) {
                Log.d(TAG, "getLiveStreamsEpg onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            // Replies are split on raw().isSuccessful(), meaning a 2xx code. A 2xx with no parsed
            // body gives 3, otherwise the EPG object with 0. A non-2xx gives 1 for 404, 2 when
            // body() is null and -1 otherwise. Retrofit leaves body() null for non-2xx replies, so
            // a 500 reply reaches the caller as (null, 2).
            @Override
            public void onResponse(Call<LiveStreamsEpg> call, retrofit2.Response<LiveStreamsEpg> responseResult) {
                Log.d(TAG, "getLiveStreamsEpg onResponse: " + responseResult);
                final Response response = responseResult.raw();
                final LiveStreamsEpg liveStreamEpg = responseResult.body();
                if (response.isSuccessful()) {
                    if (liveStreamEpg == null) {
                        callBack.onResponse(null, 3);
                    } else {
                        callBack.onResponse(liveStreamEpg, 0);
                    }
                } else {
                    if (responseResult.raw().code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (liveStreamEpg == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    /**
     * 登录
     *
     * @param serverUrl   服务器地址
     * @param userName    用户名
     * @param password    密码
     * @param callBack    接口回调
     */
    public void login(final String title, final String serverUrl, String userName, String password,
                             final IptvXtreamCallback<LoginInfo> callBack) {
        // Both the request client and the strategy are required; if either has been released the
        // login fails at once with status 2.
        if (mIptvXtreamRequest == null || mDataStrategy == null) {
            callBack.onResponse(null, 2);
            return;
        }

        Log.d(TAG, "login serverUrl: " + serverUrl + ", username: " + userName);

        // Ends the strategy's current session before the server is contacted, passing false as
        // logout's flag, whereas clearData passes true when it removes the active account.
        mDataStrategy.logout(mContext, false);

        mIptvXtreamRequest.login(serverUrl, userName, password, new Callback<LoginInfo>() {
            @Override
            public void onFailure(Call<LoginInfo> call, Throwable t) {
                Log.d(TAG, "login onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            @Override
            public void onResponse(Call<LoginInfo> call, retrofit2.Response<LoginInfo> responseResult) {
                Log.d(TAG, "login onResponse: " + responseResult);
                final Response response = responseResult.raw();
                final LoginInfo loginInfo = responseResult.body();
                if (response.isSuccessful()) {
                    // A 2xx reply only counts as a login when user info is present, auth equals 1
                    // and status is exactly "Active", compared case-sensitively. For example auth
                    // 1 with any other status, or auth 0 with "Active", both give (null, 3).
                    if (loginInfo == null || loginInfo.getUserInfo() == null || loginInfo.getUserInfo().getAuth() != 1
                            || !"Active".equals(loginInfo.getUserInfo().getStatus())) {
                        callBack.onResponse(null, 3);
                    } else {
                        // On success the strategy receives the title, server, credentials and
                        // LoginInfo together with the caller's callback, so the final answer comes
                        // from the strategy rather than from here. If release() ran while the
                        // request was in flight, this class makes no callback at all.
                        if (mDataStrategy != null) {
                            mDataStrategy.onLoginResponse(mContext, title, serverUrl, userName, password, loginInfo, callBack);
                        }
                    }
                } else {
                    if (responseResult.raw().code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (loginInfo == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    /**
     * Tries the strategy first and the network second. The strategy gets the paging window and the
     * callback and returns a boolean. Only when it returns false, or there is no strategy, does
     * requestLiveCategories fetch from the server with the same callback.
     * isReturnAllDataIfOffsetOutOfBounds is passed through unchanged.
     */
    public void getLiveCategories(int offset, int limit,
                                         final IptvXtreamCallback<List<LiveCategory>> callback, boolean isReturnAllDataIfOffsetOutOfBounds) {
        boolean isReturnDatabaseData = false;
        if (mDataStrategy != null) {
            isReturnDatabaseData = mDataStrategy.getLiveCategories(mContext, offset, limit, callback, isReturnAllDataIfOffsetOutOfBounds);
        }
        if (!isReturnDatabaseData) {
            requestLiveCategories(callback);
        }
    }

    /**
     * Fetches from the server without consulting the strategy's stored data. A non-null list is
     * not given to the caller directly but to onLiveCategoriesResponse, which also receives the
     * callback.
     */
    public void requestLiveCategories(final IptvXtreamCallback<List<LiveCategory>> callBack) {
        if (mIptvXtreamRequest == null) {
            callBack.onResponse(null, 2);
            return;
        }
        mIptvXtreamRequest.getLiveCategories(new Callback<List<LiveCategory>>() {
            @Override
            public void onFailure(Call<List<LiveCategory>> call, Throwable t) {
                Log.d(TAG, "getLiveCategories onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            @Override
            public void onResponse(Call<List<LiveCategory>> call, retrofit2.Response<List<LiveCategory>> responseResult) {
                // The size is read from body() only when it is non-null, so this log line cannot
                // throw on an empty reply.
                Log.d(TAG, "getLiveCategories onResponse: " + responseResult + " ,size: " + (responseResult.body() == null ? "null" : responseResult.body().size()));
                final Response response = responseResult.raw();
                final List<LiveCategory> liveCategories = responseResult.body();
                // An empty list still counts as data and goes to the strategy; only a null body
                // becomes status 3.
                if (response.isSuccessful()) {
                    if (liveCategories == null) {
                        callBack.onResponse(null, 3);
                    } else {
                        if (mDataStrategy != null) {
                            mDataStrategy.onLiveCategoriesResponse(mContext, liveCategories, callBack);
                        }
                    }
                } else {
                    if (response.code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (liveCategories == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    /**
     * Same strategy-then-network order as getLiveCategories, applied to series categories.
     */
    public void getSeriesCategories(int offset, int limit,
                                           final IptvXtreamCallback<List<SeriesCategory>> callback,
                                           boolean isReturnAllDataIfOffsetOutOfBounds) {
        boolean isReturnDatabaseData = false;
        if (mDataStrategy != null) {
            isReturnDatabaseData = mDataStrategy.getSeriesCategories(mContext, offset, limit, callback, isReturnAllDataIfOffsetOutOfBounds);
        }
        if (!isReturnDatabaseData) {
            requestSeriesCategories(callback);
        }
    }

    /**
     * Network fetch of series categories. A parsed list goes to onSeriesCategoriesResponse with
     * the callback, and every failure path answers the callback directly with null.
     */
    public void requestSeriesCategories(final IptvXtreamCallback<List<SeriesCategory>> callBack) {
        if (mIptvXtreamRequest == null) {
            callBack.onResponse(null, 2);
            return;
        }
        mIptvXtreamRequest.getSeriesCategories(new Callback<List<SeriesCategory>>() {
            @Override
            public void onFailure(Call<List<SeriesCategory>> call, Throwable t) {
                Log.d(TAG, "getSeriesCategories onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            @Override
            public void onResponse(Call<List<SeriesCategory>> call, retrofit2.Response<List<SeriesCategory>> responseResult) {
                Log.d(TAG, "getSeriesCategories onResponse: " + responseResult + " ,size: " + (responseResult.body() == null ? "null" : responseResult.body().size()));
                final Response response = responseResult.raw();
                final List<SeriesCategory> seriesCategories = responseResult.body();

                if (response.isSuccessful()) {
                    if (seriesCategories == null) {
                        callBack.onResponse(null, 3);
                    } else {
                        if (mDataStrategy != null) {
                            mDataStrategy.onSeriesCategoriesResponse(mContext, seriesCategories, callBack);
                        }
                    }
                } else {
                    if (response.code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (seriesCategories == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    /**
     * Same strategy-then-network order as getLiveCategories, applied to VOD categories.
     */
    public void getVodCategories(int offset, int limit,
                                        final IptvXtreamCallback<List<VodCategory>> callback, boolean isReturnAllDataIfOffsetOutOfBounds) {
        boolean isReturnDatabaseData = false;
        if (mDataStrategy != null) {
            isReturnDatabaseData = mDataStrategy.getVodCategories(mContext, offset, limit, callback, isReturnAllDataIfOffsetOutOfBounds);
        }
        if (!isReturnDatabaseData) {
            requestVodCategories(callback);
        }
    }

    /**
     * Network fetch of VOD categories. A parsed list is handed to onVodCategoriesResponse with the
     * callback, and failures are answered here with null.
     */
    public void requestVodCategories(final IptvXtreamCallback<List<VodCategory>> callBack) {
        if (mIptvXtreamRequest == null) {
            callBack.onResponse(null, 2);
            return;
        }
        mIptvXtreamRequest.getVodCategories(new Callback<List<VodCategory>>() {
            @Override
            public void onFailure(Call<List<VodCategory>> call, Throwable t) {
                Log.d(TAG, "getVodCategories onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            @Override
            public void onResponse(Call<List<VodCategory>> call, retrofit2.Response<List<VodCategory>> responseResult) {
                Log.d(TAG, "getVodCategories onResponse: " + responseResult + " ,size: " + (responseResult.body() == null ? "null" : responseResult.body().size()));
                final Response response = responseResult.raw();
                final List<VodCategory> vodCategories = responseResult.body();
                if (response.isSuccessful()) {
                    if (vodCategories == null) {
                        callBack.onResponse(null, 3);
                    } else {
                        if (mDataStrategy != null) {
                            mDataStrategy.onVodCategoriesResponse(mContext, vodCategories, callBack);
                        }
                    }
                } else {
                    if (response.code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (vodCategories == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    /**
     * Category-scoped stream lookup: the strategy gets categoryId, the hidden-item flag and the
     * page window. If it returns false, requestLiveStreams fetches the whole category from the
     * server, so offset, limit and isIncludeHidden play no part in that network fallback.
     */
    public void getLiveStreams(int categoryId, boolean isIncludeHidden,
                                      final int offset, final int limit,
                                      final IptvXtreamCallback<List<LiveStream>> callback,
                                      boolean isReturnAllDataIfOffsetOutOfBounds) {
        boolean isReturnDatabaseData = false;
        if (mDataStrategy != null) {
            isReturnDatabaseData = mDataStrategy.getLiveStreams(mContext, categoryId, isIncludeHidden, offset, limit, callback,
                    isReturnAllDataIfOffsetOutOfBounds);
        }
        if (!isReturnDatabaseData) {
            requestLiveStreams(categoryId, callback);
        }
    }

    /**
     * categoryId is final because the anonymous callback passes it to onLiveStreamsResponse, so
     * the strategy receives the category the list was requested for.
     */
    public void requestLiveStreams(final int categoryId, final IptvXtreamCallback<List<LiveStream>> callBack) {
        if (mIptvXtreamRequest == null) {
            callBack.onResponse(null, 2);
            return;
        }
        mIptvXtreamRequest.getLiveStreams(categoryId, new Callback<List<LiveStream>>() {
            @Override
            public void onFailure(Call<List<LiveStream>> call, Throwable t) {
                Log.d(TAG, "getLiveStreams onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            @Override
            public void onResponse(Call<List<LiveStream>> call, retrofit2.Response<List<LiveStream>> responseResult) {
                Log.d(TAG, "getLiveStreams onResponse: " + responseResult + " ,size: " + (responseResult.body() == null ? "null" : responseResult.body().size()));
                final Response response = responseResult.raw();
                final List<LiveStream> liveStreams = responseResult.body();
                if (response.isSuccessful()) {
                    if (liveStreams == null) {
                        callBack.onResponse(null, 3);
                    } else {
                        if (mDataStrategy != null) {
                            mDataStrategy.onLiveStreamsResponse(mContext, categoryId, liveStreams, callBack);
                        }
                    }
                } else {
                    if (response.code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (liveStreams == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    /**
     * Series counterpart of the category-scoped live lookup: strategy first, then
     * requestSeriesStreams for the whole category.
     */
    public void getSeriesStreams(int categoryId, boolean isIncludeHidden,
                                        final int offset, final int limit,
                                        final IptvXtreamCallback<List<SeriesStream>> callback,
                                        boolean isReturnAllDataIfOffsetOutOfBounds) {
        boolean isReturnDatabaseData = false;
        if (mDataStrategy != null) {
            isReturnDatabaseData = mDataStrategy.getSeriesStreams(mContext, categoryId, isIncludeHidden, offset, limit, callback,
                    isReturnAllDataIfOffsetOutOfBounds);
        }
        if (!isReturnDatabaseData) {
            requestSeriesStreams(categoryId, callback);
        }
    }

    /**
     * Network fetch of one series category; the list and the requested categoryId go to
     * onSeriesStreamsResponse with the callback.
     */
    public void requestSeriesStreams(final int categoryId, final IptvXtreamCallback<List<SeriesStream>> callBack) {
        if (mIptvXtreamRequest == null) {
            callBack.onResponse(null, 2);
            return;
        }
        mIptvXtreamRequest.getSeriesStreams(categoryId, new Callback<List<SeriesStream>>() {
            @Override
            public void onFailure(Call<List<SeriesStream>> call, Throwable t) {
                Log.d(TAG, "getSeriesStreams onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            @Override
            public void onResponse(Call<List<SeriesStream>> call, retrofit2.Response<List<SeriesStream>> responseResult) {
                Log.d(TAG, "getSeriesStreams onResponse: " + responseResult + " ,size: " + (responseResult.body() == null ? "null" : responseResult.body().size()));
                final Response response = responseResult.raw();
                final List<SeriesStream> seriesStreams = responseResult.body();
                if (response.isSuccessful()) {
                    if (seriesStreams == null) {
                        callBack.onResponse(null, 3);
                    } else {
                        if (mDataStrategy != null) {
                            mDataStrategy.onSeriesStreamsResponse(mContext, categoryId, seriesStreams, callBack);
                        }
                    }
                } else {
                    if (response.code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (seriesStreams == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    /**
     * VOD counterpart of the category-scoped lookup: strategy first, then requestVodStreams for
     * the whole category.
     */
    public void getVodStreams(int categoryId, boolean isIncludeHidden, int offset, int limit,
                                     final IptvXtreamCallback<List<VodStream>> callback, boolean isReturnAllDataIfOffsetOutOfBounds) {
        boolean isReturnDatabaseData = false;
        if (mDataStrategy != null) {
            isReturnDatabaseData = mDataStrategy.getVodStreams(mContext, categoryId, isIncludeHidden, offset, limit, callback,
                    isReturnAllDataIfOffsetOutOfBounds);
        }
        if (!isReturnDatabaseData) {
            requestVodStreams(categoryId, callback);
        }
    }

    /**
     * Network fetch of one VOD category; the list and the categoryId go to onVodStreamsResponse
     * with the callback.
     */
    public void requestVodStreams(final int categoryId, final IptvXtreamCallback<List<VodStream>> callBack) {
        if (mIptvXtreamRequest == null) {
            callBack.onResponse(null, 2);
            return;
        }
        mIptvXtreamRequest.getVodStreams(categoryId, new Callback<List<VodStream>>() {
            @Override
            public void onFailure(Call<List<VodStream>> call, Throwable t) {
                Log.d(TAG, "getVodStreams onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            @Override
            public void onResponse(Call<List<VodStream>> call, retrofit2.Response<List<VodStream>> responseResult) {
                Log.d(TAG, "getVodStreams onResponse: " + responseResult + " ,size: " + (responseResult.body() == null ? "null" : responseResult.body().size()));
                final Response response = responseResult.raw();
                final List<VodStream> vodStreams = responseResult.body();
                if (response.isSuccessful()) {
                    if (vodStreams == null) {
                        callBack.onResponse(null, 3);
                    } else {
                        if (mDataStrategy != null) {
                            mDataStrategy.onVodStreamsResponse(mContext, categoryId, vodStreams, callBack);
                        }
                    }
                } else {
                    if (response.code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (vodStreams == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    /**
     * Hands this instance, the context and the callback to the strategy for the bulk load. When
     * the strategy has been released nothing happens and the callback is never called.
     */
    public void initAllData(final IptvXtreamCallback<String> callback) {
        if (mDataStrategy != null) {
            mDataStrategy.requestAllData(this, mContext, callback);
        }
    }

    /**
     * VOD details go from the network straight to the caller without passing through the strategy.
     * The statuses follow the shared mapping, with 0 for a parsed body.
     */
    public void getVodInfo(int vodId, final IptvXtreamCallback<VodInfo> callBack) {
        if (mIptvXtreamRequest == null) {
            callBack.onResponse(null, 2);
            return;
        }
        Log.d(TAG, "getVodInfo vodId: " + vodId);
        mIptvXtreamRequest.getVodInfo(vodId, new Callback<VodInfo>() {
            @Override
            public void onFailure(Call<VodInfo> call, Throwable t) {
                Log.d(TAG, "getVodInfo onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            @Override
            public void onResponse(Call<VodInfo> call, retrofit2.Response<VodInfo> responseResult) {
                Log.d(TAG, "getVodInfo onResponse: " + responseResult);
                final Response response = responseResult.raw();
                final VodInfo vodInfo = responseResult.body();
                if (response.isSuccessful()) {
                    if (vodInfo == null) {
                        callBack.onResponse(null, 3);
                    } else {
                        callBack.onResponse(vodInfo, 0);
                    }
                } else {
                    if (responseResult.raw().code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (vodInfo == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    //设置内容的显示与隐藏
    public void updateLiveStream(LoginInfo loginInfo, int listId, boolean show) {
        // Writes the visibility flag straight to the database under the given login's uuid, so it
        // can change an account other than the active one. A null login or a null uuid is ignored.
        if (loginInfo != null
                && loginInfo.getUuid() != null) {
            IptvXtreamDBHelper.updateLiveStream(mContext, loginInfo.getUuid(), listId, show);
        }
    }

    /**
     * Applies the visibility change through the strategy, which works on the login it currently
     * holds.
     */
    public void updateLiveStream(int listId, boolean show) {
        if (mDataStrategy != null) {
            mDataStrategy.updateLiveStream(mContext, listId, show);
        }
    }

    /**
     * Synchronous database read for a specific saved login that runs on the calling thread. It
     * returns null, not an empty list, when the login or its uuid is missing.
     */
    public List<LiveStream> getLiveStreams(LoginInfo loginInfo, boolean isIncludeHidden, int offset, int limit) {
        if (loginInfo != null
                && loginInfo.getUuid() != null) {
            return IptvXtreamDBHelper.getLiveStreams(mContext, loginInfo.getUuid(), isIncludeHidden, true, offset, limit);
        }
        return null;
    }


    /**
     * Variant that passes a serverInfo string to the database helper in place of the hidden-item
     * flag; it returns null under the same conditions.
     */
    public List<LiveStream> getLiveStreams(LoginInfo loginInfo, String serverInfo, int offset, int limit) {
        if (loginInfo != null
                && loginInfo.getUuid() != null) {
            return IptvXtreamDBHelper.getLiveStreams(mContext, loginInfo.getUuid(), serverInfo, true, offset, limit);
        }
        return null;
    }

    /**
     * Series visibility change through the strategy; it is ignored after release().
     */
    public void updateSeriesStream(int listId, boolean show) {
        if (mDataStrategy != null) {
            mDataStrategy.updateSeriesStream(mContext, listId, show);
        }
    }

    /**
     * VOD visibility change through the strategy; it is ignored after release().
     */
    public void updateVodStream(int listId, boolean show) {
        if (mDataStrategy != null) {
            mDataStrategy.updateVodStream(mContext, listId, show);
        }
    }

    /**
     * Callback form of the saved-login list, handled entirely by IptvXtreamDBHelper with the
     * stored context.
     */
    public void getLoginInfoList(final IptvXtreamCallback<List<LoginInfo>> callback,
                                        boolean isReturnAllDataIfOffsetOutOfBounds) {
        IptvXtreamDBHelper.getLoginInfoList(mContext, callback, isReturnAllDataIfOffsetOutOfBounds);
    }

    /**
     * Returns the saved logins from the database helper on the calling thread.
     */
    public List<LoginInfo> getLoginInfoList() {
        return IptvXtreamDBHelper.getLoginInfoList(mContext);
    }

    //其他方法 ------------------

    /**
     * 释放数据
     */
    public void release() {
        // Tears down in order: strategy logout, then network logout, then the context and the
        // singleton reference. Afterwards the old instance answers network calls with status 2 and
        // returns null URLs, while getInstance builds a new instance.
        Log.d(TAG, "release");
        if (mDataStrategy != null) {
            mDataStrategy.logout(mContext, false);
            mDataStrategy = null;
        }
        if (mIptvXtreamRequest != null) {
            mIptvXtreamRequest.logout();
            mIptvXtreamRequest = null;
        }
        mContext = null;
        sInstance = null;
    }

    /**
     * Xtream 直播 播放地址
     *
     * @param serverInfo 用户信息
     * @param streamType 媒体方式
     * @param streamId   节目Id
     * @param extension  播放类型 (ts)
     * @return url
     */
    public String getUrl(LoginInfo serverInfo, String streamType, int streamId, String extension) {
        if (serverInfo == null) {
            return null;
        }
        String url = serverInfo.getServerInfo().getServerProtocol() + "://"
                + serverInfo.getServerInfo().getUrl()
                + ":" + serverInfo.getServerInfo().getPort()
                + "/" + streamType
                + "/" + serverInfo.getUsername()
                + "/" + serverInfo.getPassword()
                + "/" + streamId
                + "." + (extension == null ? "ts" : extension);
        return url;
    }

    /**
     * Live streams never pass an extension, so this URL always ends in .ts.
     */
    public String getUrl(LoginInfo serverInfo, LiveStream liveStream) {
        if (serverInfo == null || liveStream == null) {
            return null;
        }
        return getUrl(serverInfo, liveStream.getStreamType(), liveStream.getStreamId(), null);
    }

    /**
     * Wipes the whole database, then logs out both the strategy and the network client. Unlike
     * release(), it keeps the instance, its context and its components usable.
     */
    public void clearAllData() {
        IptvXtreamDBHelper.clearAllData(mContext);
        if (mDataStrategy != null) {
            mDataStrategy.logout(mContext, false);
        }
        if (mIptvXtreamRequest != null) {
            mIptvXtreamRequest.logout();
        }
    }

    /**
     * Fetches one series' details straight from the network; getUrl(SeriesStream, ...) builds on
     * this to list episode URLs.
     */
    public void getSeriesInfo(int seriesId, final IptvXtreamCallback<SeriesInfo> callBack) {
        if (mIptvXtreamRequest == null) {
            callBack.onResponse(null, 2);
            return;
        }

        Log.d(TAG, "getSeriesInfo seriesId: " + seriesId);

        mIptvXtreamRequest.getSeriesInfo(seriesId, new Callback<SeriesInfo>() {
            @Override
            public void onFailure(Call<SeriesInfo> call, Throwable t) {
                Log.d(TAG, "getSeriesInfo onFailure: " + t);
                t.printStackTrace();
                if (t.getMessage() != null && "invalid request".equals(t.getMessage())) {
                    callBack.onResponse(null, 2);
                } else if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    callBack.onResponse(null, 1);
                } else if (t.getMessage() != null && t.getMessage().contains("Failed to connect")) {
                    callBack.onResponse(null, -1);
                } else {
                    callBack.onResponse(null, 1);
                }
            }

            @Override
            public void onResponse(Call<SeriesInfo> call, retrofit2.Response<SeriesInfo> responseResult) {
                Log.d(TAG, "getSeriesInfo onResponse: " + responseResult);
                final Response response = responseResult.raw();
                final SeriesInfo seriesInfo = responseResult.body();
                if (response.isSuccessful()) {
                    if (seriesInfo == null) {
                        callBack.onResponse(null, 3);
                    } else {
                        callBack.onResponse(seriesInfo, 0);
                    }
                } else {
                    if (responseResult.raw().code() == 404) {
                        callBack.onResponse(null, 1);
                    } else if (seriesInfo == null) {
                        callBack.onResponse(null, 2);
                    } else {
                        callBack.onResponse(null, -1);
                    }
                }
            }
        });
    }

    /**
     * These convenience overloads fix isReturnAllDataIfOffsetOutOfBounds to false. The
     * category-scoped stream overloads also fix isIncludeHidden to true.
     */
    public void getLiveCategories(int offset, int limit,
                                         final IptvXtreamCallback<List<LiveCategory>> callback) {
        getLiveCategories(offset, limit, callback, false);
    }

    public void getSeriesCategories(int offset, int limit,
                                           final IptvXtreamCallback<List<SeriesCategory>> callback) {
        getSeriesCategories(offset, limit, callback, false);
    }

    public void getVodCategories(int offset, int limit,
                                        final IptvXtreamCallback<List<VodCategory>> callback) {
        getVodCategories(offset, limit, callback, false);
    }

    public void getSeriesStreams(int categoryId,
                                        final int offset, final int limit,
                                        final IptvXtreamCallback<List<SeriesStream>> callback) {
        getSeriesStreams(categoryId, true, offset, limit, callback, false);
    }

    public void getVodStreams(int categoryId, int offset, int limit,
                                     final IptvXtreamCallback<List<VodStream>> callback) {
        getVodStreams(categoryId, true, offset, limit, callback, false);
    }

    /**
     * A boolean first argument selects the account-wide overload with isRefreshList set to true,
     * not the category overload, because Java matches these arguments to the boolean, boolean
     * signature.
     */
    public void getSeriesStreams(boolean isIncludeHidden,
                                        final int offset, final int limit,
                                        final IptvXtreamCallback<List<SeriesStream>> callback) {
        getSeriesStreams(isIncludeHidden, true, offset, limit, callback, false);
    }

    public void getVodStreams(boolean isIncludeHidden, int offset, int limit,
                                     final IptvXtreamCallback<List<VodStream>> callback) {
        getVodStreams(isIncludeHidden, true, offset, limit, callback, false);
    }

    /**
     * Account-wide series listing with no category. It is served only through the strategy, with
     * no network fallback in this class, and does nothing when the strategy is null.
     */
    public void getSeriesStreams(boolean isIncludeHidden, boolean isRefreshList,
                                        final int offset, final int limit,
                                        final IptvXtreamCallback<List<SeriesStream>> callback,
                                        boolean isReturnAllDataIfOffsetOutOfBounds) {
        if (mDataStrategy != null) {
            mDataStrategy.getSeriesStreams(mContext, isIncludeHidden, isRefreshList, offset, limit,
                    callback, isReturnAllDataIfOffsetOutOfBounds);
        }
    }

    /**
     * Account-wide VOD listing, served only through the strategy; a released instance never calls
     * the callback.
     */
    public void getVodStreams(boolean isIncludeHidden, boolean isRefreshList,
                                     int offset, int limit,
                                     final IptvXtreamCallback<List<VodStream>> callback,
                                     boolean isReturnAllDataIfOffsetOutOfBounds) {
        if (mDataStrategy != null) {
            mDataStrategy.getVodStreams(mContext, isIncludeHidden, isRefreshList, offset, limit,
                    callback, isReturnAllDataIfOffsetOutOfBounds);
        }
    }

    /**
     * Category-scoped live lookup with hidden items included and no out-of-bounds fallback.
     */
    public void getLiveStreams(int categoryId,
                                      final int offset, final int limit,
                                      final IptvXtreamCallback<List<LiveStream>> callback) {
        getLiveStreams(categoryId, true, offset, limit, callback, false);
    }

    /**
     * Account-wide live lookup with isRefreshList set to true.
     */
    public void getLiveStreams(boolean isIncludeHidden,
                                      final int offset, final int limit,
                                      final IptvXtreamCallback<List<LiveStream>> callback) {
        getLiveStreams(isIncludeHidden, true, offset, limit, callback, false);
    }

    /**
     * Account-wide live listing, served only through the strategy with no network fallback here.
     */
    public void getLiveStreams(boolean isIncludeHidden, boolean isRefreshList,
                                      final int offset, final int limit,
                                      final IptvXtreamCallback<List<LiveStream>> callback,
                                      boolean isReturnAllDataIfOffsetOutOfBounds) {
        if (mDataStrategy != null) {
            mDataStrategy.getLiveStreams(mContext, isIncludeHidden, isRefreshList, offset, limit,
                    callback, isReturnAllDataIfOffsetOutOfBounds);
        }
    }
    //----------------------------------------------------------------------------------------------------------------------------

    public void login(LoginInfo loginInfo, boolean isAutoLogin, IptvXtreamCallback<LoginInfo> callBack) {
        Log.d(TAG, "login loginInfo");
        // A null loginInfo, or an instance whose components have been released, fails at once with
        // status 2.
        if (loginInfo == null
                || mIptvXtreamRequest == null
                || mDataStrategy == null) {
            callBack.onResponse(null, 2);
            return;
        }

        // Auto login re-runs the full network login with the stored title, server address and
        // credentials. Otherwise the saved login is installed on the request client and handed to
        // the strategy, and this method makes no server call itself.
        if (isAutoLogin) {
            login(loginInfo.getTitle(), loginInfo.getServerAddress(), loginInfo.getUsername(), loginInfo.getPassword(), callBack);
        } else {
            String password = loginInfo.getPassword();
            mIptvXtreamRequest.login(loginInfo, password);
            mDataStrategy.login(mContext, loginInfo, password, callBack);
        }
    }

    /**
     * The id is compared with the active login's uuid. The active account is logged out through
     * the strategy with true, while any other account's row is deleted directly from the database.
     * A null id is ignored.
     */
    public void clearData(String id) {
        if (id == null) {
            return;
        }
        if (mDataStrategy != null
                && mDataStrategy.getLoginInfo() != null
                && id.equals(mDataStrategy.getLoginInfo().getUuid())) {
            mDataStrategy.logout(mContext, true);
        } else {
            IptvXtreamDBHelper.deleteLoginInfo(mContext, id);
        }
    }

    /**
     * Same decision as the uuid form, keyed by the numeric database id and compared with ==.
     */
    public void clearData(int id) {
        if (mDataStrategy != null
                && mDataStrategy.getLoginInfo() != null
                && mDataStrategy.getLoginInfo().getId() == id) {
            mDataStrategy.logout(mContext, true);
        } else {
            IptvXtreamDBHelper.deleteLoginInfo(mContext, id);
        }
    }

    /**
     * Matches the active account by server address plus username. Afterwards the network client is
     * logged out on its own when its server URL and username equal the given pair, so each layer
     * is cleared when it matches, independently of the other.
     */
    public void clearData(String serverUrl, String username) {
        if (serverUrl == null
                || username == null) {
            return;
        }
        if (mDataStrategy != null
                && mDataStrategy.getLoginInfo() != null
                && serverUrl.equals(mDataStrategy.getLoginInfo().getServerAddress())
                && username.equals(mDataStrategy.getLoginInfo().getUsername())) {
            mDataStrategy.logout(mContext, true);
        } else {
            IptvXtreamDBHelper.deleteLoginInfo(mContext, serverUrl, username);
        }
        if (mIptvXtreamRequest != null
                && serverUrl.equals(mIptvXtreamRequest.getServerUrl())
                && username.equals(mIptvXtreamRequest.getUsername())) {
            mIptvXtreamRequest.logout();
        }
    }

    /**
     * Builds URLs for a list of LiveStream and VodStream items on a cached background thread and
     * posts them with status 0. Other element types, and items whose URL is null or empty, are
     * skipped, so the result can be shorter than the input. A null or empty list, or one whose
     * first element is a SeriesStream, gets an empty list with -1 at once; only the first element
     * is checked for that type.
     */
    public void getUrl(List urlList, final IptvXtreamCallback<List<String>> callBack) {
        Log.d(TAG, "getUrl streamList: " + (urlList == null ? 0 : urlList.size()));
        final List<String> result = new ArrayList<>();
        if (urlList == null || urlList.size() <= 0 || (urlList.get(0) instanceof SeriesStream)) {
            callBack.onResponse(result, -1);
            return;
        }
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < urlList.size(); i++) {
                    String urlInfo = null;
                    if (urlList.get(i) instanceof LiveStream) {
                        urlInfo = getUrl((LiveStream) urlList.get(i));
                    } else if (urlList.get(i) instanceof VodStream) {
                        urlInfo = getUrl((VodStream) urlList.get(i));
                    }
                    if (!TextUtils.isEmpty(urlInfo)) {
                        result.add(urlInfo);
                    }
                }
                Log.d(TAG, "getUrl streamList onResponse " + result.size());
                // The callback is posted to the UI thread, so callers can touch views in it even
                // though the list was built on a worker thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(result, 0);
                    }
                });
            }
        });
    }

    /**
     * Series（多集剧）节目信息
     */
    public void getUrl(SeriesStream seriesStream, final IptvXtreamCallback<List<String>> callBack) {
        // Works in two steps: it fetches the SeriesInfo over the network, then builds every
        // episode URL from it. A null stream gives (null, -1), and a failed lookup forwards that
        // lookup's status; for example, a 404 from getSeriesInfo reaches the caller as (null, 1).
        if (seriesStream == null) {
            callBack.onResponse(null, -1);
            return;
        }
        Log.d(TAG, "getUrl seriesStream");
        getSeriesInfo(seriesStream.getSeriesId(), new IptvXtreamCallback<SeriesInfo>() {
            @Override
            public void onResponse(SeriesInfo seriesInfo, int errorTag) {
                if (seriesInfo == null || errorTag != 0) {
                    callBack.onResponse(null, errorTag);
                    return;
                }
                getUrl(seriesInfo, callBack);
            }
        });
    }

    /**
     * Walks every season list in the episodes map on a background thread, skipping null lists, and
     * delivers the URLs on the UI thread with status 0. The result order follows the keySet order
     * of the map that getEpisodes returns. Missing info or a null map gives (null, -1) on the
     * calling thread.
     */
    public void getUrl(final SeriesInfo seriesInfo, final IptvXtreamCallback<List<String>> callBack) {
        if (seriesInfo == null
                || seriesInfo.getEpisodes() == null) {
            callBack.onResponse(null, -1);
            return;
        }
        Log.d(TAG, "getUrl seriesInfo");
        final List<String> result = new ArrayList<>();
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                ArrayList<SeriesInfo.Episode> episodeArrayList;
                Map<String, ArrayList<SeriesInfo.Episode>> episodes = seriesInfo.getEpisodes();
                for (String key : episodes.keySet()) {
                    episodeArrayList = episodes.get(key);
                    if (episodeArrayList == null) {
                        continue;
                    }
                    Log.d(TAG, "getUrl seriesInfo key: " + key + " size: " + episodeArrayList.size());
                    for (SeriesInfo.Episode episode : episodeArrayList) {
                        // Episode ids arrive as strings and must parse as integers;
                        // Integer.parseInt throws NumberFormatException for anything else, and
                        // such episodes are skipped.
                        String url;
                        try {
                            url = getUrl("series", Integer.parseInt(episode.getId()), episode.getContainerExtension());
                        } catch (NumberFormatException e) {
                            Log.d(TAG, "getUrl seriesInfo episode id: " + e);
                            continue;
                        }
                        // getUrl gives null when no login is active, and such entries are dropped,
                        // so with no login the caller gets an empty list with status 0.
                        if (!TextUtils.isEmpty(url)) {
                            result.add(url);
                        }
                    }
                }
                Log.d(TAG, "getUrl seriesInfo onResponse: " + result.size());
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(result, 0);
                    }
                });
            }
        });
    }

    /**
     * Uses the stream's own type and id with a null extension, so the URL ends in .ts. It returns
     * null when no login is active.
     */
    public String getUrl(LiveStream liveStream) {
        if (liveStream == null) {
            return null;
        }
        return getUrl(liveStream.getStreamType(), liveStream.getStreamId(), null);
    }

    /**
     * VOD streams carry their container extension; for example, extension mkv gives a URL ending
     * in .mkv, and a null extension still falls back to ts.
     */
    public String getUrl(VodStream vodStream) {
        if (vodStream == null) {
            return null;
        }
        return getUrl(vodStream.getStreamType(), vodStream.getStreamId(), vodStream.getContainerExtension());
    }

    /**
     * Always uses the movie path segment with the id and extension from getMovieData(), which must
     * be non-null.
     */
    public String getUrl(VodInfo vodInfo) {
        if (vodInfo == null) {
            return null;
        }
        return getUrl("movie", vodInfo.getMovieData().getStreamId(), vodInfo.getMovieData().getContainerExtension());
    }

    /**
     * Looks the season up by its number as a string key, so seasonPosition 2 reads key "2", and
     * uses episodePosition as a zero-based index into that list. A missing season, an out-of-range
     * index or a non-numeric episode id all end in the catch, and the method returns null instead
     * of throwing.
     */
    public String getUrl(SeriesInfo seriesInfo, int seasonPosition, int episodePosition) {
        if (seriesInfo == null
                || seriesInfo.getEpisodes() == null) {
            return null;
        }
        try {
            ArrayList<SeriesInfo.Episode> episodeArrayList = seriesInfo.getEpisodes().get(String.valueOf(seasonPosition));
            return getUrl(episodeArrayList.get(episodePosition));
        } catch (Exception e) {
            Log.d(TAG, "getUrl for seriesInfo : " + e);
        }
        return null;
    }

    /**
     * The episode id must parse as an integer; NumberFormatException from parseInt is not caught
     * here and reaches the caller.
     */
    public String getUrl(SeriesInfo.Episode episode) {
        if (episode == null) {
            return null;
        }
        return getUrl("series", Integer.parseInt(episode.getId()), episode.getContainerExtension());
    }

    /**
     * Resolves against the login the strategy currently holds. It returns null when there is none
     * or the instance has been released.
     */
    public String getUrl(String streamType, int streamId, String extension) {
        if (mDataStrategy != null
                && mDataStrategy.getLoginInfo() != null) {
            return getUrl(mDataStrategy.getLoginInfo(), streamType, streamId, extension);
        }
        return null;
    }

}
