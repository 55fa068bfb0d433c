package unnamed;

import com.ralsadex.common.databinding.DialogPinModelBinding;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.view.Surface;
import android.widget.ScrollView;

import com.pelrevio.ad.event.Events;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.BookMarkActivity;
import com.ralsadex.browser.iptv.activity.IptvCommunityReportActivity;
import com.ralsadex.browser.iptv.activity.IptvCommunityShareActivity;
import com.ralsadex.browser.iptv.fragment.FavoriteIptvFragment;
import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.portal.browse.activity.PlayCapyVideoActivity;
import com.ralsadex.browser.portal.browse.player.EpisodeSelectionViewTv;
import com.ralsadex.browser.portal.browse.player.SelectionPanelViewTv;
import com.ralsadex.browser.portal.home.activity.LanguageSettingsActivity;
import com.ralsadex.browser.portal.home.activity.StartActivity;
import com.ralsadex.browser.portal.home.fragment.LegalInfoFragment;
import com.ralsadex.ff.component.imagecore.cache.ImageAdProduceManager;
import com.ralsadex.ff.component.oversea.view.widget.purpose.ExplainView;
import com.ralsadex.ff.component.overseabase.base.util.HandlerThreadImp;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.uicompat.TCLTextView;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/* Runs one of several small tasks on its target, chosen by id. */
public final class DispatchTask2 implements Runnable {
    /**
     * The id picks the case in run, and the target is cast to that case's type. A mismatched pair
     * fails with ClassCastException.
     */
    public final int id;
    public final Object target;

