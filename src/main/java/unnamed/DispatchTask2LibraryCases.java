// Library-internal cases split off from DispatchTask2 (copies of Play services' task countdown and ExoPlayer's
// analytics release, DRM session release, time-bar scrubbing, message delivery, spherical-view surface release
// and noisy-audio receiver); the app builds against the real library, so this copy stays out.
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

public final class DispatchTask2LibraryCases implements Runnable {
    /**
     * Chooses the branch in run, and so the type that target is cast to. It never changes after
     * construction.
     */
    public final int id;
    public final Object target;

    /**
     * target comes first here, unlike the field order. The id must match target's real type, or
     * the cast in run throws ClassCastException.
     */
    public DispatchTask2LibraryCases(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (id) {
            case 0: {
                // Each run counts down one pending part under task.lock, so concurrent runs see
                // each other's decrements. Example: starting at 2, the first run leaves 1 and does
                // nothing more, and the second reaches 0 and calls complete.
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
            case 2: {
                // The event time is read when this task runs, not when it was queued. 1028 is the
                // event code, and CollectorEvent(10) is sent with it.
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
                    // released is set only after the listener call and the removal. If either
                    // throws, the session stays unreleased and a later run goes through them
                    // again.
                    session.owner.activeSessions.remove(session);
                    session.released = true;
                }
                return;
            }
            case 5:
                ((DefaultTimeBar) target).stopScrubbing(false);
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
            case 26: {
                SurfaceState state = (SurfaceState) target;
                Surface surface = state.surface;
                // Every player's video output is cleared before the surface is released. The
                // texture is released before the surface, and both fields are nulled even when
                // they were already null.
                if (surface != null) {
                    // Players are cleared only when a surface exists. With a null surface, the
                    // texture is still released and both fields are still nulled.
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
            case 4:
                ((PendingResult) target).setResult(null);
                return;
            case 23: {
                // The counters are read when this task runs, not when it was queued. If an
                // activity resumes in between, resumedCount is no longer 0 and neither event is
                // sent.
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
                    // This task only sets firstResume and pendingPause. It never clears either of
                    // them.
                    tracker.pendingPause = true;
                }
                return;
            }
            // Any id outside 0–28 treats the target as a TaskRunner.
            default:
                ((TaskRunner) target).start();
                return;
        }
    }
}
