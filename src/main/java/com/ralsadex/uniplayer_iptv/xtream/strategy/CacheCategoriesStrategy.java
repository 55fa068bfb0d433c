/*
 * Keeps in-memory copies of the live, VOD and series category lists on top of the inherited
 * DBStrategy behaviour. Unpaged requests, where both limit and offset are negative, are answered
 * from memory when a list is held. Otherwise the request goes to the superclass with a wrapping
 * callback that stores unpaged results before passing them on. The category response hooks also
 * store lists. login, logout and requestAllData clear all three lists, so the next read goes back
 * through the superclass.
 */
package com.ralsadex.uniplayer_iptv.xtream.strategy;

import android.content.Context;

import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamCallback;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory;

import java.util.List;

import unnamed.StringUtils2;

public class CacheCategoriesStrategy extends DBStrategy {

    /**
     * Tag passed to the debug logger for every size message in this class.
     */
    private static final String TAG = "uniplayer_xtream";
    /**
     * A null list means nothing is cached for that kind. Volatile makes a write on one thread
     * visible to reads on another.
     */
    private volatile List<LiveCategory> mLiveCategoryList;
    private volatile List<VodCategory> mVodCategoryList;
    private volatile List<SeriesCategory> mSeriesCategoryList;

    @Override
    public boolean getLiveCategories(Context context, int limit, int offset, IptvXtreamCallback<List<LiveCategory>> callBack, boolean isCached) {
        StringBuilder builder = new StringBuilder("getLiveCategories mLiveCategoryList size: ");
        // Logs the current cache size, or 0 when no list is held.
        StringUtils2.logDebugBuilder(mLiveCategoryList != null ? mLiveCategoryList.size() : 0, TAG, builder);
        // Only unpaged requests use the cache. With limit -1, offset -1 and a held list, the
        // callback runs at once with status 0, the superclass is not called, and true is returned.
        // A paged call such as limit 20, offset 0 always reaches the superclass. An empty but
        // non-null list still counts as cached.
        if (mLiveCategoryList != null && limit < 0 && offset < 0) {
            callBack.onResponse(mLiveCategoryList, 0);
            return true;
        }
        boolean result = super.getLiveCategories(context, limit, offset, new IptvXtreamCallback<List<LiveCategory>>() {
            @Override
            public void onResponse(List<LiveCategory> data, int statusCode) {
                // Only unpaged results are stored, so a single page never replaces the full list.
                if (limit < 0 && offset < 0) {
                    mLiveCategoryList = data;
                }
                callBack.onResponse(data, statusCode);
            }
        }, isCached);
        // Returns the superclass result unchanged; the cache only changes when the wrapper
        // callback runs.
        return result;
    }

    @Override
    public boolean getSeriesCategories(Context context, int limit, int offset, IptvXtreamCallback<List<SeriesCategory>> callBack, boolean isCached) {
        StringBuilder builder = new StringBuilder("getSeriesCategories mSeriesCategoryList size: ");
        StringUtils2.logDebugBuilder(mSeriesCategoryList != null ? mSeriesCategoryList.size() : 0, TAG, builder);
        // Same cache rule as live categories, applied to series categories.
        if (mSeriesCategoryList != null && limit < 0 && offset < 0) {
            callBack.onResponse(mSeriesCategoryList, 0);
            return true;
        }
        boolean result = super.getSeriesCategories(context, limit, offset, new IptvXtreamCallback<List<SeriesCategory>>() {
            @Override
            public void onResponse(List<SeriesCategory> data, int statusCode) {
                if (limit < 0 && offset < 0) {
                    mSeriesCategoryList = data;
                }
                callBack.onResponse(data, statusCode);
            }
        }, isCached);
        return result;
    }

    @Override
    public boolean getVodCategories(Context context, int limit, int offset, IptvXtreamCallback<List<VodCategory>> callBack, boolean isCached) {
        StringBuilder builder = new StringBuilder("getVodCategories mVodCategoryList size: ");
        StringUtils2.logDebugBuilder(mVodCategoryList != null ? mVodCategoryList.size() : 0, TAG, builder);
        // Same cache rule as live categories, applied to VOD categories.
        if (mVodCategoryList != null && limit < 0 && offset < 0) {
            callBack.onResponse(mVodCategoryList, 0);
            return true;
        }
        boolean result = super.getVodCategories(context, limit, offset, new IptvXtreamCallback<List<VodCategory>>() {
            @Override
            public void onResponse(List<VodCategory> data, int statusCode) {
                if (limit < 0 && offset < 0) {
                    mVodCategoryList = data;
                }
                callBack.onResponse(data, statusCode);
            }
        }, isCached);
        return result;
    }

    @Override
    public void onLiveCategoriesResponse(Context context, List<LiveCategory> categoryList, IptvXtreamCallback<List<LiveCategory>> responseCallBack) {
        // Stores the list before delegating, even when it is null, in which case the cache is
        // emptied.
        this.mLiveCategoryList = categoryList;
        super.onLiveCategoriesResponse(context, categoryList, responseCallBack);
    }

    @Override
    public void onSeriesCategoriesResponse(Context context, List<SeriesCategory> categoryList, IptvXtreamCallback<List<SeriesCategory>> responseCallBack) {
        this.mSeriesCategoryList = categoryList;
        super.onSeriesCategoriesResponse(context, categoryList, responseCallBack);
    }

    @Override
    public void onVodCategoriesResponse(Context context, List<VodCategory> categoryList, IptvXtreamCallback<List<VodCategory>> responseCallBack) {
        this.mVodCategoryList = categoryList;
        super.onVodCategoriesResponse(context, categoryList, responseCallBack);
    }

    @Override
    public void login(Context context, LoginInfo loginInfo, String baseUrl, IptvXtreamCallback<LoginInfo> callback) {
        // Cleared before delegating, so the new login is not served categories cached for an
        // earlier one.
        mLiveCategoryList = null;
        mVodCategoryList = null;
        mSeriesCategoryList = null;

        super.login(context, loginInfo, baseUrl, callback);
    }

    @Override
    public void logout(Context context, boolean isManually) {
        super.logout(context, isManually);
        // Cleared after the superclass logout has run.
        mLiveCategoryList = null;
        mVodCategoryList = null;
        mSeriesCategoryList = null;
    }

    @Override
    public void requestAllData(IptvXtreamApi iptvApi, Context context, IptvXtreamCallback<String> callback) {
        // Clearing first makes the next unpaged request fetch the reloaded data instead of stale
        // lists.
        mLiveCategoryList = null;
        mVodCategoryList = null;
        mSeriesCategoryList = null;
        super.requestAllData(iptvApi, context, callback);
    }

}
