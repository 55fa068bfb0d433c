/*
 * Runs one of several small jobs, chosen by an integer task id, against a target object that is
 * cast to the type that id expects. The jobs are: loading ad configuration from a cached file and
 * then from the network, notifying a config observer, starting border and shimmer animations,
 * moving focus, accepting HTTP connections in a loop, and matching video progress against anchor
 * points to show a paster ad. The constructor only stores the target and the id, and run()
 * switches on the id. Case 2 hands off to case 3 by posting a new instance on the main handler,
 * while cases 22, 23 and 27 schedule themselves again. Any throwable from a case leaves run()
 * unchecked through rethrow.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.picker.DatePicker;
import androidx.leanback.widget.picker.PickerColumn;
import androidx.room.InvalidationTracker;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralsadex.ff.component.animer.shimmer.FocusShimmerLayer;
import com.ralsadex.ff.component.nonlinear.PasterController;
import com.ralsadex.ff.component.nonlinear.player.VideoProgress;
import com.ralsadex.ff.component.nonlinear.player.VideoStateProvider;
import com.ralsadex.ff.component.oversea.view.widget.border.FocusContainer;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.FileUtils;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabase.base.util.MainHandler;
import com.ralsadex.ff.component.overseabase.debugutils.AdOverseasDebugUtils;
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher;
import com.ralsadex.ff.component.overseabasebusiness.ConfigInitObserver;
import com.ralsadex.ff.component.overseabasebusiness.bean.AdSystemConfig;
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData;
import com.ralsadex.ff.component.overseabasebusiness.bi.BiReportUtil;
import com.ralsadex.ff.component.overseabasebusiness.constant.ServerApi;
import com.ralsadex.ff.component.overseahttp.http.HttpRequester;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

public final class TaskRunnable2 implements Runnable {
  /**
   * Casts the throwable to an inferred unchecked type so that a checked exception can escape
   * run(), which declares none. The RuntimeException return type lets callers write "throw
   * rethrow(x)", so the compiler treats that branch as ending there.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T {
    throw (T) x;
  }

  /**
   * Selects the switch case in run(). The target must be of the type that case casts to, or a
   * ClassCastException is thrown and passed on through rethrow.
   */
  public final int taskId;

  public final Object target;

  /**
   * Ids without a case of their own do nothing; the library-internal cases are in
   * TaskRunnable2LibraryCases.
   */
  public TaskRunnable2(final Object target, final int taskId) {
    this.taskId = taskId;
    this.target = target;
  }

  @Override public final void run() {
    try {
      // Every case returns once its work is done or scheduled.
      switch (taskId) {
        case 2: {
          final String _configPath = ((AdConfigFetcher)target).configFilePath;
          // The cached file is read only while no fallback config is held. A valid file lets the
          // waiting observer be served from disk before the network answer arrives.
          if (((AdConfigFetcher)target).fallbackConfig == null) {
            try {
              final File _file_1 = new File(_configPath);
              if (_file_1.exists()) {
                Logger.i("AdConfigFetcher", "read buf");
                final String _json = FileUtils.readLocalFile(_file_1);
                final AdSystemConfig _res = new Gson().fromJson(_json, AdSystemConfig.class);
                // A file that parses to null or fails check() is ignored, and the observer is then
                // left waiting for the network step below.
                if (_res != null && _res.check()) {
                  Logger.i("AdConfigFetcher", "done buf");
                  ((AdConfigFetcher)target).fallbackConfig = _res;
                  // The observer is read and cleared before posting, so the check after the
                  // network request finds null and does not notify a second time.
                  final ConfigInitObserver _pendingObserver = ((AdConfigFetcher)target).observer;
                  ((AdConfigFetcher)target).observer = null;
                  if (_pendingObserver != null) {
                    MainHandler.opt().post(new TaskRunnable2(_pendingObserver, 3));
                  }
                }
              }
            }
            catch (final Exception e) {
              e.printStackTrace();
            }
          }
          // Failures of the request report are swallowed so that they cannot stop the fetch.
          try {
            BiReportUtil.reportAdConfigRequest();
          }
          catch (final Exception ignored) {
          }
          try {
            Logger.d("AdConfigFetcher", ("-> getSdkAdConfig AdOverseasDebugUtils.isDebug() == "+AdOverseasDebugUtils.isDebug()));
            // The query always carries adProjectId and adds clientType only when configUrl is
            // non-empty. For example, project 7 with configUrl "tv" gives the config URL plus
            // "?adProjectId=7&clientType=tv".
            final Uri.Builder _builder = Uri.parse(ServerApi.getRealConfigUrl()).buildUpon().appendQueryParameter("adProjectId", String.valueOf(BasicParameters.get().getProjectId()));
            if (((AdConfigFetcher)target).configUrl != null && !((AdConfigFetcher)target).configUrl.isEmpty()) {
              _builder.appendQueryParameter("clientType", ((AdConfigFetcher)target).configUrl);
            }
            final String _url = _builder.build().toString();
            final String _response_1 = HttpRequester.get().getJsonSync(_url);
            Logger.d("AdConfigFetcher", ("-> getSdkAdConfig response == "+_response_1));
            if (!TextUtils.isEmpty(_response_1)) {
              try {
                final AdSystemConfig _res_1 = new Gson().fromJson(_response_1, AdSystemConfig.class);
                // Only a response whose data list is non-empty becomes primaryConfig, drops the
                // fallback and overwrites the cache file. An empty or unparsable response leaves
                // the previous configs and the file as they were.
                if (_res_1 != null && _res_1.data != null && !_res_1.data.isEmpty()) {
                  ((AdConfigFetcher)target).primaryConfig = _res_1;
                  ((AdConfigFetcher)target).fallbackConfig = null;
                  if (!TextUtils.isEmpty(_response_1)) {
                    FileUtils.saveString2File(_configPath, _response_1);
                  }
                  BiReportUtil.reportAdConfigResult();
                }
                // Any extra log metric in the response is logged whether or not the data was
                // accepted.
                if (_res_1 != null && _res_1.extra != null && !_res_1.extra.getLogMetric().isEmpty()) {
                  Logger.i("AdConfigFetcher", ("-> getSdkAdConfig extra == "+_res_1.extra.getLogMetric()));
                }
              }
              catch (final Exception e_1) {
                Logger.d("AdConfigFetcher", ("-> getSdkAdConfig exception = "+e_1));
                e_1.printStackTrace();
              }
            }
            ((AdConfigFetcher)target).loading = false;
          }
          catch (final Exception e_2) {
            e_2.printStackTrace();
            ((AdConfigFetcher)target).loading = false;
          }
          // When the cached file already notified the observer, this finds null. Otherwise the
          // observer is notified here after the network step, whether that step succeeded or not.
          final ConfigInitObserver _observer = ((AdConfigFetcher)target).observer;
          ((AdConfigFetcher)target).observer = null;
          if (_observer != null) {
            MainHandler.opt().post(new TaskRunnable2(_observer, 3));
          }
          return;
        }
        // Runs on the thread behind MainHandler, where case 2 posts it; clear() follows
        // onLoaded().
        case 3: {
          ((ConfigInitObserver)target).onLoaded();
          ((ConfigInitObserver)target).clear();
          return;
        }
        case 5: {
          // The fade-out animator exists only once case 22 has created it, so before that this
          // case does nothing.
          if (((BorderAnimationView)target).fadeOutAnimator != null) {
            ((BorderAnimationView)target).fadeOutAnimator.start();
          }
          return;
        }
        // Ends the container's transition on the view first, and only then reports completion to
        // the callback.
        case 8: {
          ((PostAnimationEndListener)target).container.endViewTransition(((PostAnimationEndListener)target).view);
          ((PostAnimationEndListener)target).callback.onComplete();
          return;
        }
        // Gives focus to the positive button of the tip view.
        case 12: {
          ((PresenterHolder)target).tipView.positiveButton.requestFocus();
          return;
        }
        case 13: {
          ((LottieDialogView)target).positiveButton.requestFocus();
          return;
        }
        case 17: {
          // The focus frame's animation is BorderView's own (FocusContainer's hide-border runnable
          // starts it the same way); it runs only with animation enabled.
          final BorderView _border = ((FocusContainer)target).borderView;
          if (!_border.animationEnabled) {
            return;
          }
          _border.startAnimation();
          return;
        }
        // Plays the shimmer and border effect for the controller, and while shimmerEnabled holds
        // it posts itself again every 6000 ms.
        case 22: {
          final AllCellsGlowController _controller = ((AllCellsGlowController)target);
          if (!_controller.glowEnabled) {
            return;
          }
          // The shimmer view is created on first use. If it is still null afterwards, the shimmer
          // is skipped but the border step still runs.
          if (_controller.shimmerView == null) {
            _controller.createShimmerView();
          }
          final FocusShimmerLayer _shimmerOverlay_1 = _controller.shimmerView;
          if (_shimmerOverlay_1 != null) {
            // With playOnce set, a second run returns here, which also skips the border step and
            // the repost, so the loop stops.
            if (_controller.playOnce && _controller.shimmerPlayed) {
              return;
            }
            _controller.shimmerPlayed = true;
            _shimmerOverlay_1.startShimmerAnimIgnoreLayoutChanges();
          }
          final BorderAnimationView _animationLayer_1 = _controller.borderView;
          if (_animationLayer_1 != null) {
            // The fade-in border plays only in a looping setup: shimmerEnabled and not playOnce.
            final boolean _playBorder_1 = _controller.shimmerEnabled && !_controller.playOnce;
            final TaskRunnable2 _nextStep_1 = _animationLayer_1.redrawTask;
            if (_animationLayer_1.needBorderAnimation) {
              _animationLayer_1.rotationAngle = 0;
              if (_animationLayer_1.rotateAnimator == null) {
                // The rotation animator is created once and reused. It sweeps 0 to 360 over 2000
                // ms at a linear rate, repeating without end (repeat count -1) and restarting at 0
                // each time (mode 1).
                _animationLayer_1.rotateAnimator = ValueAnimator.ofInt(0, 360);
                _animationLayer_1.rotateAnimator.setDuration(2000L);
                _animationLayer_1.rotateAnimator.setRepeatCount(-1);
                _animationLayer_1.rotateAnimator.setRepeatMode(1);
                _animationLayer_1.rotateAnimator.setInterpolator(new LinearInterpolator());
                _animationLayer_1.rotateAnimator.addUpdateListener(new AnimatorUpdateHandler(_animationLayer_1, 2));
              }
              // Cancelling first lets start() begin again from 0, and state and progress are reset
              // to match.
              _animationLayer_1.rotateAnimator.cancel();
              _animationLayer_1.animationState = 0;
              _animationLayer_1.animationProgress = -1F;
              _animationLayer_1.rotateAnimator.start();
              if (_animationLayer_1.fadeInAnimator == null) {
                // Fade-in runs 0 to 100 over 250 ms and fade-out runs 100 to 0 over 500 ms. The
                // tags 0, 1 and 2 on AnimatorUpdateHandler tell the three animators apart.
                _animationLayer_1.fadeInAnimator = ValueAnimator.ofInt(0, 100);
                _animationLayer_1.fadeInAnimator.setDuration(250L);
                _animationLayer_1.fadeInAnimator.setInterpolator(new LinearInterpolator());
                _animationLayer_1.fadeInAnimator.addUpdateListener(new AnimatorUpdateHandler(_animationLayer_1, 0));
              }
              if (_animationLayer_1.fadeOutAnimator == null) {
                _animationLayer_1.fadeOutAnimator = ValueAnimator.ofInt(100, 0);
                _animationLayer_1.fadeOutAnimator.setDuration(500L);
                _animationLayer_1.fadeOutAnimator.setInterpolator(new LinearInterpolator());
                _animationLayer_1.fadeOutAnimator.addUpdateListener(new AnimatorUpdateHandler(_animationLayer_1, 1));
              }
              // The step moves 1 to 2 and 2 to 3, and any other value is left as it is. For
              // example, step 1 becomes 2: the gradient is drawn without the border and redrawTask
              // runs after 750 ms. The next run turns 2 into 3, and from then on each run fades
              // the border in, provided _playBorder_1 is true. Steps 0 or 3 at entry draw nothing
              // new at step 0.
              if (_animationLayer_1.animationStep == 1) {
                _animationLayer_1.animationStep = 2;
              }
              else if (_animationLayer_1.animationStep == 2) {
                _animationLayer_1.animationStep = 3;
              }
              if (_animationLayer_1.animationStep == 2) {
                _animationLayer_1.updateGradient(0F, false);
                _animationLayer_1.postDelayed(_nextStep_1, 750L);
              }
              else if (_animationLayer_1.animationStep == 3 && _playBorder_1) {
                _animationLayer_1.updateGradient(0F, true);
                _animationLayer_1.fadeInAnimator.start();
                _animationLayer_1.postDelayed(_nextStep_1, 750L);
              }
            }
          }
          // The repost goes through the controller's layout view with this same instance, so the
          // fields above carry over between runs.
          if (_controller.shimmerEnabled) {
            _controller.layout.postDelayed(this, 6000L);
          }
          return;
        }
        // The shimmer-only counterpart of case 22, driven by a ShimmerHolder and reposted on its
        // target view.
        case 23: {
          final ShimmerHolder _shimmerHolder = ((ShimmerHolder)target);
          final View _targetView_1 = _shimmerHolder.targetView;
          if (!_shimmerHolder.enabled) {
            return;
          }
          if (_shimmerHolder.shimmerOverlay == null) {
            if (_shimmerHolder.shimmerOverlay != null) {
              _shimmerHolder.shimmerOverlay = null;
            }
            // The overlay is created only when looping. It is added with 0 by 0 layout params, and
            // only if the target is a ViewGroup. Otherwise it exists but is never attached.
            if (_shimmerHolder.looping) {
              _shimmerHolder.shimmerOverlay = new FocusShimmerLayer(_targetView_1.getContext());
              _shimmerHolder.shimmerOverlay.setBorderRadius(_shimmerHolder.borderRadius);
              _shimmerHolder.shimmerOverlay.setShimmerShape(_shimmerHolder.shimmerShape);
              if (_targetView_1 instanceof ViewGroup) {
                ((ViewGroup) _targetView_1).addView(_shimmerHolder.shimmerOverlay, new ViewGroup.LayoutParams(0, 0));
              }
            }
          }
          final FocusShimmerLayer _shimmerOverlay_2 = _shimmerHolder.shimmerOverlay;
          if (_shimmerOverlay_2 != null) {
            // A play-once holder returns here on its second run, before the repost, which ends the
            // loop.
            if (_shimmerHolder.playOnce && _shimmerHolder.shimmerPlayed) {
              return;
            }
            _shimmerHolder.shimmerPlayed = true;
            _shimmerOverlay_2.startShimmerAnimIgnoreLayoutChanges();
          }
          // Every 6000 ms while looping; the same instance is reposted.
          if (_shimmerHolder.looping) {
            _targetView_1.postDelayed(this, 6000L);
          }
          return;
        }
        // Accepts connections until the server socket closes and hands each one to the async
        // runner.
        case 26: {
          do {
            try {
              final Socket _accept = ((HttpServer)target).serverSocket.accept();
              // Sockets are added to openConnections while holding the server's monitor, so other
              // code touching that set must synchronize on the same object.
              synchronized((HttpServer)target) {
                ((HttpServer)target).openConnections.add(_accept);
              }
              // Reads on the accepted socket time out after 5000 ms.
              _accept.setSoTimeout(5000);
              LogUtil.logDebug(("myServerSocket***** "+((HttpServer)target).serverSocket.getLocalPort()));
              // Each connection's handler runs on asyncRunner, so accept() is called again at
              // once.
              final SocketHandler _h = new SocketHandler((HttpServer)target, _accept, _accept.getInputStream());
              ((HttpServer)target).asyncRunner.execute(_h);
            }
            catch (final IOException _e) {
              Log.i("NanoHTTPD", ("SimpleWebServer IOException="+_e));
              // Other I/O errors keep the loop going. The loop stops once the socket is closed or
              // the error is a SocketException whose message is "Socket closed". Because continue
              // in a do-while re-tests the condition, a closed socket also ends the loop.
              if (!(((HttpServer)target).serverSocket.isClosed() || _e instanceof SocketException && "Socket closed".equals(_e.getMessage()))) {
                continue;
              }
              return;
            }
          } while (!((HttpServer)target).serverSocket.isClosed());
          return;
        }
        case 27: {
          final VideoStateProvider _stateProvider = ((PasterController)target).videoStateProvider;
          // Polling continues only while a state provider exists. With a null provider nothing is
          // rescheduled and the checks stop.
          if (_stateProvider != null) {
            final VideoProgress _progress = _stateProvider.getVideoProgress();
            // Anchors are matched only while content is actually playing and a progress value is
            // available.
            if (_progress != null && ((PasterController)target).videoStateProvider.isPlayingContent()) {
              long _anchor = -1;
              // The anchor list is built once, under the controller's lock, from the corner ad
              // config's anchors and the video duration, and it is changed under the same lock.
              synchronized(((PasterController)target).lock) {
                if (((PasterController)target).anchors == null) {
                  final ConfigData _cornerAdConfig = AdConfigFetcher.get().getConfigSync(AdType.CORNER);
                  ((PasterController)target).anchors = PasterController.generateAnchors(((PasterController)target), _cornerAdConfig.getAnchors(), _progress.getDuration());
                }
                if (((PasterController)target).anchors != null && !((PasterController)target).anchors.isEmpty()) {
                  Logger.i(((PasterController)target).tag, ("anchorPoint videoProgress:"+_progress.getCurPosition()));
                  for (final Object _item_3 : ((PasterController)target).anchors) {
                    final Long _i_3 = (Long) _item_3;
                    // An anchor fires when playback is within 5000 ms of it on either side. For
                    // example, anchor 60000 and position 57000 give a difference of 3000, which
                    // matches. The anchor is removed so it fires only once. The loop breaks right
                    // after the removal, so the for-each does not go on over the changed list.
                    if (Math.abs(_progress.getCurPosition() - _i_3.longValue()) <= 5_000) {
                      _anchor = _i_3.longValue();
                      ((PasterController)target).anchors.remove(_i_3);
                      break;
                    }
                  }
                }
              }
              // -1 means no anchor matched in this pass.
              if (_anchor >= 0) {
                ((PasterController)target).grayAnchor = _anchor;
                Logger.i(((PasterController)target).tag, "showPaster");
                // The paster is shown only if a material loader is present; the listener gets the
                // controller so it can act on the chosen ad.
                final BannerAdPresenter _presenter = ((PasterController)target).materialFetcher.materialLoader;
                if (_presenter != null) {
                  _presenter.pickBannerAd(new PasterBannerAdListener(((PasterController)target)));
                }
              }
            }
            else {
              // Logs why this pass was skipped: no progress, or content not playing.
              Logger.i(((PasterController)target).tag, ("progress:"+_progress+",isPlayingContent: "+((PasterController)target).videoStateProvider.isPlayingContent()));
            }
            // check again in five seconds
            PasterController.scheduleDetect(((PasterController)target), 5_000);
          }
          return;
        }
      }
    } catch (final Throwable thrown) {throw rethrow(thrown);}
  }
}
