/*
 * Keeps Xtream catalogue data under the logged-in account: every read, save and favorite update
 * goes to IptvXtreamDBHelper, keyed by the uuid of the stored LoginInfo. login or onLoginResponse
 * must set that LoginInfo first, because most other methods call getUuid() on it without a null
 * check. requestAllData runs three chains (live, VOD, series). Each chain fetches categories, then
 * streams, then records a count of distinct ids. Each chain writes its outcome into shared fields
 * under the object lock. The caller's callback fires once, after all three chains have reported.
 */
package com.ralsadex.uniplayer_iptv.xtream.strategy;

import android.content.Context;
import android.util.Log;

import com.ralsadex.uniplayer_iptv.utils.ThreadUtils;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamCallback;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;
import com.ralsadex.uniplayer_iptv.xtream.db.IptvXtreamDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作，响应数据自动保存到数据库
 */
public class DBStrategy implements IDataStrategy {

    private static final String TAG = "uniplayer_xtream";
    /**
     * Current account. Its uuid scopes every database call, and it is replaced by login, by a
     * successful onLoginResponse, and cleared by logout.
     */
    private LoginInfo mLoginInfo;

    /**
     * Outcome slots for the three requestAllData chains. A null data string means that chain has
     * not reported yet, and a code of 0 means it succeeded.
     */
    private int mInitLiveResultCode;
    private String mInitLiveData;

    private int mInitVodResultCode;
    private String mInitVodData;

    private int mInitSeriesResultCode;
    private String mInitSeriesData;

    /**
     * Called only while holding the DBStrategy lock. It does nothing until all three data strings
     * are set, so the callback fires exactly once per run. The first non-zero code wins, checked
     * in live, VOD, series order. For example, live 0, VOD 5, series 2 reports the VOD message
     * with code 5. If live and VOD are both 0, the series result is passed on, whatever its code.
     */
    private void checkResultAndCallback(final IptvXtreamCallback<String> callBack) {
        if (mInitLiveData != null && mInitVodData != null && mInitSeriesData != null) {
            String data;
            int resultCode;
            if (mInitLiveResultCode != 0) {
                data = mInitLiveData;
                resultCode = mInitLiveResultCode;
            } else if (mInitVodResultCode != 0) {
                data = mInitVodData;
                resultCode = mInitVodResultCode;
            } else {
                data = mInitSeriesData;
                resultCode = mInitSeriesResultCode;
            }
            callBack.onResponse(data, resultCode);
            // Clearing the flag here, after the combined response, is what lets a later
            // requestAllData call start a new run.
            mIsInitStarted = false;
        }
    }

    /**
     * Counts distinct stream ids in the list and stores that count for the current account. For
     * ids [3, 3, 7] the count is 2. A null or empty list gives -1, and nothing is written. It runs
     * on a pool thread from initLive, and needs mLoginInfo to be set.
     */
    final void updateLiveStreamSize(Context context, List<LiveStream> streamList) {
        Log.d(TAG, "updateLiveStreamSize start size : " + (streamList == null ? 0 : streamList.size()));
        List<Integer> saveArray = null;
        if (streamList != null && streamList.size() > 0) {
            saveArray = new ArrayList<Integer>();
            for (LiveStream liveStream : streamList) {
                int categoryId = liveStream.getStreamId();
                if (!saveArray.contains(categoryId)) {
                    saveArray.add(categoryId);
                }
            }
        }
        // -1 marks "no list", so together with the size > 0 test an empty result never overwrites
        // a stored count.
        int size =  saveArray == null ? -1 : saveArray.size();
        Log.d(TAG, "updateLiveStreamSize end size: " + size);
        if (size > 0) {
            IptvXtreamDBHelper.updateLiveStreamSize(context, mLoginInfo.getUuid(), size);
        }
    }

    /**
     * Same counting as the live version, over VodStream stream ids. Duplicates are counted once,
     * and a null or empty list skips the database write.
     */
    final void updateVodStreamSize(Context context, List<VodStream> streamList) {
        Log.d(TAG, "updateVodStreamSize start size : " + (streamList == null ? 0 : streamList.size()));
        List<Integer> saveArray = null;
        if (streamList != null && streamList.size() > 0) {
            saveArray = new ArrayList<Integer>();
            for (VodStream vodStream : streamList) {
                int categoryId = vodStream.getStreamId();
                if (!saveArray.contains(categoryId)) {
                    saveArray.add(categoryId);
                }
            }
        }
        int size =  saveArray == null ? -1 : saveArray.size();
        Log.d(TAG, "updateVodStreamSize end size: " + size);
        if (size > 0) {
            IptvXtreamDBHelper.updateVodStreamSize(context, mLoginInfo.getUuid(), size);
        }
    }

