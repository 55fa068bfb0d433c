/*
 * Controls a paster ad shown over a video container. The constructor checks that a video state
 * provider and a material fetcher are given and that the container is one of three supported
 * layout types. generateAnchors turns a list of gaps into cumulative anchor positions up to a
 * duration. The detect task runs either on a lazily created handler thread or on the main handler:
 * scheduleDetect picks the handler and cancelPendingDetect removes the task from it. cancel stops
 * pending detection, returns any held-back gray anchor to the list, and detaches the paster view
 * if it is shown.
 */
package com.ralsadex.ff.component.nonlinear;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.ff.component.nonlinear.player.IPlayerLifecycle;
import com.ralsadex.ff.component.nonlinear.player.VideoStateProvider;
import com.ralsadex.ff.component.overseabase.base.util.HandlerThreadImp;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabase.base.util.MainHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdPosterView;
import unnamed.AdWebView;
import unnamed.PasterBannerView;
import unnamed.PasterLifecycleListener;
import unnamed.TaskRunnable2;

/**
 * Controller for screen paster
 */
public class PasterController {
    /** paster container */
    public final ViewGroup container;
    /** paster view */
    public PasterBannerView pasterView;
    /** used to get video play state */
    public final VideoStateProvider videoStateProvider;
    /** controls the loading ad materials */
    public final PasterMaterialFetcher materialFetcher;
    /** anchor points for showing the paster */
    public ArrayList anchors;
    /** anchor held back, put back into {@link #anchors} by {@link #reactivateGrayAnchor()} */
    public long grayAnchor = NONE;
    /** detection thread */
    public HandlerThreadImp detectThread;
    /** paster detect task */
    public final TaskRunnable2 detectTask = new TaskRunnable2(this, 27);
    /** observer of the player lifecycle */
    public final PasterLifecycleListener playerLifecycle = new PasterLifecycleListener(this);

    /**
     * Monitor that reactivateGrayAnchor holds while it reads grayAnchor and appends to anchors.
     */
    public final Object lock = new Object();

    /**
     * Marks grayAnchor as unset; reactivateGrayAnchor ignores any value not above zero, so 0
     * counts as unset too.
     */
    private static final long NONE = -1;

    public final String tag;

    {
        // Appending Object.toString() adds the class name and hash code, so log lines from two
        // controllers can be told apart.
        tag = "PasterController" + "-" + toString();
    }

    /**
     * Throws IllegalArgumentException on bad arguments, checking provider and fetcher before the
     * container, so a call with everything null reports the provider first.
     */
    public PasterController(ViewGroup container,
            VideoStateProvider videoStateProvider,
            PasterMaterialFetcher materialFetcher) {
        if (videoStateProvider == null || materialFetcher == null) {
            throw new IllegalArgumentException(
                    videoStateProvider == null ? "videoStateProvider must not null"
                            : "materialFetcher must not null");
        }
        // A null container, or one such as a LinearLayout that is none of FrameLayout,
        // RelativeLayout or ConstraintLayout, is rejected.
        if (container == null || !(container instanceof FrameLayout)
                && !(container instanceof RelativeLayout)
                && !(container instanceof ConstraintLayout)) {
            throw new IllegalArgumentException(
                    container == null ? "container must not null"
                            : "container type can't support:" + container);
        }
        this.container = container;
        this.videoStateProvider = videoStateProvider;
        this.materialFetcher = materialFetcher;
    }

    /** init an anchor list for paster showing */
    public static ArrayList generateAnchors(PasterController pasterController, List list,
            long duration) {
        // Returns null, not an empty list, for a missing or empty gap list, so callers must check
        // for null.
        if (list == null || list.isEmpty()) {
            return null;
        }

        ArrayList anchors = new ArrayList();
        long point = 0;
        int gap;
        // once the last gap is reached it keeps being reused until the duration is covered
        for (int i = 0; point < duration && i < list.size(); i = i + 1 >= list.size() ? list.size() - 1 : i + 1) {
            // Elements must be Integer objects. For gaps [10, 20] and duration 50 the points are
            // 10, then 30, then 30+20=50, when the loop stops; the last anchor can equal or pass
            // the duration, and a duration of 0 or less gives an empty list.
            gap = ((Integer) list.get(i)).intValue();
            point += gap;
            anchors.add(Long.valueOf(point));
        }

        Iterator iterator = anchors.iterator();
        while (iterator.hasNext()) {
            long anchor = ((Long) iterator.next()).longValue();
            // pasterController is used only for its tag here, but it must be non-null once the
            // list has anchors.
            Logger.i(pasterController.tag, "generateAnchors:" + anchor);
        }
        return anchors;
    }

