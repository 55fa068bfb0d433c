/*
 * Backs the IPTV content screen. It fetches category and stream lists for live, movie and series
 * content on the IO scheduler and posts non-empty results on the main thread through mCategoryList
 * and mStreamList. It also owns one ExoPlayer whose play list it builds from the chosen stream
 * list or series. initPlayer must run before the play-list methods, which return early while no
 * player exists, and releasePlayer ends that player. The player callbacks keep mCurrentPlayList
 * and the two positions current and report to the screen through mPlayerState and mCurrentPlayUrl;
 * saveIptvHistory records the playing item at most once per media item.
 */
package com.ralsadex.browser.iptv.activity.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.common.mvvm.BaseViewModel;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.bean.BaseAbstractCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.collect.ImmutableList;

import unnamed.AllCategory;
import unnamed.TypeItem;
import unnamed.AppGlobals;
import unnamed.ProxyDispatcher;
import unnamed.ExecutorConfig;
import unnamed.HistoryMapper;
import unnamed.CallbackSubscriber;
import unnamed.CallbackDispatcher2;
import unnamed.SingleLiveEvent;

/**
 * Registered as the listener of its own player in initPlayer, so the overrides below hear only
 * mPlayer; most are empty, and only transitions, playback state changes and errors change anything
 * here.
 */
public class IptvContentViewModel extends BaseViewModel implements Player.Listener {

    private static final String TAG = "IptvContentVM";

    //player
    private ExoPlayer mPlayer;
    /**
     * Holds the items in play order: the stream objects of the current category, or the episodes
     * of a series. getCurrentPlayStream and getCurrentSeriesEpisode index it with
     * mCurrentPlayPosition. It is created once in the constructor and afterwards only cleared or
     * added to, never replaced.
     */
    private ArrayList<Object> mCurrentPlayList; //当前playList
    /**
     * For a series this stays the series' index in the category list while the episodes change;
     * otherwise it follows mCurrentPlayPosition.
     */
    private int mCurrentSourcePosition; //当前频道列表（EPG）中TS流位置
    private int mCurrentPlayPosition; //当前播放TS流位置
    /**
     * Non-null exactly while a series is loaded; it blocks addSourceList and makes
     * getCurrentPlayStream return the series itself.
     */
    private Object mCurrentSeriesObject;   //记录series的对象，以获取剧集信息中的info

    /**
     * Both list events are shared by the live, movie and series requests, so the most recent
     * non-empty answer wins; null or empty answers leave the last value in place.
     */
    public final SingleLiveEvent<List> mCategoryList = new SingleLiveEvent<>();
    public final SingleLiveEvent<List> mStreamList = new SingleLiveEvent<>(); //获取framgent的数据回调UI
    /**
     * Serves as the "all" entry: getStreams sends category id -1 for any AllCategory.
     */
    public final AllCategory mCategoryAll = new AllCategory();
    /**
     * Carries player states 2 (buffering) and 3 (ready), PlaybackException error codes, and
     * PLAYER_CODE_LIST_READY once a new list is in the player.
     */
    public final SingleLiveEvent<Integer> mPlayerState = new SingleLiveEvent<>(); //播放状态
    public final SingleLiveEvent<String> mCurrentPlayUrl = new SingleLiveEvent<>(); //播放地址;
    /**
     * Negative, so it cannot equal the buffering and ready states posted on the same event.
     */
    public static final int PLAYER_CODE_LIST_READY = -1000;
    /**
     * Cleared on every media item transition and set by saveIptvHistory, so one history record is
     * written per played item.
     */
    private boolean mSavedIptvHistory;      //记录当前播放的IPTV历史是否已保存

    public IptvContentViewModel(Application application) {
        super(application);
        mCurrentPlayList = new ArrayList<>();
    }

    /**
     * 获取直播分类列表
     */
    public void getLiveCategories() {
        // Subscription work runs on the IO scheduler and the result comes back on the main thread;
        // the untyped result is cast to List before updateLiveCategories posts it.
        Observable<Object> observable = Observable.create(new CallbackDispatcher2(4))
                .subscribeOn(Schedulers.io()) // run the operation on IO thread //跑任务在IO线程
                .observeOn(AndroidSchedulers.mainThread());  // change the observation thread to UI thread //变更UI线程观测
        CallbackSubscriber<Object> subscriber = new CallbackSubscriber<>(result -> updateLiveCategories((List) result), new CallbackDispatcher2(1));
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
    }


