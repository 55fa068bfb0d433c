/*
 * Reads answer through an IptvXtreamCallback rather than by return value, and paging is given as
 * page and pageSize. The on...Response methods take a parsed panel answer together with the
 * listener of the request it answers. The same implementation therefore handles both halves of a
 * request.
 */
package com.ralsadex.uniplayer_iptv.xtream.strategy;

import android.content.Context;

import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamCallback;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;

import java.util.List;

/**
 * Where IptvXtreamApi keeps and reads the current login and its categories and streams. The
 * getters that return boolean answer true when they took charge of the callback (no request to
 * the panel is then made).
 */
public interface IDataStrategy {

    /**
     * Receives the api itself and answers with a String result through callBack.
     */
    void requestAllData(IptvXtreamApi api, Context context, IptvXtreamCallback<String> callBack);

    /**
     * favorite is the new flag for the one stream named by streamId; the call returns nothing, so
     * callers learn of no failure.
     */
    void updateLiveStream(Context context, int streamId, boolean favorite);

    void updateVodStream(Context context, int streamId, boolean favorite);

    /**
     * Keyed by seriesId rather than by a stream id.
     */
    void updateSeriesStream(Context context, int seriesId, boolean favorite);

    boolean getLiveCategories(Context context, int page, int pageSize, IptvXtreamCallback<List<LiveCategory>> listener, boolean fromCache);

    boolean getVodCategories(Context context, int page, int pageSize, IptvXtreamCallback<List<VodCategory>> listener, boolean fromCache);

    boolean getSeriesCategories(Context context, int page, int pageSize, IptvXtreamCallback<List<SeriesCategory>> listener, boolean fromCache);

    /**
     * Filters by an int categoryId, while the stream beans keep category_id as text, so an
     * implementation compares across types.
     */
    boolean getLiveStreams(Context context, int categoryId, boolean favorite, int page, int pageSize, IptvXtreamCallback<List<LiveStream>> listener, boolean fromCache);

    boolean getVodStreams(Context context, int categoryId, boolean favorite, int page, int pageSize, IptvXtreamCallback<List<VodStream>> listener, boolean fromCache);

    boolean getSeriesStreams(Context context, int categoryId, boolean favorite, int page, int pageSize, IptvXtreamCallback<List<SeriesStream>> listener, boolean fromCache);

    /**
     * Overloads picked by a boolean second argument (recents) instead of an int categoryId; they
     * return void, so they can never tell the caller they took charge of the callback.
     */
    void getLiveStreams(Context context, boolean recents, boolean favorite, int page, int pageSize, IptvXtreamCallback<List<LiveStream>> listener, boolean fromCache);

    void getVodStreams(Context context, boolean recents, boolean favorite, int page, int pageSize, IptvXtreamCallback<List<VodStream>> listener, boolean fromCache);

    void getSeriesStreams(Context context, boolean recents, boolean favorite, int page, int pageSize, IptvXtreamCallback<List<SeriesStream>> listener, boolean fromCache);

    void login(Context context, LoginInfo info, String token, IptvXtreamCallback<LoginInfo> callback);

    void logout(Context context, boolean clearStored);

    /**
     * Synchronous, unlike the other readers: it returns the current login directly.
     */
    LoginInfo getLoginInfo();

    /**
     * The entered vendor, host, user name and password arrive beside the panel's parsed LoginInfo,
     * whose annotated parts are only user_info and server_info.
     */
    void onLoginResponse(Context context, String vendor, String hostAddr, String username, String password, LoginInfo loginInfo, IptvXtreamCallback<LoginInfo> callBack);

    /**
     * categoryId comes back with the result so the answer can be tied to the category that was
     * requested.
     */
    void onLiveStreamsResponse(Context context, int categoryId, List<LiveStream> result, IptvXtreamCallback<List<LiveStream>> listener);

    void onVodStreamsResponse(Context context, int categoryId, List<VodStream> result, IptvXtreamCallback<List<VodStream>> listener);

    void onSeriesStreamsResponse(Context context, int categoryId, List<SeriesStream> result, IptvXtreamCallback<List<SeriesStream>> listener);

    void onLiveCategoriesResponse(Context context, List<LiveCategory> result, IptvXtreamCallback<List<LiveCategory>> listener);

    void onVodCategoriesResponse(Context context, List<VodCategory> result, IptvXtreamCallback<List<VodCategory>> listener);

    void onSeriesCategoriesResponse(Context context, List<SeriesCategory> result, IptvXtreamCallback<List<SeriesCategory>> listener);
}