    /**
     * Tears down the shown ad first and then detaches the paster view; the pasterView field keeps
     * its reference afterwards.
     */
    public final void removePasterView() {
        if (container != null) {
            PasterBannerView pasterView = this.pasterView;
            if (pasterView != null) {
                // Removing the countdown from the main handler stops it from firing against a view
                // that is being detached.
                MainHandler.opt().removeCallbacks(pasterView.countdownRunnable);
                // clear the shown content before detaching it
                if (pasterView.isJsBannerAd) {
                    ((AdWebView) pasterView.adView).destroyWebView();
                } else {
                    ((AdPosterView) pasterView.adView).imageView.setImageDrawable(null);
                }
                // The ad view is taken out of the banner view before the banner view itself is
                // removed from the container.
                pasterView.removeView(pasterView.adView);
            }
            container.removeView(this.pasterView);
        }
    }

    /**
     * Exposes the listener, built with this controller, for the player to report start, pause and
     * stop.
     */
    public IPlayerLifecycle getPlayerLifecycle() {
        return playerLifecycle;
    }

    /** cancel scheduled detection */
    public final void cancelPendingDetect() {
        // Once detectThread exists, scheduleDetect posts there, so the task is removed from that
        // thread; otherwise it is removed from the main handler.
        if (this.detectThread != null) {
            this.detectThread.removeCallbacks(this.detectTask);
        } else {
            MainHandler.opt().removeCallbacks(this.detectTask);
        }
    }

    /** put {@link #grayAnchor} back into the anchors, if it is set */
    public final void reactivateGrayAnchor() {
        synchronized (this.lock) {
            // The gray anchor is appended at the end of the list, not at its sorted place, and is
            // reset to NONE so a second call adds nothing.
            if (this.grayAnchor > 0 && this.anchors != null) {
                Logger.i(this.tag, "reactiveGrayAnchor");
                this.anchors.add(Long.valueOf(this.grayAnchor));
                this.grayAnchor = NONE;
            }
        }
    }

    /**
     * cancel paster when needed
     * @return whether it has been canceled or not
     */
    public boolean cancel() {
        // All three steps run even when nothing is shown. It returns true only when the container
        // has a parent and the paster view is one of the container's children.
        Logger.i(this.tag, "cancel if need");

        // cancel schedule
        cancelPendingDetect();

        // activate gray anchor
        reactivateGrayAnchor();

        // check if it need really process
        if (container != null && pasterView != null
                && container.getParent() != null && container.indexOfChild(pasterView) >= 0) {
            Logger.i(this.tag, "real cancel");
            // paster view is attached, remove it
            removePasterView();
            return true;
        }
        return false;
    }

    /**
     * Any pending detect is cancelled first, so repeated calls leave one pending run from this
     * method. The thread is created once, when the provider allows threading, and reused after
     * that; otherwise the task goes to the main handler with the same delay.
     */
    public static void scheduleDetect(PasterController pasterController, int delay) {
        synchronized (pasterController) {
            pasterController.cancelPendingDetect();
            if (pasterController.videoStateProvider.canRunningInThread()
                    && pasterController.detectThread == null) {
                pasterController.detectThread = new HandlerThreadImp("Paster-detector");
            }
            if (pasterController.detectThread != null) {
                pasterController.detectThread.post(pasterController.detectTask, delay);
            } else {
                MainHandler.opt().postDelayed(pasterController.detectTask, delay);
            }
        }
    }
}
