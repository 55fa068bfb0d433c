/*
 * Holds the state of one web-video playback and runs the player screen's side jobs away from the
 * main thread. The screen sets addresses, title and position through the setters. setPlayItem or
 * setPlayListWithIndex then hands one WebVideoInfo to getAdUrlWithVideo, which builds a MediaItem
 * with its subtitles and request headers and prepares the shared WebExoPlayer; onAny ties that
 * player to the screen's lifecycle. Database work runs as coroutines in viewModelScope on
 * Dispatchers.IO, and network work runs as RxJava chains added through addSubscribe. Results come
 * back through LiveData (complaint list and status), PlayerRecommendData, or callbacks posted to
 * the main thread, and play events go to FirebaseAnalyticsHelper.
 */
package com.ralsadex.browser.portal.browse.viewmodel;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.api.PlaySourceInfoApi;
import com.ralsadex.browser.model.api.ReportComplaintApi;
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.model.data.web.PlayRecComplaintBean;
import com.ralsadex.browser.model.data.web.SubtitleBean;
import com.ralsadex.browser.model.data.web.VideoRecommendBean;
import com.ralsadex.browser.model.data.web.WebPageInfo;
import com.ralsadex.browser.model.data.web.WebPageParseResult;
import com.ralsadex.browser.model.data.web.WebVideoInfo;
import com.ralsadex.browser.portal.browse.player.WebExoPlayer;
import com.ralsadex.common.mvvm.BaseViewModel;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.ApiRequestTask;
import unnamed.AppDataUtils;
import unnamed.BrowseModelHolder;
import unnamed.Callback6;
import unnamed.CountTask;
import unnamed.DataHub;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.GsonHolder;
import unnamed.HistoryMapper;
import unnamed.KeyedComparator;
import unnamed.LogUtil;
import unnamed.OpenGraphReportSource;
import unnamed.PlayStateListener;
import unnamed.PlayType;
import unnamed.PlayerRecommendData;
import unnamed.RecommendRequest2;
import unnamed.RequestHeaderAppender;
import unnamed.ServiceLocator2;
import unnamed.ServiceLocator3;
import unnamed.UrlUtils;
import unnamed.VideoInfoRepository;
import unnamed.VideoInfoSaveAction;
import unnamed.VideoRecordSaver;
import unnamed.WebVideoTask;
import unnamed.WebPageQuery;

/**
 * The web-video player's view model (PlayWebVideoActivity): what is playing (addresses, title,
 * type, resolution, position, subtitles, the play list), the shared WebExoPlayer, and the jobs of
 * the player screen: bookmarks (VideoInfoTable), subscriptions, play history, the complaint list
 * and report, recommendations and the play reports. Written from its callers.
 */
public class PlayVideoViewModel extends BaseViewModel {
    /** A user keeps at most this many subscriptions (WebVideoTask refuses more). */
    public final int maxNumOfSubscribe = 100;
    /**
     * Gates recordPlayingVideo: background saves happen only while this is true. Nothing in this
     * class sets it.
     */
    public boolean hasSaveWebVideoHistory;

    /**
     * One player per view model, made with it and freed only through release().
     */
    private final WebExoPlayer mWebExoPlayer = new WebExoPlayer();
    private final HistoryMapper mHistoryModel = ServiceLocator2.getInstance().getHistoryMapper();
    private final VideoInfoRepository mVideoInfoModel = ServiceLocator2.getInstance().getVideoInfoStore();
    private final MutableLiveData<Boolean> mComplaintStatus = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<PlayRecComplaintBean>> mComplaintList = new MutableLiveData<>();

    /**
     * Starts null, unlike the other strings, which start empty.
     */
    private String mWebUrl;
    private String mVideoUrl = "";
    private String mVideoTitle = "";
    private String mVideoType = "";
    private String mVideoPixel = "";
    private String mLanguage = "";
    private int mPlayerPosition;
    /**
     * In milliseconds. getAdUrlWithVideo uses it as the start position when the same URL is played
     * again.
     */
    private long currentPlaybackPosition;
    private long mDur;
    /**
     * Set by saveWebVideoHistory and reused by recordPlayingVideo. It is false until the first
     * history save.
     */
    private boolean mFromExternal;
    private boolean mLive;
    private List<SubtitleBean> subtitleList;
    /**
     * Replaced whole by setPlayListWithIndex, even by null or a list whose index is out of range.
     */
    private List<WebVideoInfo> mPlayList;

