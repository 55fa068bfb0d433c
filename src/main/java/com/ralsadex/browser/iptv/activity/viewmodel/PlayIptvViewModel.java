/*
 * Drives an IptvExoPlayer holder for IPTV channel playback. setPlayList copies M3uBean channels
 * into prePlayList, turns each into a MediaItem remembered in the holder's mediaBeanMap, and loads
 * them into the player. nextIptv, previousIptv and play then move within that queue. nextIptv and
 * previousIptv look up the bean of the new current item and pass it back through the holder's
 * stateViewModel to currentPlayMedia, which publishes it on currentPlayItem. The holder's
 * references to this view model are set in the constructor, cleared on pause or stop depending on
 * SDK level, and restored by onAny on start and resume.
 */
package com.ralsadex.browser.iptv.activity.viewmodel;

import android.app.Application;
import android.util.Log;

import com.ralsadex.browser.iptv.player.IptvExoPlayer;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.common.mvvm.BaseViewModel;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppGlobals;
import unnamed.ExecutorConfig;
import unnamed.HistoryMapper;
import unnamed.IptvRepository;
import unnamed.LogUtil;
import unnamed.SingleLiveEvent;

public class PlayIptvViewModel extends BaseViewModel {
    /**
     * Copy of the last non-empty list given to setPlayList; getPosition searches it by id.
     */
    public final List<M3uBean> prePlayList = new ArrayList<>();

    public final SingleLiveEvent playListLiveData = new SingleLiveEvent();

    public final SingleLiveEvent playerState = new SingleLiveEvent();

    public final SingleLiveEvent currentPlayItem = new SingleLiveEvent();

    public IptvExoPlayer iptvExoPlayer;
    private final IptvRepository iptvRepository;
    private M3uBean mCurrentM3uBean;
    /**
     * Reset by currentPlayMedia, so saveIptvHistory stores each newly selected channel at most
     * once.
     */
    private boolean mSavedIptvHistory;

    public PlayIptvViewModel (Application application) {
        super(application);
        iptvExoPlayer = new IptvExoPlayer();
        iptvExoPlayer.mediaViewModel = this;
        iptvExoPlayer.stateViewModel = this;
        iptvRepository = new IptvRepository();
    }