    /* Only the last argument is kept as the target. */
    public DispatchTask2(int id, Object ignored, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (id) {
            case 0: {
                CountdownTask task = (CountdownTask) target;
                synchronized (task.lock) {
                    if (!task.finished) {
                        // The count is decremented only while the task is not finished. Reaching
                        // exactly zero completes the task. Going below zero records an
                        // IllegalStateException as the failure instead. The inner lock is the same
                        // monitor and is simply re-entered.
                        long remaining = task.pendingCount -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException error = new IllegalStateException();
                                synchronized (task.lock) {
                                    task.failure = error;
                                }
                            } else {
                                task.complete();
                            }
                        }
                    }
                }
                return;
            }
            case 1:
                BookMarkActivity.onCreateAction((BookMarkActivity) target);
                return;
            case 2: {
                PlayerEventCollector collector = (PlayerEventCollector) target;
                // The event is sent before the listeners are released, so the listeners still
                // receive it.
                collector.sendEvent(collector.currentEventTime(), 1028, new CollectorEvent(10));
                collector.listeners.release();
                return;
            }
            case 3: {
                PendingSession session = (PendingSession) target;
                // The released flag makes a repeat run a no-op. The listener is told before the
                // session leaves its owner's active set.
                if (!session.released) {
                    SessionListener listener = session.listener;
                    if (listener != null) {
                        listener.onSessionReleased(session.key);
                    }
                    session.owner.activeSessions.remove(session);
                    session.released = true;
                }
                return;
            }
            case 4:
                ((PendingResult) target).setResult(null);
                return;
            case 5:
                ((DefaultTimeBar) target).stopScrubbing(false);
                return;
            case 6: {
                EpisodeSelectionViewTv selectionView = ((EpisodePanelWindow) target).selectionView;
                // Posted to the list's own queue rather than run in place.
                selectionView.episodeList.post(new EpisodeSelectionRunnable(selectionView, 0));
                return;
            }
            case 7:
                Events.initAction((Events) target);
                return;
            case 8: {
                MessageDelivery delivery = (MessageDelivery) target;
                try {
                    // acquire the message's monitor before delivering it
                    synchronized (delivery) {
                    }
                    // Marked processed in finally, so the message counts as handled even when the
                    // handler throws. Playback errors are logged and then rethrown.
                    try {
                        delivery.target.handleMessage(delivery.type, delivery.payload);
                    } finally {
                        delivery.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ErrorUtil.rethrow(e);
                }
                return;
            }
            case 9: {
                ExplainView view = (ExplainView) target;
                ScrollView scrollView = view.introduceScrollView;
                if (scrollView == null) {
                    // A null view always ends in an exception. The throw null also guarantees the
                    // case cannot fall through.
                    Intrinsics.throwUninitializedPropertyAccessException("introduceScrollView");
                    throw null;
                }
                scrollView.requestLayout();
                return;
            }
            case 10:
                FavoriteIptvFragment.showIptvSelectDialogAction((FavoriteIptvFragment) target);
                return;
            case 11: {
                HandlerThreadImp threadImp = (HandlerThreadImp) target;
                // Any failure, including on an already cleared field, is only printed. The field
                // is nulled either way.
                try {
                    threadImp.thread.quitSafely();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                threadImp.thread = null;
                return;
            }
            case 12:
                ((CallbackDispatcher) target).dispatch();
                return;
            case 13: {
                ImageAdProduceManager.MaterialProducer producer = (ImageAdProduceManager.MaterialProducer) target;
                boolean shouldProduce = producer.shouldProduce();
                Logger.d("BannerAdCacheManager", "startCacheProducer, shouldProduce = " + shouldProduce);
                if (shouldProduce) {
                    Logger.d("BannerAdCacheManager", "startCacheProducer, producer is running");
                    producer.produceMaterial();
                }
                return;
            }
            case 14:
                IptvCommunityReportActivity.reportAction((IptvCommunityReportActivity) target);
                return;
            case 15:
                IptvCommunityShareActivity.shareAction((IptvCommunityShareActivity) target);
                return;
            case 16:
                LanguageSettingsActivity.pushToHomeAction((LanguageSettingsActivity) target);
                return;
            case 17:
                LegalInfoFragment.onKeyDownAction((LegalInfoFragment) target);
                return;
            case 18: {
                DeleteAllCancelListener listener = (DeleteAllCancelListener) target;
                // Order is Xtream data, then playlists, then M3u entries. The listener receives
                // only the M3u delete count.
                IptvXtreamApi.getInstance(GlobalContext.getAppContext()).clearAllData();
                LitePal.deleteAll(IptvPlayList.class);
                listener.accept(LitePal.deleteAll(M3uBean.class));
                return;
            }
            case 19: {
                PlayListCallback callback = (PlayListCallback) target;
                List<IptvPlayList> playLists = LitePal.findAll(IptvPlayList.class);
                List<LoginInfo> loginInfoList = IptvXtreamApi.getInstance(GlobalContext.getAppContext()).getLoginInfoList();
                List<IptvPlayList> xtreamPlayLists = null;
                // Each Xtream login becomes a playlist. A null entry stays in the list as a null
                // element.
                if (loginInfoList != null && loginInfoList.size() > 0) {
                    ArrayList<IptvPlayList> converted = new ArrayList<>();
                    for (LoginInfo info : loginInfoList) {
                        IptvPlayList playList;
                        if (info != null) {
                            playList = new IptvPlayList();
                            playList.setId(info.getId());
                            playList.setIptvUrl(info.getServerAddress());
                            playList.setPlayListName(info.getTitle());
                            playList.setLoginInfo(info);
                            playList.setSize(info.getLiveStreamSize());
                        } else {
                            playList = null;
                        }
                        converted.add(playList);
                    }
                    xtreamPlayLists = converted;
                }
                // Xtream lists are appended to the stored ones, or used alone when findAll gives
                // null. The callback gets null only when both are missing.
                if (xtreamPlayLists != null) {
                    if (playLists != null) {
                        playLists.addAll(xtreamPlayLists);
                    } else {
                        playLists = xtreamPlayLists;
                    }
                }
                callback.accept(playLists);
                return;
            }
            case 20: {
                PinDialog dialog = (PinDialog) target;
                DialogPinModelBinding binding = dialog.binding;
                // The binding is re-read before each digit. A null binding skips the background
                // reset, but resetPinDigits still runs.
                if (binding != null) {
                    ((TCLTextView) binding.pinPassword1).setBackgroundResource(R.drawable.bg_pin_model_password);
                }
                binding = dialog.binding;
                if (binding != null) {
                    ((TCLTextView) binding.pinPassword2).setBackgroundResource(R.drawable.bg_pin_model_password);
                }
                binding = dialog.binding;
                if (binding != null) {
                    ((TCLTextView) binding.pinPassword3).setBackgroundResource(R.drawable.bg_pin_model_password);
                }
                binding = dialog.binding;
                if (binding != null) {
                    ((TCLTextView) binding.pinPassword4).setBackgroundResource(R.drawable.bg_pin_model_password);
                }
                dialog.resetPinDigits();
                return;
            }
            case 21:
                PlayCapyVideoActivity.onCreateAction((PlayCapyVideoActivity) target);
                return;
            case 22:
                ((HostFragment) target).registerReceiversAction();
                return;
            case 23: {
                ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) target;
                LifecycleRegistry registry = tracker.lifecycleRegistry;
                // Pause is sent only with no resumed activities. Stop is sent only with none
                // started and after pause has been sent, so stop is never sent without pause.
                if (tracker.resumedCount == 0) {
                    tracker.firstResume = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (tracker.startCount == 0 && tracker.firstResume) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    tracker.pendingPause = true;
                }
                return;
            }
            case 24:
                ((HandlerThread) target).quit();
                return;
            case 25: {
                SelectionPanelViewTv selectionPanelViewTv = ((SelectionPanelWindow) target).mSelectionPanelView;
                selectionPanelViewTv.speedList.post(new FocusOptionsRunnable(selectionPanelViewTv));
                return;
            }
            case 26: {
                SurfaceState state = (SurfaceState) target;
                Surface surface = state.surface;
                // Every player's video output is cleared before the surface is released. The
                // texture is released before the surface, and both fields are nulled even when
                // they were already null.
                if (surface != null) {
                    for (VideoSurfaceCallback callback : state.listeners) {
                        callback.player.setVideoOutput(null);
                    }
                }
                SurfaceTexture surfaceTexture = state.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                state.surfaceTexture = null;
                state.surface = null;
                return;
            }
            case 27:
                ((VideoSession) target).closePlayerIfNoUser();
                return;
            case 28:
                StartActivity.startAction((StartActivity) target);
                return;
            // Any id outside 0–28 treats the target as a TaskRunner.
            default:
                ((TaskRunner) target).start();
                return;
        }
    }

    /**
     * Same as the three-argument form, but with target first.
     */
    public DispatchTask2(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}