    public PlayVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Looked up on every call rather than cached.
     */
    private MiddleWareApi middleWareApi() {
        return ServiceLocator3.get(MiddleWareApi.class);
    }

    /**
     * Every bookmark, subscription and page query here is keyed by this id.
     */
    public String getUserId() {
        return ServiceLocator2.getInstance().getAccountManager().getUserId();
    }

    public WebExoPlayer getMWebExoPlayer() { return mWebExoPlayer; }
    public HistoryMapper getMHistoryModel() { return mHistoryModel; }
    public VideoInfoRepository getMVideoInfoModel() { return mVideoInfoModel; }
    public MutableLiveData<Boolean> getMComplaintStatus() { return mComplaintStatus; }
    public MutableLiveData<ArrayList<PlayRecComplaintBean>> getMComplaintList() { return mComplaintList; }
    public String getMWebUrl() { return mWebUrl; }
    public void setMWebUrl(String webUrl) { mWebUrl = webUrl; }
    public String getMVideoUrl() { return mVideoUrl; }
    public void setMVideoUrl(String videoUrl) { mVideoUrl = videoUrl; }
    public String getMVideoTitle() { return mVideoTitle; }
    public void setMVideoTitle(String videoTitle) { mVideoTitle = videoTitle; }
    public String getMVideoType() { return mVideoType; }
    public void setMVideoType(String videoType) { mVideoType = videoType; }
    public String getMVideoPixel() { return mVideoPixel; }
    public void setMVideoPixel(String videoPixel) { mVideoPixel = videoPixel; }
    public String getMLanguage() { return mLanguage; }
    public int getMPlayerPosition() { return mPlayerPosition; }
    public void setMPlayerPosition(int position) { mPlayerPosition = position; }
    public long getCurrentPlaybackPosition() { return currentPlaybackPosition; }
    public void setCurrentPlaybackPosition(long position) { currentPlaybackPosition = position; }
    public long getMDur() { return mDur; }
    public void setMDur(long duration) { mDur = duration; }
    public boolean getMFromExternal() { return mFromExternal; }
    public void setMFromExternal(boolean fromExternal) { mFromExternal = fromExternal; }
    public List<SubtitleBean> getSubtitleList() { return subtitleList; }
    public void setSubtitleList(List<SubtitleBean> subtitles) { subtitleList = subtitles; }
    public List<WebVideoInfo> getMPlayList() { return mPlayList; }

