/*
 * Dispatches on an integer action to one of several main-thread jobs run against a target object:
 * stepping a virtual cursor, showing the soft keyboard, starting a border animation, advancing two
 * kinds of image carousel, trimming a report database and ticking a banner countdown. The cursor
 * and carousel cases repost this same instance, so one object drives a repeating loop until that
 * case's own stop condition is met. The countdown case reposts the banner's countdownRunnable
 * instead. All working state lives in the target's fields, which each case reads and writes; the
 * runnable itself holds only action and target, both fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener;
import com.ralsadex.ff.component.carousel.listener.CarouselAdListener;
import com.ralsadex.ff.component.nonlinear.PasterController;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabase.base.util.MainHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of the app's jobs chosen by action on target. The target's runtime type must match
 * what that action casts to, or the cast throws ClassCastException. The library-internal actions
 * are split off into SwitchRunnableLibraryCases; any other value does nothing.
 */
public final class SwitchRunnable implements Runnable
{
	public final int action;
	public final Object target;

@Override
public final void run() {
    switch(action) {
        // One cursor frame: it updates speed from elapsed time and direction, moves and clamps the
        // position, drags, edge-scrolls and reposts itself. Once direction and speed are both zero
        // it stops looping and schedules the auto-hide.
        case 6: VirtualCursorLayout cursorLayout = (VirtualCursorLayout)this.target;
                Runnable autoHideCursor = cursorLayout.hideCursorRunnable;

                // The pending hide is cancelled first so a moving cursor stays visible; it is
                // posted again only in the idle branch below.
                cursorLayout.removeCallbacks(autoHideCursor);

                long now = System.currentTimeMillis();
                long delta = now - cursorLayout.lastUpdateTime;
                cursorLayout.lastUpdateTime = now;

                // Elapsed milliseconds scaled by 0.05 give the speed step for this frame, so a 16
                // ms frame adds 0.8 per unit of direction.
                float f = delta * 0.05f;
                PointF pointF = cursorLayout.cursorSpeed;
                float v = pointF.x;
                Point point = cursorLayout.cursorDirection;
                // The direction component, passed through clamp with bound 1, is multiplied by the
                // step and added to the current speed, and the sum is passed through clamp with
                // maxSpeed. For example, speed 2.0 and direction 1 over a 16 ms frame give 2.8
                // before that limit.
                float vx = VirtualCursorLayout.clamp(cursorLayout, VirtualCursorLayout.clamp(cursorLayout, (float)point.x, 1.0f) * f + v, cursorLayout.maxSpeed);
                float vy = VirtualCursorLayout.clamp(cursorLayout, VirtualCursorLayout.clamp(cursorLayout, (float)point.y, 1.0f) * f + pointF.y, cursorLayout.maxSpeed);
                pointF.set(vx, vy);
                // A speed below 0.1 in magnitude becomes exactly zero, so the idle test below can
                // match.
                if (Math.abs(pointF.x) < 0.1f) {
                    pointF.x = 0.0f;
                }
                if (Math.abs(pointF.y) < 0.1f) {
                    pointF.y = 0.0f;
                }

                // Idle means no direction and zero speed. The loop ends here without a repost, and
                // the cursor hides after 5000 ms unless a later frame cancels it.
                if (point.x == 0 && point.y == 0 && pointF.x == 0.0f && pointF.y == 0.0f) {
                    cursorLayout.postDelayed(autoHideCursor, 5000L);
                } else {
                    // The previous position is saved in the temp point so that real movement after
                    // clamping can be detected.
                    cursorLayout.getTmpPointF$webview_release().set(cursorLayout.getCursorPosition());
                    cursorLayout.getCursorPosition().offset(pointF.x, pointF.y);

                    // The position is kept within 0..width-1 and 0..height-1; with width 1920, an
                    // x of 1925 becomes 1919.
                    if (cursorLayout.getCursorPosition().x < 0.0f) {
                        cursorLayout.getCursorPosition().x = 0.0f;
                    } else if (cursorLayout.getCursorPosition().x > cursorLayout.getWidth() - 1) {
                        cursorLayout.getCursorPosition().x = cursorLayout.getWidth() - 1;
                    }
                    if (cursorLayout.getCursorPosition().y < 0.0f) {
                        cursorLayout.getCursorPosition().y = 0.0f;
                    } else if (cursorLayout.getCursorPosition().y > cursorLayout.getHeight() - 1) {
                        cursorLayout.getCursorPosition().y = cursorLayout.getHeight() - 1;
                    }

                    // A move is dispatched (last argument 2) only when the position really changed
                    // and the centre key is held. A cursor pinned against an edge therefore sends
                    // nothing.
                    if (!Intrinsics.areEqual(cursorLayout.getTmpPointF$webview_release(), cursorLayout.getCursorPosition()) && cursorLayout.dpadCenterPressed) {
                        cursorLayout.dispatchMotionEvent(cursorLayout.getCursorPosition().x, cursorLayout.getCursorPosition().y, 2);
                    }

                    int scrollX = 0;
                    float f1;
                    int scrollY;
                    float cursorX  = cursorLayout.getCursorPosition().x  ;
                    float cursorY  = cursorLayout.getCursorPosition().y  ;
                    // The right and bottom scroll bands start scrollPadding pixels inside the far
                    // edges.
                    float cursorXr = cursorLayout.getWidth()  - cursorLayout.scrollPadding;
                    float cursorYr = cursorLayout.getHeight() - cursorLayout.scrollPadding;

                    // scroll the page only when the cursor keeps moving into an edge
                    if(cursorY > cursorYr) {
                        // The scroll amount is the speed truncated to int, and only toward the
                        // edge. In the bottom band, speed 3.7 scrolls 3, while speed -2 scrolls 0.
                        scrollY = (int)pointF.y;
                        if(!(pointF.y > 0.0f)) {
                            scrollY = 0;
                        }
                    } else if(cursorY < (float)cursorLayout.scrollPadding) {
                        f1 = pointF.y;
                        scrollY = (int)f1;
                        if(!(f1 < 0.0f)) {
                            scrollY = 0;
                        }
                    } else {
                        scrollY = 0;
                    }

                    // The same rule applies horizontally; in the middle band scrollX keeps the 0
                    // it was initialised with.
                    if(cursorX > cursorXr) {
                        f1 = pointF.x;
                        scrollX = (int)f1;
                        if(!(f1 > 0.0f)) {
                            scrollX = 0;
                        }
                    } else if(cursorX < (float)cursorLayout.scrollPadding) {
                        f1 = pointF.x;
                        scrollX = (int)f1;
                        if(!(f1 < 0.0f)) {
                            scrollX = 0;
                        }
                    }

                    if(scrollX != 0 || scrollY != 0) {
                        View childAt = cursorLayout.getChildAt(0);
                        // Scrolling is applied only when the first child is a WebView.
                        if(childAt != null && (childAt instanceof WebView)) {
                            cursorLayout.scrollWebView(scrollX, scrollY);
                        }
                    }

                    // After redrawing, the frame reposts itself with no delay, so the frame rate
                    // follows the main looper.
                    cursorLayout.invalidate();
                    cursorLayout.post(this);
                }
                return;

        // The target must be a View. The string is the input method service name, and flags 0
        // request a plain show.
        case 7: View view = (View)this.target;
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;

        // Starts the border animation only if the view has created an animator.
        case 9: ValueAnimator valueAnimator = ((BorderView)this.target).animator;
                if(valueAnimator != null) {
                    valueAnimator.start();
                }
                return;

        case 10: {
                CarouselAdView carouselView = (CarouselAdView)this.target;
                // A detached view or an empty adapter ends the auto-scroll loop without
                // rescheduling.
                if(carouselView.isAttachedToWindow()) {
                    RecyclerView.Adapter recyclerAdapter = carouselView.viewPager.getAdapter();
                    if(recyclerAdapter != null && recyclerAdapter.getItemCount() >= 1) {
                        int itemCount = recyclerAdapter.getItemCount();
                        int scrollPosition = carouselView.viewPager.getCurrentItem();
                        Logger.d("CarouselAdView", "mAutoScrollRunnable, current is " + scrollPosition);

                        // On the last page there is no wrap: the loop stops, and the finish
                        // callback fires only when the view is not paused.
                        if(scrollPosition == itemCount - 1) {
                            if(!carouselView.isPaused) {
                                AdListener adListener = carouselView.adListener;
                                if(adListener != null) {
                                    Logger.d("CarouselAd", "onAllImageCarouselFinish");
                                    CarouselAdListener carouselAdListener = adListener.carouselAd.getAdListener();
                                    if(carouselAdListener != null) {
                                        carouselAdListener.onAdFinished();
                                    }
                                }
                            }
                        } else {
                            // Here scrollPosition is below itemCount-1, so the modulo just adds
                            // one; with 5 items, page 2 moves to 3.
                            int next = (scrollPosition + 1) % itemCount;
                            carouselView.viewPager.setCurrentItem(next, true);
                            carouselView.handler.postDelayed(this, carouselView.bannerScrollInterval);
                        }
                    }
                }
                return;
        }

        case 11: AbstractBiReporter reporter = (AbstractBiReporter)this.target;
                ConfigurableHelper configurableHelper = reporter.dbHelper;
                // Pending posts are deleted and then recounted to refresh storedCount. Any
                // exception is logged and leaves storedCount unchanged.
                try {
                    Objects.requireNonNull(configurableHelper);
                    ConfigurableHelper.deletePendingPosts();
                    Objects.requireNonNull(configurableHelper);
                    reporter.storedCount = ConfigurableHelper.countPendingPosts();
                    Logger2.log("db count after clear half: " + reporter.storedCount);
                } catch (Exception e) {
                    Logger2.logError("clear error: " + e.getMessage());
                }
                // The warning flag is reset even when clearing failed, so a later overflow can
                // warn again.
                reporter.overflowWarned = false;
                return;

        case 12: PasterBannerView bannerView = (PasterBannerView)this.target;
                // Each tick subtracts one second. With 3000 left, 2000 is shown and the next tick
                // is posted; 1000 becomes 0, whose text is shown and onDisplayEnd is called. A
                // value under 1000 drops below zero, so nothing is shown and the countdown stops
                // silently.
                int remainingMillis = bannerView.countdownMillis - 1000;
                bannerView.countdownMillis = remainingMillis;

                if(remainingMillis >= 0) {
                    bannerView.timerView.setText(bannerView.formatCountdown(remainingMillis));
                    if(bannerView.countdownMillis > 0) {
                        MainHandler.opt().postDelayed(bannerView.countdownRunnable, 1000);
                    } else {
                        DisplayEndListener displayListener = bannerView.displayListener;
                        if(displayListener != null) {
                            displayListener.onDisplayEnd();
                        }
                    }
                }
                return;

        case 13: {
                CarouselView carouselView;
                ((CarouselView)this.target).currentPosition = ((CarouselView)this.target).currentPosition + 1;
                carouselView = (CarouselView)this.target;
                ArrayList imageList = carouselView.imageList;
                Logger.d("CarouselView", "adImageCarouselRunnable isRunning adImagePosition=" + carouselView.currentPosition + " isUpdateDataEmpty=" + carouselView.isPaused + " mImageUrlList?.size=" + (imageList != null ? Integer.valueOf(imageList.size()) : null));

                carouselView = (CarouselView)this.target;
                // While the new position is inside the list, the pager animates to it and the loop
                // is rescheduled on the view's handler.
                if(carouselView.currentPosition < carouselView.imageList.size()) {
                    ViewPager2 viewPager2 = carouselView.viewPager;
                    if(viewPager2 != null) {
                        viewPager2.setCurrentItem(carouselView.currentPosition, true);
                    }
                    carouselView = (CarouselView)this.target;
                    carouselView.handler.postDelayed(this, carouselView.carouselDelayTime);
                } else {
                    // Past the end the position resets to 0. With 3 images, positions 1 and 2 are
                    // shown and then 3 lands here.
                    carouselView.currentPosition = 0;
                    carouselView = (CarouselView)this.target;
                    // When the flag is set (logged as isUpdateDataEmpty), the pager jumps to the
                    // first image without animation, the loop restarts and the flag clears.
                    // Otherwise the loop stops and exposure completion is reported.
                    if(carouselView.isPaused) {
                        ViewPager2 viewPager2 = carouselView.viewPager;
                            if(viewPager2 != null) {
                                viewPager2.setCurrentItem(carouselView.currentPosition, false);
                        }
                        carouselView = (CarouselView)this.target;
                        carouselView.handler.postDelayed(this, carouselView.carouselDelayTime);
                        ((CarouselView)this.target).isPaused = false;
                    } else {
                            OnImageExposureListener onImageExposureListener = carouselView.getOnImageExposureListener();
                            if(onImageExposureListener != null) {
                                onImageExposureListener.onImageExposureComplete();
                            }
                    }
                }
                return;
        }

    }
}

	/**
	 * Stores action and target for run; target's type must suit the chosen action.
	 */
	public SwitchRunnable(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	/**
	 * The middle argument is accepted but not stored.
	 */
	public SwitchRunnable(int action, Object ignored, Object target) {
		this.action = action;
		this.target = target;
	}

}