    /**
     * Same counting over SeriesStream series ids rather than stream ids. A null or empty list
     * leaves the stored count untouched.
     */
    final void updateSeriesStreamSize(Context context, List<SeriesStream> streamList) {
        Log.d(TAG, "updateSeriesStreamSize start size : " + (streamList == null ? 0 : streamList.size()));
        List<Integer> saveArray = null;
        if (streamList != null && streamList.size() > 0) {
            saveArray = new ArrayList<Integer>();
            for (SeriesStream series : streamList) {
                int categoryId = series.getSeriesId();
                if (!saveArray.contains(categoryId)) {
                    saveArray.add(categoryId);
                }
            }
        }
        int size =  saveArray == null ? -1 : saveArray.size();
        Log.d(TAG, "updateSeriesStreamSize end size: " + size);
        if (size > 0) {
            IptvXtreamDBHelper.updateSeriesStreamSize(context, mLoginInfo.getUuid(), size);
        }
    }

    /**
     * True from the start of requestAllData until checkResultAndCallback delivers the combined
     * result. It is read and written under the object lock.
     */
    private boolean mIsInitStarted;
    @Override
    public synchronized void requestAllData(final IptvXtreamApi api, final Context context, final IptvXtreamCallback<String> callBack) {
        // A second call made while a run is still pending is dropped. That caller's callback is
        // never invoked.
        if (mIsInitStarted) {
            Log.d(TAG, "requestAllData mIsInitStarted return");
            return;
        }
        mIsInitStarted = true;
        // Resetting the slots before starting the chains stops results from an earlier run from
        // counting toward this one. The -1 codes are placeholders, since completion is judged by
        // the data strings.
        mInitLiveData = null;
        mInitVodData = null;
        mInitSeriesData = null;
        mInitLiveResultCode = -1;
        mInitVodResultCode = -1;
        mInitSeriesResultCode = -1;

        // The three chains are started back to back without waiting on one another. Each inner
        // callback takes the same lock, so results that arrive at the same time are stored and
        // checked one at a time.
        initLive(api, context, new IptvXtreamCallback<String>() {
            @Override
            public void onResponse(String result, int resultCode) {
                synchronized (DBStrategy.this) {
                    mInitLiveData = result;
                    mInitLiveResultCode = resultCode;
                    checkResultAndCallback(callBack);
                }
            }
        });
        initVod(api, context, new IptvXtreamCallback<String>() {
            @Override
            public void onResponse(String result, int resultCode) {
                synchronized (DBStrategy.this) {
                    mInitVodData = result;
                    mInitVodResultCode = resultCode;
                    checkResultAndCallback(callBack);
                }
            }
        });
        initSeries(api, context, new IptvXtreamCallback<String>() {
            @Override
            public void onResponse(String result, int resultCode) {
                synchronized (DBStrategy.this) {
                    mInitSeriesData = result;
                    mInitSeriesResultCode = resultCode;
                    checkResultAndCallback(callBack);
                }
            }
        });
    }