    /**
     * The player follows the screen's lifecycle from ON_CREATE and is detached on ON_DESTROY, so
     * the screen holds no observer reference after it is destroyed.
     */
    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        super.onAny(owner, event);
        if (event == Lifecycle.Event.ON_CREATE) {
            owner.getLifecycle().addObserver(mWebExoPlayer);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(mWebExoPlayer);
        }
    }

    /** The screen the shared player reports its state and first frame to. */
    public void setWebPlayerStateBack(PlayStateListener listener) {
        mWebExoPlayer.setPlayStateListener(listener);
    }

    /** Marks that a web video was played (CountTask). */
    public void recordCount() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CountTask(2, null, 0));
    }

    /** The app went to the background: the play history keeps the position reached so far. */
    public void recordPlayingVideo() {
        // The live flag is the one the last saveWebVideoHistory worked out.
        if (hasSaveWebVideoHistory) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoRecordSaver(this, mLive, null, 2));
        }
    }

    public void release() {
        mWebExoPlayer.releasePlayer();
    }

    // ---- play list ----

    /** A single video: it becomes the play list and starts at the stored position. */
    public void setPlayItem(List<WebVideoInfo> items) {
        setPlayListWithIndex(items, 0);
    }

    public void setPlayListWithIndex(List<WebVideoInfo> items, int index) {
        mPlayList = items;
        // The list is stored even when nothing plays. A list of 3 with index 3 is kept, but no
        // item is prepared. The title passed on is the current mVideoTitle.
        if (items != null && index >= 0 && index < items.size()) {
            getAdUrlWithVideo(mVideoTitle, items.get(index));
        }
    }

    /**
     * Plays one entry of the play list: its address, type and subtitles go to the player; the
     * stored position applies when it is the video that was playing before.
     */
    public void getAdUrlWithVideo(String title, WebVideoInfo video) {
        ExoPlayer player = mWebExoPlayer.getExoPlayer();
        // With no player yet, no video, or an empty address, the call returns and nothing is
        // prepared.
        if (player == null || video == null || TextUtils.isEmpty(video.getVideoUrl())) {
            return;
        }
        LogUtil.logDebug("buildAdMediaItemWithPlay " + title + " " + video.getVideoUrl());
        MediaItem.Builder builder = new MediaItem.Builder().setUri(video.getVideoUrl());
        // Without a mime type, ExoPlayer infers the format from the URI.
        if (!TextUtils.isEmpty(video.getMimeType())) {
            builder.setMimeType(video.getMimeType());
        }
        List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        if (video.getSubtitleBeans() != null) {
            for (SubtitleBean subtitle : video.getSubtitleBeans()) {
                // Entries with a null or empty address are skipped; the others keep their own mime
                // type and language.
                if (subtitle != null && !TextUtils.isEmpty(subtitle.getSubtitleUrl())) {
                    subtitles.add(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.getSubtitleUrl()))
                            .setMimeType(subtitle.getMimeType())
                            .setLanguage(subtitle.getLanguage())
                            .build());
                }
            }
        }
        builder.setSubtitleConfigurations(subtitles);
        DefaultHttpDataSource.Factory network = mWebExoPlayer.getHttpDataSourceFactory();
        if (network != null) {
            // The headers become the shared factory's default request properties, replacing the
            // previous item's set. No headers means an empty map, which clears them.
            network.setDefaultRequestProperties(video.getHeaders() != null ? video.getHeaders() : Collections.emptyMap());
        }
        // The position is resumed only for the address that was playing. With mVideoUrl a.m3u8 and
        // 42000 stored, a.m3u8 starts at 42 s and any other address starts at 0.
        long start = video.getVideoUrl().equals(mVideoUrl) ? currentPlaybackPosition : 0L;
        player.setMediaItem(builder.build(), start);
        player.prepare();
    }

    // ---- resolution ----

    /** The height a format names ("1080p", "1920x1080", "720"), or 0. */
    public int resolutionLevel(String format) {
        if (TextUtils.isEmpty(format)) {
            return 0;
        }
        // Splitting on x or X separates width and height. A name with no x, or with more than one,
        // is read as a single number made of all its digits.
        String[] parts = format.trim().split("(?i)x");
        String digits = (parts.length == 2 ? parts[1] : format).replaceAll("[^0-9]", "");
        // More than five digits counts as unparseable, which also keeps parseInt within int range.
        if (digits.isEmpty() || digits.length() > 5) {
            return 0;
        }
        int level = Integer.parseInt(digits);
        if (parts.length == 2) {
            String width = parts[0].replaceAll("[^0-9]", "");
            if (!width.isEmpty() && width.length() <= 5) {
                // When both sides are present, the smaller one counts. 1920x1080 gives min(1080,
                // 1920) = 1080, and a portrait 1080x1920 also ranks as 1080.
                level = Math.min(level, Integer.parseInt(width));
            }
        }
        return level;
    }

    /** The label of the resolution button ("4K", "2K", "FHD", "HD", "SD"), or null. */
    public String matchResolutionSymbol(String value) {
        int level = resolutionLevel(value);
        // Thresholds run from the top down: 1280x720 gives 720 and HD, 2560x1440 gives 2K, 480p
        // gives SD, and an unparseable name gives 0 and null.
        if (level >= 2160) return "4K";
        if (level >= 1440) return "2K";
        if (level >= 1080) return "FHD";
        if (level >= 720) return "HD";
        if (level > 0) return "SD";
        return null;
    }

    /**
     * The video to start with: the highest resolution, or on a device the system marks as low on
     * memory the highest one up to 720p.
     */
    public AnalysisWebVideoBean selectBestVideoByMemory(List<AnalysisWebVideoBean> videos) {
        if (videos == null || videos.isEmpty()) {
            return null;
        }
        // The copy keeps the caller's list in its own order.
        List<AnalysisWebVideoBean> sorted = new ArrayList<>(videos);
        Collections.sort(sorted, new KeyedComparator(this, 1));
        ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // By default the last element of the sorted copy is used. On a low-RAM device the loop
        // walks back from the end and returns the first entry at or below 720. Formats 480p, 720p
        // and 1080p give 720p, and an unparseable format has level 0 and so qualifies. When none
        // qualifies, as with 1080p and 2160p only, the last entry is used anyway.
        if (am != null && am.isLowRamDevice()) {
            for (int i = sorted.size() - 1; i >= 0; i--) {
                if (resolutionLevel(sorted.get(i).getFormat()) <= 720) {
                    return sorted.get(i);
                }
            }
        }
        return sorted.get(sorted.size() - 1);
    }

    // ---- bookmarks, subscriptions, history ----

    public VideoInfoTable getBookMarkByUrl(String videoUrl) {
        return mVideoInfoModel.queryVideo(getUserId(), videoUrl);
    }

    /** Runs on a background thread (the activity calls it from Dispatchers.IO). */
    public boolean queryBookMark() {
        // True when this user has a bookmark row for the current video address.
        return getBookMarkByUrl(mVideoUrl) != null;
    }

    public void bookMarkVideo() {
        // Runs on IO in viewModelScope, so it is cancelled if the view model is cleared first; the
        // same holds for the other coroutine jobs here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoInfoSaveAction(this, null, 0));
    }

    public void cancelBookMarkVideo() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoInfoSaveAction(this, null, 1));
    }

    /** Saves the page's domain as a subscription; onDone runs on the main thread afterwards. */
    public void insertSubscribeData(String title, String domain, Function1<Object, Unit> onDone) {
        // onDone of the callback is ignored. The value WebVideoTask passes to onValue is handed
        // unchanged to the caller's onDone on the main thread.
        Callback6 callback = new Callback6() {
            @Override
            public void onDone(java.io.Serializable serializable) {
            }

            @Override
            public void onValue(Object limitReached) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> onDone.invoke(limitReached));
            }
        };
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WebVideoTask(this, title, domain, callback, null));
    }

    public void removeSubscribeData(String domain) {
        // The result is dropped and errors are only logged, so the caller gets no confirmation.
        addSubscribe(Observable.fromCallable(() -> {
            AppDataUtils.deleteSubscribeData(getUserId(), domain);
            return domain;
        }).subscribeOn(Schedulers.io()).subscribe(d -> { }, e -> LogUtil.logError("removeSubscribeData " + e)));
    }

    /** Tells onResult (on the main thread) whether the domain is subscribed. */
    public void isSubscribed(String domain, Function1<Boolean, Unit> onResult) {
        // The lookup runs on the IO scheduler, and the answer is delivered on the main thread.
        addSubscribe(Observable.fromCallable(() -> AppDataUtils.findSubscription(getUserId(), domain) != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult::invoke, e -> LogUtil.logError("isSubscribed " + e)));
    }

    /** Writes the play history row; live media (by the controls' play type) is marked live. */
    public void saveWebVideoHistory(PlayType playType) {
        // Only the two live play types count as live; every other type is saved as a normal video.
        mLive = playType == PlayType.EVENT_STREAM_LIVE || playType == PlayType.REAL_TIME_LIVE;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoRecordSaver(this, mLive, null, 2));
    }

    // ---- requests and reports ----

    public void requestComplaintList() {
        MiddleWareApi api = middleWareApi();
        addSubscribe(Observable.create((ObservableOnSubscribe<Object>) new ApiRequestTask(api.getAppVersion(), api.getZone(), api.getLanguage(), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    ArrayList<PlayRecComplaintBean> list = new ArrayList<>();
                    // Each element is cast to PlayRecComplaintBean and copied into a new list.
                    // setValue is allowed here because observeOn moved delivery to the main
                    // thread.
                    for (Object item : (List<?>) data) {
                        list.add((PlayRecComplaintBean) item);
                    }
                    mComplaintList.setValue(list);
                }, e -> LogUtil.logError("requestComplaintList " + e)));
    }

    /** Reports a recommended video with the chosen reasons; the answer goes to mComplaintStatus. */
    public void reportPlayerComplaint(String image, String title, String url, List<Integer> reasons, String domain) {
        MiddleWareApi api = middleWareApi();
        ReportComplaintApi request = new ReportComplaintApi(api.getAppVersion(), api.getZone(), api.getLanguage(), image, title, url, reasons, domain);
        // Wraps the callback-style request into an Observable, so its answer can be switched to
        // the main thread.
        addSubscribe(Observable.<Boolean>create(emitter -> RequestHeaderAppender.subscribeWithHeaders(request.build(), new ApiSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onNext(Object entity) {
                        // A null entity or null data counts as false.
                        Boolean ok = entity == null ? null : ((ReportComplaintApi.Entity) entity).getData();
                        emitter.onNext(ok != null && ok);
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mComplaintStatus::setValue, e -> mComplaintStatus.setValue(false)));
    }

    /** Recommendations for the page the video came from (shown by the player's recommend row). */
    public void getPlayerRecommendData() {
        MiddleWareApi api = middleWareApi();
        // The result goes to the shared PlayerRecommendData, not to this view model. A bean with a
        // null list posts nothing.
        addSubscribe(Observable.create((ObservableOnSubscribe<VideoRecommendBean>) new RecommendRequest2(api.getZone(), mWebUrl, api.getLanguage(), api.getClientType(), api.getAppVersion()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayVideoViewModel::handleVideoRecommendSuccess, PlayVideoViewModel::handleVideoRecommendError));
    }

    public void reportFreeStreamingPlayedUrl(String url) {
        // An empty address sends no request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MiddleWareApi api = middleWareApi();
        // There is no observeOn, because the handlers only log.
        addSubscribe(Observable.create((ObservableOnSubscribe<String>) new ApiRequestTask(api.getBHGod(), api.getZone(), url, 1))
                .subscribeOn(Schedulers.io())
                .subscribe(PlayVideoViewModel::handleTextResult, PlayVideoViewModel::handleTextRequestError));
    }

    /** Counts a play result of the video's domain (status is the event name). */
    public void reportVideoDomain(String videoUrl, String status) {
        Bundle bundle = new Bundle();
        // Only the domain is sent, not the full address; the event name is status as given.
        bundle.putString("VideoDomain", UrlUtils.getDomain(videoUrl));
        FirebaseAnalyticsHelper.getInstance().logEventWithParams(status, bundle);
    }

    /** Counts a play result of the web page the video came from (status is the event name). */
    public void reportWebUrl(String webUrl, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("WebDomain", UrlUtils.getDomain(webUrl));
        FirebaseAnalyticsHelper.getInstance().logEventWithParams(status, bundle);
    }

    /** Counts how long the player was in front since startTime (whole seconds). */
    public void reportPlayInfo(long startTime) {
        Bundle bundle = new Bundle();
        bundle.putString("WebDomain", UrlUtils.getDomain(mWebUrl));
        // Whole seconds, rounded down: a startTime 10500 ms ago gives 10.
        bundle.putLong("PlaySeconds", (System.currentTimeMillis() - startTime) / 1000);
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("WEB_PLAYER_PLAY_INFO", bundle);
    }

    /**
     * Once a video of the page has shown its first frame, the page's site becomes a play source
     * (the source preferences list): its facts come from the server and are stored unless the
     * domain is stored already.
     */
    public void savePlaySourceItem(int minutes) {
        String domain = UrlUtils.getDomain(mWebUrl);
        // A page without a domain records no source; minutes is only logged here.
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        LogUtil.logDebug("savePlaySourceItem " + domain + " minutes: " + minutes);
        PlaySourceInfoApi request = new PlaySourceInfoApi(domain);
        addSubscribe(Observable.<PlaySourceItem>create(emitter -> RequestHeaderAppender.subscribeWithHeaders(request.build(), new ApiSubscriber() {
                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onNext(Object entity) {
                        PlaySourceItem item = entity == null ? null : ((PlaySourceInfoApi.Entity) entity).getData();
                        if (item == null) {
                            // A missing item becomes an error carrying the server's message, or
                            // "no answer" when there was no entity.
                            emitter.onError(new Exception(entity == null ? "no answer" : ((PlaySourceInfoApi.Entity) entity).getMsg()));
                        } else {
                            emitter.onNext(item);
                        }
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(PlayVideoViewModel::handlePlaySourceSuccess, PlayVideoViewModel::handlePlaySourceError));
    }

    public static Object handlePlaySourceSuccess(PlaySourceItem item) {
        // Stored only when the domain is not stored yet, and stamped with the current time on that
        // first store.
        if (DataHub.findPlaySourceByDomain(item.getDomain()) == null) {
            item.setDate(System.currentTimeMillis());
            item.save();
        }
        return Unit.INSTANCE;
    }

    public static Object handlePlaySourceError(Throwable e) {
        LogUtil.logError("savePlaySourceItem*** " + e);
        return Unit.INSTANCE;
    }

    public static Object handleVideoRecommendSuccess(VideoRecommendBean bean) {
        if (bean.getRecommendList() != null) {
            PlayerRecommendData.INSTANCE.getVideoRecommend().setValue(bean);
        }
        return Unit.INSTANCE;
    }

    public static Object handleVideoRecommendError(Throwable e) {
        LogUtil.logError("getPlayerRecommendData*** " + e);
        return Unit.INSTANCE;
    }

    public static Object handleTextResult(String data) {
        LogUtil.logDebug("reportFreeStreamingPlayedUrl***suc player " + data);
        return Unit.INSTANCE;
    }

    public static Object handleTextRequestError(Throwable e) {
        LogUtil.logError("reportFreeStreamingPlayedUrl***error player " + e);
        return Unit.INSTANCE;
    }

    public static Object handleDetailRequestError(Throwable e) {
        LogUtil.logError("collectMediaAssetData*** " + e);
        return Unit.INSTANCE;
    }

    public static Object handlePlaybackError(Throwable e) {
        LogUtil.logError("reportPlayInfo*** " + e);
        return Unit.INSTANCE;
    }

    public static Object handleRequestError(Throwable e) {
        LogUtil.logError("PlayVideoViewModel request*** " + e);
        return Unit.INSTANCE;
    }

    /**
     * Reports the played video with its page's Open Graph facts (stored by the browser page for
     * this user and page), as the browser page reports pages (OpenGraphReportSource).
     */
    public void collectMediaAssetData(int minutes) {
        // The fields are copied before the background work, so setter calls made meanwhile do not
        // change what this report sends.
        String webUrl = mWebUrl;
        String videoUrl = mVideoUrl;
        String title = mVideoTitle;
        addSubscribe(Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    WebPageParseResult page = WebPageQuery.findByUserIdAndUrl(getUserId(), webUrl);
                    // A missing page or empty page info gives an empty WebPageInfo, and the Open
                    // Graph title then falls back to the video title.
                    WebPageInfo info = page == null || TextUtils.isEmpty(page.getWebpageInfo()) ? new WebPageInfo()
                            : GsonHolder.gson.fromJson(page.getWebpageInfo(), WebPageInfo.class);
                    // minutes goes in both as a number and as text. The hour is taken from the
                    // device's local clock when the report runs, and the result is only logged.
                    new OpenGraphReportSource(new BrowseModelHolder(), webUrl, videoUrl, UrlUtils.getDomain(webUrl),
                            page == null ? null : page.getOgImage(),
                            TextUtils.isEmpty(info.getOgTitle()) ? title : info.getOgTitle(), info.getOgDescription(),
                            minutes, String.valueOf(minutes), info, Calendar.getInstance().get(Calendar.HOUR_OF_DAY)).subscribe(emitter);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(d -> LogUtil.logDebug("collectMediaAssetData " + d), PlayVideoViewModel::handleDetailRequestError));
    }
}