    /**
     * 获取直播流数据
     */
    public void getLiveStreams(int categoryId, int fromIndex, int count) {
        // The Xtream request starts only when the observable is subscribed, on the IO scheduler.
        // fromIndex and count select a page of the category, and the list reaches
        // updateLiveStreams on the main thread, or the error is only logged.
        Observable<List> observable = Observable.<List>create(emitter -> IptvXtreamApi.getInstance(AppGlobals.getApplication())
                        .getLiveStreams(categoryId, fromIndex, count, new ProxyDispatcher(emitter, 12)))
                .subscribeOn(Schedulers.io()) // run the operation on IO thread
                .observeOn(AndroidSchedulers.mainThread()); // change the observation thread to UI thread //变更UI线程观测
        CallbackSubscriber<List> subscriber = new CallbackSubscriber<>(this::updateLiveStreams, IptvContentViewModel::logLiveStreamsError);
        observable.subscribe(subscriber);

        addSubscribe(subscriber);
    }

    /**
     * 获取剧集分类列表
     */
    public void getSeriesCategories() {
        Observable<Object> observable = Observable.create(new CallbackDispatcher2(3))
                .subscribeOn(Schedulers.io()) // run the operation on IO thread
                .observeOn(AndroidSchedulers.mainThread()); // change the observation thread to UI thread //变更UI线程观测
        CallbackSubscriber<Object> subscriber = new CallbackSubscriber<>(result -> updateSeriesCategories((List) result), IptvContentViewModel::logSeriesCategoriesError);
        observable.subscribe(subscriber);

        addSubscribe(subscriber);
    }


    /**
     * 获取剧集流数据
     */
    public void getSeriesStreams(int categoryId, int fromIndex, int count) {
        Observable<List> observable = Observable.<List>create(emitter -> IptvXtreamApi.getInstance(AppGlobals.getApplication())
                        .getSeriesStreams(categoryId, fromIndex, count, new ProxyDispatcher(emitter, 12)))
                .subscribeOn(Schedulers.io()) // run the operation on IO thread
                .observeOn(AndroidSchedulers.mainThread()); // change the observation thread to UI thread //变更UI线程观测
        CallbackSubscriber<List> subscriber = new CallbackSubscriber<>(this::updateSeriesStreams, IptvContentViewModel::logSeriesStreamsError);
        observable.subscribe(subscriber);

        addSubscribe(subscriber);
    }

    /**
     * 获取电影分类列表
     */
    public void getVodCategories() {
        Observable<Object> observable = Observable.create(new CallbackDispatcher2(5))
                .subscribeOn(Schedulers.io()) // run the operation on IO thread
                .observeOn(AndroidSchedulers.mainThread()); // change the observation thread to UI thread //变更UI线程观测
        CallbackSubscriber<Object> subscriber = new CallbackSubscriber<>(result -> updateVodCategories((List) result), new CallbackDispatcher2(0));
        observable.subscribe(subscriber);

        addSubscribe(subscriber);
    }

    /**
     * 获取电影流数据
     */
    public void getVodStreams(int categoryId, int fromIndex, int count) {
        Observable<List> observable = Observable.<List>create(emitter -> IptvXtreamApi.getInstance(AppGlobals.getApplication())
                        .getVodStreams(categoryId, fromIndex, count, new ProxyDispatcher(emitter, 12)))
                .subscribeOn(Schedulers.io()) // run the operation on IO thread
                .observeOn(AndroidSchedulers.mainThread()); // change the observation thread to UI thread //变更UI线程观测
        CallbackSubscriber<List> subscriber = new CallbackSubscriber<>(this::updateVodStreams, IptvContentViewModel::logVodStreamsError);
        observable.subscribe(subscriber);

        addSubscribe(subscriber);
    }