    /**
     * Requests VOD categories, and on success requests VOD streams with -1 as the category
     * argument. Only when both steps return a non-null result with code 0 is the stream count
     * updated. Any failure reports a fixed message with the failing code, so the callback always
     * gets a non-null string.
     */
    private void initVod(final IptvXtreamApi api, final Context context, final IptvXtreamCallback<String> callBack) {
        api.requestVodCategories(new IptvXtreamCallback<List<VodCategory>>() {

            @Override
            public void onResponse(List<VodCategory> result, int resultCode) {
                if (result != null && resultCode == 0) {
                    api.requestVodStreams(-1, new IptvXtreamCallback<List<VodStream>>() {

                        @Override
                        public void onResponse(final List<VodStream> streamList, final int resultCode) {
                            if (streamList != null && resultCode == 0) {
                                //用来更新streamSize
                                ThreadUtils.runOnCachedThreadPool(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateVodStreamSize(context, streamList);
                                        callBack.onResponse("requestVodStreams", resultCode);
                                    }
                                });
                            } else {
                                callBack.onResponse("requestVodStreams failed", resultCode);
                            }
                        }
                    });
                } else {
                    callBack.onResponse("requestVodCategories failed", resultCode);
                }
            }
        });
    }

    /**
     * Series version of the same two-step chain: categories, then all series with -1. On success
     * it counts distinct series ids off the callback thread, then reports.
     */
    private void initSeries(final IptvXtreamApi api, final Context context, final IptvXtreamCallback<String> callBack) {
        api.requestSeriesCategories(new IptvXtreamCallback<List<SeriesCategory>>() {

            @Override
            public void onResponse(List<SeriesCategory> result, int resultCode) {
                if (result != null && resultCode == 0) {
                    api.requestSeriesStreams(-1, new IptvXtreamCallback<List<SeriesStream>>() {

                        @Override
                        public void onResponse(final List<SeriesStream> streamList, final int resultCode) {
                            if (streamList != null && resultCode == 0) {
                                //用来更新streamSize
                                ThreadUtils.runOnCachedThreadPool(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateSeriesStreamSize(context, streamList);
                                        callBack.onResponse("requestSeriesStreams", resultCode);
                                    }
                                });
                            } else {
                                callBack.onResponse("requestSeriesStreams failed", resultCode);
                            }
                        }
                    });
                } else {
                    callBack.onResponse("requestSeriesCategories failed", resultCode);
                }
            }
        });
    }

    /**
     * Live version of the chain. A null list or a non-zero code at the category step stops the
     * chain before streams are requested.
     */
    private void initLive(final IptvXtreamApi api, final Context context, final IptvXtreamCallback<String> callBack) {
        api.requestLiveCategories(new IptvXtreamCallback<List<LiveCategory>>() {

            @Override
            public void onResponse(List<LiveCategory> result, int resultCode) {
                if (result != null && resultCode == 0) {
                    api.requestLiveStreams(-1, new IptvXtreamCallback<List<LiveStream>>() {

                        @Override
                        public void onResponse(final List<LiveStream> streamList, final int resultCode) {
                            if (streamList != null && resultCode == 0) {
                                //用来更新streamSize
                                ThreadUtils.runOnCachedThreadPool(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateLiveStreamSize(context, streamList);
                                        callBack.onResponse("requestLiveStreams", resultCode);
                                    }
                                });
                            } else {
                                callBack.onResponse("requestLiveStreams failed", resultCode);
                            }
                        }
                    });
                } else {
                    callBack.onResponse("requestLiveCategories failed", resultCode);
                }
            }
        });
    }

    /**
     * Stores the favorite flag for one stream under the current account's uuid.
     */
    @Override
    public void updateLiveStream(Context context, int streamId, boolean favorite) {
        IptvXtreamDBHelper.updateLiveStream(context, mLoginInfo.getUuid(), streamId, favorite);
    }

    @Override
    public void updateVodStream(Context context, int streamId, boolean favorite) {
        IptvXtreamDBHelper.updateVodStream(context, mLoginInfo.getUuid(), streamId, favorite);
    }

    @Override
    public void updateSeriesStream(Context context, int seriesId, boolean favorite) {
        IptvXtreamDBHelper.updateSeriesStream(context, mLoginInfo.getUuid(), seriesId, favorite);
    }

    /**
     * Reads are handed to the helper along with the listener and the fromCache flag. The method
     * reports true no matter what the helper does.
     */
    @Override
    public boolean getLiveCategories(Context context, int page, int pageSize,
            IptvXtreamCallback<List<LiveCategory>> listener, boolean fromCache) {
        IptvXtreamDBHelper.getLiveCategories(context, mLoginInfo.getUuid(), page, pageSize, listener, fromCache);
        return true;
    }

    @Override
    public boolean getVodCategories(Context context, int page, int pageSize,
            IptvXtreamCallback<List<VodCategory>> listener, boolean fromCache) {
        IptvXtreamDBHelper.getVodCategories(context, mLoginInfo.getUuid(), page, pageSize, listener, fromCache);
        return true;
    }

    @Override
    public boolean getSeriesCategories(Context context, int page, int pageSize,
            IptvXtreamCallback<List<SeriesCategory>> listener, boolean fromCache) {
        IptvXtreamDBHelper.getSeriesCategories(context, mLoginInfo.getUuid(), page, pageSize, listener, fromCache);
        return true;
    }

    /**
     * This overload selects streams by category id plus the favorite filter, with paging. The
     * boolean overloads below select by recents and favorite instead.
     */
    @Override
    public boolean getLiveStreams(Context context, int categoryId, boolean favorite, int page, int pageSize,
            IptvXtreamCallback<List<LiveStream>> listener, boolean fromCache) {
        IptvXtreamDBHelper.getLiveStreams(context, mLoginInfo.getUuid(), categoryId, favorite, page, pageSize, listener, fromCache);
        return true;
    }

    @Override
    public boolean getVodStreams(Context context, int categoryId, boolean favorite, int page, int pageSize,
            IptvXtreamCallback<List<VodStream>> listener, boolean fromCache) {
        IptvXtreamDBHelper.getVodStreams(context, mLoginInfo.getUuid(), categoryId, favorite, page, pageSize, listener, fromCache);
        return true;
    }

    @Override
    public boolean getSeriesStreams(Context context, int categoryId, boolean favorite, int page, int pageSize,
            IptvXtreamCallback<List<SeriesStream>> listener, boolean fromCache) {
        IptvXtreamDBHelper.getSeriesStreams(context, mLoginInfo.getUuid(), categoryId, favorite, page, pageSize, listener, fromCache);
        return true;
    }

    /**
     * Reads recent and/or favorite live streams for the account. Results come only through the
     * listener, since there is no return value.
     */
    @Override
    public void getLiveStreams(Context context, boolean recents, boolean favorite, int page, int pageSize,
            IptvXtreamCallback<List<LiveStream>> listener, boolean fromCache) {
        IptvXtreamDBHelper.getLiveStreams(context, mLoginInfo.getUuid(), recents, favorite, page, pageSize, listener, fromCache);
    }

    @Override
    public void getVodStreams(Context context, boolean recents, boolean favorite, int page, int pageSize,
            IptvXtreamCallback<List<VodStream>> listener, boolean fromCache) {
        IptvXtreamDBHelper.getVodStreams(context, mLoginInfo.getUuid(), recents, favorite, page, pageSize, listener, fromCache);
    }

    @Override
    public void getSeriesStreams(Context context, boolean recents, boolean favorite, int page, int pageSize,
            IptvXtreamCallback<List<SeriesStream>> listener, boolean fromCache) {
        IptvXtreamDBHelper.getSeriesStreams(context, mLoginInfo.getUuid(), recents, favorite, page, pageSize, listener, fromCache);
    }

    /**
     * No server call or database write happens here. The given info becomes the active account,
     * and success (code 0) is reported at once.
     */
    @Override
    public void login(Context context, LoginInfo info, String token, IptvXtreamCallback<LoginInfo> callback) {
        mLoginInfo = info;
        callback.onResponse(info, 0);
    }

    @Override
    public void logout(Context context, boolean clearStored) {
        // Stored credentials are deleted only when asked and when a uuid is known. The in-memory
        // account is cleared in every case.
        if (clearStored) {
            if (mLoginInfo != null && mLoginInfo.getUuid() != null) {
                IptvXtreamDBHelper.deleteLoginInfo(context, mLoginInfo.getUuid());
            }
        }
        mLoginInfo = null;
    }

    @Override
    public LoginInfo getLoginInfo() {
        return mLoginInfo;
    }

    /**
     * Saves the server's login response together with the entered connection details. Only a
     * non-null result with code 0 replaces mLoginInfo. The caller's callback is always forwarded,
     * whatever the result.
     */
    @Override
    public void onLoginResponse(Context context, String vendor, String hostAddr, String username, String password, final LoginInfo loginInfo, IptvXtreamCallback<LoginInfo> callBack) {
        final IptvXtreamCallback<LoginInfo> innerCallback = callBack;
        IptvXtreamDBHelper.saveLoginInfo(context, vendor, hostAddr, username, password, loginInfo, new IptvXtreamCallback<LoginInfo>() {
            @Override
            public void onResponse(LoginInfo result, int resultCode) {
                if (result != null && resultCode == 0) {
                    mLoginInfo = result;
                }
                innerCallback.onResponse(result, resultCode);
            }
        });
    }

    /**
     * Server stream lists are saved under the account uuid, and the listener is handed to the
     * helper to be told about the save. The categoryId argument is not passed on.
     */
    @Override
    public void onLiveStreamsResponse(Context context, int categoryId, List<LiveStream> result, IptvXtreamCallback<List<LiveStream>> listener) {
        IptvXtreamDBHelper.saveLiveStreams(context, mLoginInfo.getUuid(), result, listener);
    }

    @Override
    public void onVodStreamsResponse(Context context, int categoryId, List<VodStream> result, IptvXtreamCallback<List<VodStream>> listener) {
        IptvXtreamDBHelper.saveVodStreams(context, mLoginInfo.getUuid(), result, listener);
    }

    @Override
    public void onSeriesStreamsResponse(Context context, int categoryId, List<SeriesStream> result, IptvXtreamCallback<List<SeriesStream>> listener) {
        IptvXtreamDBHelper.saveSeriesStreams(context, mLoginInfo.getUuid(), result, listener);
    }

    /**
     * Category lists from the server are saved for the current account in the same way, and the
     * listener is passed through.
     */
    @Override
    public void onLiveCategoriesResponse(Context context, List<LiveCategory> result, IptvXtreamCallback<List<LiveCategory>> listener) {
        IptvXtreamDBHelper.saveLiveCategories(context, mLoginInfo.getUuid(), result, listener);
    }

    @Override
    public void onVodCategoriesResponse(Context context, List<VodCategory> result, IptvXtreamCallback<List<VodCategory>> listener) {
        IptvXtreamDBHelper.saveVodCategories(context, mLoginInfo.getUuid(), result, listener);
    }

    @Override
    public void onSeriesCategoriesResponse(Context context, List<SeriesCategory> result, IptvXtreamCallback<List<SeriesCategory>> listener) {
        IptvXtreamDBHelper.saveSeriesCategories(context, mLoginInfo.getUuid(), result, listener);
    }


}