    /**
     * A null or empty list returns early, leaving the previous prePlayList and player queue
     * untouched.
     */
    public void setPlayList(List<M3uBean> list) {
        if (list == null || list.isEmpty()){
            return;
        }

        prePlayList.clear();
        prePlayList.addAll(list);

        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            M3uBean bean = list.get(i);
            MediaItem mediaItem = MediaItem.fromUri(bean.getVideoUrl());
            mediaItems.add(mediaItem);
            iptvExoPlayer.mediaBeanMap.put(mediaItem, bean);
        }
        // With no player, prePlayList and the bean map are still updated, but the queue is not
        // loaded. The old queue is cleared before the new items are set, and prepare is called
        // last so the player starts buffering the new queue.
        if (iptvExoPlayer.player != null && !mediaItems.isEmpty()) {
            iptvExoPlayer.mediaItemList.clear();
            iptvExoPlayer.mediaItemList.addAll(mediaItems);
            iptvExoPlayer.player.clearMediaItems();
            iptvExoPlayer.player.setMediaItems(iptvExoPlayer.mediaItemList);
            iptvExoPlayer.player.prepare();
        }
    }

    /**
     * The fetched list only goes out on playListLiveData; it is not loaded into the player until
     * something passes it to setPlayList.
     */
    public void getPlayItemList(String iptvName, String path) {
        addSubscribe(iptvRepository.getLinkList(iptvName,path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyPlayItemList, PlayIptvViewModel::reportPlayItemListError));
    }

    private void applyPlayItemList(List<M3uBean> plays) throws Exception {
        if (plays != null && !plays.isEmpty()) {
            playListLiveData.setValue(plays);
        }
    }

    private static void reportPlayItemListError(Throwable throwable) throws Exception {
        Log.e("explorer_oversea", "PlayIptvViewModel getPlayItemList fail:" + throwable);
    }

    /**
     * The current item is read after the seek, so the reported bean is the new channel. If the
     * item is missing from mediaBeanMap, null is passed to currentPlayMedia.
     */
    public void nextIptv() {
        ExoPlayer player = iptvExoPlayer.player;
        if (player != null) {
            player.seekToNext();
            iptvExoPlayer.player.prepare();
            MediaItem mediaItem = iptvExoPlayer.player.getCurrentMediaItem();
            PlayIptvViewModel viewModel = iptvExoPlayer.stateViewModel;
            if (viewModel != null) {
                viewModel.currentPlayMedia((M3uBean) iptvExoPlayer.mediaBeanMap.get(mediaItem));
            }
        }
    }

    /**
     * Returns 0 both for a null bean and for an id that is not found, which is the same value as a
     * match on the first channel.
     */
    public int getPosition(M3uBean currentM3uBean) {
        if (currentM3uBean == null){
            return 0;
        }
        for (int i = 0; i < prePlayList.size(); i++) {
            M3uBean preChannel = prePlayList.get(i);
            if (currentM3uBean.getId() == preChannel.getId()) {
                return i;
            }
        }
        return 0;
    }

    public boolean hasNext() {
        ExoPlayer player = iptvExoPlayer.player;
        if (player == null) return false;
        Timeline timeline = player.getCurrentTimeline();
        int nextIndex;
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int currentIndex = player.getCurrentMediaItemIndex();
            int repeatMode = player.getRepeatMode();
            // repeat-one counts as no repeat when looking up the next item
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            // With three items and the player on index 2, repeat off gives -1, so the result is
            // false. Repeat all (mode 2) wraps to 0, so the result is true. Repeat one gives
            // false, like repeat off.
            nextIndex = timeline.getNextWindowIndex(currentIndex, repeatMode, player.getShuffleModeEnabled());
        }
        return nextIndex != -1;
    }

    public void previousIptv() {
        ExoPlayer player = iptvExoPlayer.player;
        if (player != null) {
            player.seekToPrevious();
            iptvExoPlayer.player.prepare();
            MediaItem mediaItem = iptvExoPlayer.player.getCurrentMediaItem();
            PlayIptvViewModel viewModel = iptvExoPlayer.stateViewModel;
            if (viewModel != null) {
                viewModel.currentPlayMedia((M3uBean) iptvExoPlayer.mediaBeanMap.get(mediaItem));
            }
        }
    }

    /**
     * Only negative positions are rejected here; an index past the queue end is passed on to the
     * player. Playback is paused before the seek and resumed afterwards, and the 0L offset starts
     * the item from its beginning.
     */
    public void play(int position) {
        if (position < 0){
            LogUtil.logError("play: 播放位置错误：" + position);
            return;
        }
        ExoPlayer player = iptvExoPlayer.player;
        if (player == null) return;
        player.setPlayWhenReady(false);
        iptvExoPlayer.player.seekTo(position, 0L);
        iptvExoPlayer.player.setPlayWhenReady(true);
    }

    public ExoPlayer getIptvExoPlayer() {
        return iptvExoPlayer.player;
    }

    public void currentPlayMedia(M3uBean m3uBean) {
        this.mCurrentM3uBean = m3uBean;
        this.mSavedIptvHistory = false;
        currentPlayItem.setValue(m3uBean);
    }

    public void currentPlayState(int playbackState) {
        playerState.setValue(playbackState);
    }

    /**
     * Skipped entirely in ninja mode. The flag is set before the task is queued, so repeated calls
     * for one channel queue a single save. The bean is held in a local, so a later channel change
     * does not alter the queued save. The timestamp is taken when the background task runs.
     */
    public void saveIptvHistory() {
        if (AppGlobals.ninjaMode) {
            return;
        }
        if (!mSavedIptvHistory) {
            M3uBean currentM3uBean = mCurrentM3uBean;
            if (currentM3uBean != null) {
                mSavedIptvHistory = true;
                ExecutorConfig.getExecutor(-4).execute(() -> {
                    long currentTimeMillis = System.currentTimeMillis();
                    HistoryMapper.saveIptvHistory(currentM3uBean, currentTimeMillis);
                });
            }
        }
    }

    /**
     * The holder observes the owner's lifecycle from ON_CREATE until ON_DESTROY. Start and resume
     * reattach this view model after onPause or onStop detached it.
     */
    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        super.onAny(owner, event);
        if (event == Lifecycle.Event.ON_CREATE) {
            owner.getLifecycle().addObserver(iptvExoPlayer);
        } else if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
            if (iptvExoPlayer != null) {
                iptvExoPlayer.stateViewModel = this;
                iptvExoPlayer.mediaViewModel = this;
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(iptvExoPlayer);
        }
    }

    @Override
    public void onPause() {
        // Up to SDK 23 the references are cleared on pause, above it on stop. onAny sets them
        // again on start and resume, so the player reaches this view model once more.
        if (Build.VERSION.SDK_INT <= 23) {
            if (iptvExoPlayer != null) {
                iptvExoPlayer.stateViewModel = null;
                iptvExoPlayer.mediaViewModel = null;
            }
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Counterpart to onPause for SDK levels above 23.
        if (Build.VERSION.SDK_INT > 23) {
            if (iptvExoPlayer != null) {
                iptvExoPlayer.stateViewModel = null;
                iptvExoPlayer.mediaViewModel = null;
            }
        }
        super.onStop();
    }
}