    /**
     * A null or unknown type requests nothing; the accepted strings are the same ones getStreams
     * switches on.
     */
    public void getCategories(String type) {
        if (type != null) {
            switch (type) {
                case "live":
                    getLiveCategories();
                    break;
                case "movie":
                    getVodCategories();
                    break;
                case "series":
                    getSeriesCategories();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A type that is not a TypeItem falls back to "live".
     */
    public void getStreams(Object type, Object category, int fromIndex, int count) {
        String typeStr = "live";
        if (type instanceof TypeItem) {
            typeStr = ((TypeItem) type).type;
        }

        // -1 is kept for an AllCategory or for any object that is not a category. Example: a
        // TypeItem of type "movie" with a VodCategory whose id is "12" leads to getVodStreams(12,
        // fromIndex, count). A non-numeric id makes parseInt throw NumberFormatException.
        int categoryId = -1;
        if (category instanceof BaseAbstractCategory && !(category instanceof AllCategory)) {
            if (category instanceof LiveCategory) {
                categoryId = Integer.parseInt(((LiveCategory) category).getCategoryId());
            } else if (category instanceof VodCategory) {
                categoryId = Integer.parseInt(((VodCategory) category).getCategoryId());
            } else if (category instanceof SeriesCategory) {
                categoryId = Integer.parseInt(((SeriesCategory) category).getCategoryId());
            }
        }

        getStreams(typeStr, categoryId, fromIndex, count);
    }

    private void getStreams(String type, int categoryId, int fromIndex, int count) {
        if (type != null) {
            switch (type) {
                case "live":
                    getLiveStreams(categoryId, fromIndex, count);
                    break;
                case "movie":
                    getVodStreams(categoryId, fromIndex, count);
                    break;
                case "series":
                    getSeriesStreams(categoryId, fromIndex, count);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新直播分类列表
     */
    private void updateLiveCategories(List result) {
        // Null or empty results are dropped, so the screen keeps its previous list; the other
        // update methods below follow the same rule.
        if (result != null && !result.isEmpty()) {
            mCategoryList.setValue(result);
        }
    }

    public static void logLiveCategoriesError(Throwable e) throws Exception {
        Log.e(TAG, "getLiveCategories failed: " + e);
        e.printStackTrace();
    }

    private void updateLiveStreams(List result) {
        if (result != null && !result.isEmpty()) {
            mStreamList.setValue(result);
        }
    }

    private static void logLiveStreamsError(Throwable e) throws Exception {
        Log.e(TAG, "getLiveStreams failed: " + e);
        e.printStackTrace();
    }

    private void updateSeriesCategories(List result) {
        if (result != null && !result.isEmpty()) {
            mCategoryList.setValue(result);
        }

    }

    private static void logSeriesCategoriesError(Throwable e) throws Exception {
        Log.e(TAG, "getSeriesCategories failed: " + e);
        e.printStackTrace();
    }

    private void updateSeriesStreams(List result) {
        if (result != null && !result.isEmpty()) {
            mStreamList.setValue(result);
        }
    }

    private static void logSeriesStreamsError(Throwable e) throws Exception {
        Log.e(TAG, "getSeriesStreams failed: " + e);
        e.printStackTrace();
    }

    private void updateVodCategories(List result) {
        if (result != null && !result.isEmpty()) {
            mCategoryList.setValue(result);
        }
    }

    public static void logVodCategoriesError(Throwable e) throws Exception {
        Log.e(TAG, "getVodCategories failed: " + e);
        e.printStackTrace();
    }

    private void updateVodStreams(List result) {
        if (result != null && !result.isEmpty()) {
            mStreamList.setValue(result);
        }
    }

    private static void logVodStreamsError(Throwable e) throws Exception {
        Log.e(TAG, "getVodStreams failed: " + e);
        e.printStackTrace();
    }

    /**
     * 添加播放列表，放入播放器
     */
    public void addSourceList(List streamList) {
        // Appending is refused while a series is loaded, because the play list then holds episodes
        // rather than category streams. It also needs a player and a non-empty list.
        if (mPlayer == null || streamList == null || streamList.size() <= 0 || mCurrentSeriesObject != null)
            return;

        Log.d(TAG, "addSourceList streamList.size: " + streamList.size());
        // The new streams follow the existing ones, continuing the indexes that
        // mCurrentPlayPosition refers to.
        if (mCurrentPlayList != null)
            mCurrentPlayList.addAll(streamList);

        IptvXtreamApi.getInstance(AppGlobals.getApplication()).getUrl(streamList, new ProxyDispatcher(this, 11));
    }

    /**
     * 设置播放列表，放入播放器
     *
     * @param streamList  当前分类的streamList
     * @param stream      选中的stream
     * @param curPosition 选中位置(streamList中)
     */
    public void setSourceList(List streamList, Object stream, int curPosition) {

        if (mPlayer == null)
            return;
        Log.d(TAG, "setSourceList");

        // The player is emptied before the null check, so a null list or stream still leaves the
        // player with no items.
        mPlayer.clearMediaItems();
        if (streamList == null || stream == null)
            return;

        mCurrentSourcePosition = curPosition;
        mCurrentPlayList.clear();

        // A series plays episode by episode: onSeriesInfo fills the play list later and playback
        // starts at episode 0, while mCurrentSourcePosition keeps the series' place in the
        // category list.
        if (stream instanceof SeriesStream) {
            mCurrentSeriesObject = stream;
            mCurrentPlayPosition = 0;
            IptvXtreamApi.getInstance(AppGlobals.getApplication())
                    .getSeriesInfo(((SeriesStream) stream).getSeriesId(),
                            this::onSeriesInfo);
            return;
        }

        mCurrentSeriesObject = null;
        // For plain streams the play list is the category list itself, so the chosen index serves
        // both positions. Example: choosing the fourth channel sets both to 3.
        mCurrentPlayPosition = mCurrentSourcePosition;
        mCurrentPlayList.addAll(streamList);
        IptvXtreamApi.getInstance(AppGlobals.getApplication()).getUrl(streamList, this::onPlayListUrls);
    }

    /**
     * The URLs of a new play list: each becomes a player item in list order, then the list is
     * reported ready so the screen starts playback. A null list or a nonzero code only logs.
     */
    private void onPlayListUrls(List<String> urls, int resultCode) {
        if (urls == null || resultCode != 0) {
            Log.e(TAG, "setSourceList onResponse resultCode: " + resultCode);
            return;
        }
        // Returns quietly if releasePlayer ran before the URLs arrived.
        if (mPlayer == null)
            return;
        for (String url : urls) {
            mPlayer.addMediaItem(MediaItem.fromUri(url));
        }
        // Posted only after every URL has been added, so the screen finds the whole list in place
        // when it starts playing.
        mPlayerState.setValue(PLAYER_CODE_LIST_READY);
    }

    /**
     * The episodes of the current series go into mCurrentPlayList season by season, the order
     * getUrl(SeriesInfo) gives their URLs in.
     */
    private void onSeriesInfo(SeriesInfo seriesInfo, int resultCode) {
        if (seriesInfo == null || resultCode != 0 || seriesInfo.getEpisodes() == null) {
            Log.e(TAG, "getSeriesInfo onResponse resultCode: " + resultCode);
            return;
        }
        // Null season lists are skipped.
        for (ArrayList<SeriesInfo.Episode> episodes : seriesInfo.getEpisodes().values()) {
            if (episodes != null)
                mCurrentPlayList.addAll(episodes);
        }
        IptvXtreamApi.getInstance(AppGlobals.getApplication()).getUrl(seriesInfo, this::onPlayListUrls);
    }

    /**
     * 添加单个播放视频
     */
    public void setSource(String streamUrl) {
        if (mPlayer == null)
            return;

        Log.d(TAG, "setSource");
        mPlayer.clearMediaItems();

        MediaItem mediaItem = MediaItem.fromUri(streamUrl);
        mPlayer.setMediaItems(ImmutableList.of(mediaItem));

        // A single URL gets no entry in mCurrentPlayList, so getCurrentPlayStream returns null and
        // saveIptvHistory records nothing for it.
        mCurrentSourcePosition = 0;
        mCurrentPlayPosition = 0;
        mCurrentSeriesObject = null;
        mCurrentPlayList.clear();

        mPlayerState.setValue(PLAYER_CODE_LIST_READY);
    }

    /**
     * 播放列表中指定位置
     */
    public void play(int i) {
        if (mPlayer == null)
            return;

        Log.d(TAG, "play position: " + i);
        // Playback is held off while the player seeks to the start of item i and prepares, then
        // resumed. prepare also restarts a player that was left idle after an error or a stop.
        mPlayer.setPlayWhenReady(false);

        mPlayer.seekTo(i, 0L);
        mPlayer.prepare();

        mPlayer.setPlayWhenReady(true);
        // Recorded here because a seek to the item that is already playing raises no media item
        // transition.
        mCurrentPlayPosition = i;
    }

    /**
     * 播放列表
     */
    public void playDefault() {
        // Replays the last recorded position: the chosen stream after setSourceList, 0 for a
        // series or a single URL, or the item most recently switched to.
        play(mCurrentPlayPosition);
    }


    /**
     * 列表播放时：转到下一目标
     */
    public void playNext() {
        if (mPlayer == null)
            return;

        // The new index reaches mCurrentPlayPosition through onMediaItemTransition; prepare
        // restarts loading if the player had gone idle.
        mPlayer.seekToNext();
        mPlayer.prepare();
    }

    /**
     * 列表播放时：转到上一目标
     */
    public void playPrevious() {
        if (mPlayer == null)
            return;

        mPlayer.seekToPrevious();
        mPlayer.prepare();
    }

    /**
     * Asks the timeline for the item after the current one under the player's repeat and shuffle
     * modes; -1 (C.INDEX_UNSET) means there is none. Example: with three items, current index 2
     * and repeat off, the answer is -1 and this returns false; with repeat-all it is 0 and this
     * returns true.
     */
    public boolean hasNext() {
        if (mPlayer == null)
            return false;

        ExoPlayer player = mPlayer;
        Timeline timeline = player.getCurrentTimeline();
        int nextIndex;
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int currentIndex = player.getCurrentWindowIndex();
            int repeatMode = player.getRepeatMode();
            // repeat-one is treated as no repeat when looking for the next item
            int navigationRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            nextIndex = timeline.getNextWindowIndex(currentIndex, navigationRepeatMode, player.getShuffleModeEnabled());
        }
        return nextIndex != -1;
    }

    public ArrayList<Object> getCurrentPlayList() {
        return mCurrentPlayList;
    }

    /**
     * The player is built only once, so later calls just attach another view. Repeat off and
     * shuffle off make navigation follow list order and stop at the end of the list.
     */
    public void initPlayer(Context context, PlayerView playerView) {
        if (mPlayer == null) {
            Log.d(TAG, "initPlayer");
            DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(context);
            //配置player属性
            ExoPlayer.Builder b = new ExoPlayer.Builder(context);
            b.setMediaSourceFactory(sourceFactory);

            ExoPlayer player = b.build();
            mPlayer = player;
            player.addListener(this);
            mPlayer.setPlayWhenReady(true); //自动播放
            mPlayer.setRepeatMode(0);
            mPlayer.setShuffleModeEnabled(false);
            Log.d(TAG, "initPlayer end");
        }

        if (playerView != null) {
            playerView.setPlayer(mPlayer);
        }
    }

    /**
     * The view is detached before the player is released. Afterwards mPlayer is null, so the play
     * methods do nothing until initPlayer runs again.
     */
    public void releasePlayer(PlayerView playerView) {
        Log.d(TAG, "releasePlayer start");
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        if (mPlayer != null) {
            mPlayer.stop();
            //Clears the playlist
            mPlayer.clearMediaItems();
            mPlayer.release();
            mPlayer = null;
        }
        Log.d(TAG, "releasePlayer end");
    }

    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    @Deprecated
    public void onCues(List<com.google.android.exoplayer2.text.Cue> cues) {

    }

    @Override
    public void onCues(CueGroup cues) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {

    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Reset before the reason check, so repeats and play list changes also allow a new history
        // record.
        mSavedIptvHistory = false;
        // Reasons 0 (repeat) and 3 (play list changed) leave the positions and the URL untouched;
        // automatic advances (1) and seeks (2) fall through.
        if (reason == 0 || reason == 3) {
            return;
        }

        //播放进度已对应当前播放的source
        mCurrentPlayPosition = mPlayer.getCurrentWindowIndex();
        // During a series the source position keeps pointing at the series, so only the episode
        // index moves.
        if (mCurrentSeriesObject == null) {
            mCurrentSourcePosition = mCurrentPlayPosition;
        }
        Log.d(TAG, "onMediaItemTransition reason: " + reason
                + " mCurrentSeriesObject: " + mCurrentSeriesObject
                + " playIndex: " + mCurrentPlayPosition);

        // Items without a local configuration post null instead of a URI string.
        if (mediaItem != null && mediaItem.localConfiguration != null) {
            mCurrentPlayUrl.setValue(String.valueOf(mediaItem.localConfiguration.uri));
        } else {
            mCurrentPlayUrl.setValue(null);
        }
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Log.d(TAG, "onPlaybackStateChanged: " + state);
        // Only buffering (2) and ready (3) are posted; idle, ended and any other state are just
        // logged.
        switch (state) {
            case 2:
            case 3:
                mPlayerState.setValue(state);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e(TAG, "onPlayerError: "
                + error.errorCode
                + " - " + error.getMessage()
                + " uri: " + (mPlayer.getCurrentMediaItem() != null && mPlayer.getCurrentMediaItem().localConfiguration != null
                ? mPlayer.getCurrentMediaItem().localConfiguration.uri : "null"));
        // The error code goes out on the same event as the playback states, so the observer tells
        // them apart by value.
        mPlayerState.setValue(error.errorCode);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

    }

    @Deprecated
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    @Override
    public void onTracksChanged(Tracks trackGroups) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    public int getCurrentSourcePosition() {
        return mCurrentSourcePosition;
    }

    /**
     * For a series the series stream itself is returned, not the episode. Otherwise it returns the
     * item at mCurrentPlayPosition, or null when that index lies beyond the list, as after
     * setSource.
     */
    public Object getCurrentPlayStream() {
        if (mCurrentSeriesObject != null)
            return mCurrentSeriesObject;

        if (mCurrentPlayList != null
                && mCurrentPlayList.size() > mCurrentPlayPosition)
            return mCurrentPlayList.get(mCurrentPlayPosition);

        return null;
    }

    /**
     * Returns a value only while a series is loaded and its episode list reaches
     * mCurrentPlayPosition.
     */
    public SeriesInfo.Episode getCurrentSeriesEpisode() {
        if (mCurrentSeriesObject != null
                && mCurrentPlayList != null
                && mCurrentPlayList.size() > mCurrentPlayPosition
                && mCurrentPlayList.get(mCurrentPlayPosition) instanceof SeriesInfo.Episode)
            return (SeriesInfo.Episode) mCurrentPlayList.get(mCurrentPlayPosition);

        return null;
    }

    public ExoPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Writes at most one record per media item. It writes nothing in ninja mode, for an empty URL,
     * or when this item was already saved.
     */
    public void saveIptvHistory(String playUrl) {
        if (AppGlobals.ninjaMode || TextUtils.isEmpty(playUrl) || mSavedIptvHistory)
            return;

        Object object = getCurrentPlayStream();
        if (object == null) {
            Log.e(TAG, "saveIptvHistory item == null");
            return;
        }

        String title = null, logo = null;
        // Live and movie entries use the stream's name and icon. A series uses the current
        // episode's title when one is known, else the series name, and always the series cover.
        // Any other object saves a null title and logo.
        if (object instanceof LiveStream) {
            title = ((LiveStream) object).getName();
            logo = ((LiveStream) object).getStreamIcon();
        } else if (object instanceof VodStream) {
            title = ((VodStream) object).getName();
            logo = ((VodStream) object).getStreamIcon();
        } else if (object instanceof SeriesStream) {
            SeriesInfo.Episode episode = getCurrentSeriesEpisode();
            if (episode != null) {
                title = episode.getTitle();
            } else {
                title = ((SeriesStream) object).getName();
            }
            logo = ((SeriesStream) object).getCover();
        }

        M3uBean item = new M3uBean();
        item.setVideoUrl(playUrl);
        item.setLogo(logo);
        item.setTitle(title);
        // The flag is set before the write is queued, so a repeated call is refused even while the
        // write is still pending.
        mSavedIptvHistory = true;
        // The record is handed to the executor, so the caller does not wait for the history write.
        ExecutorConfig.getExecutor(-4).execute(() -> recordIptvHistory(item));
    }

    /**
     * The timestamp is taken when the task runs, not when saveIptvHistory was called.
     */
    static private void recordIptvHistory(M3uBean item) {
        HistoryMapper.saveIptvHistory(item, System.currentTimeMillis());
    }
}
