/*
 * Bottom-docked control bar for a video playing in a WebView. Button clicks become JSON commands
 * and direct video calls run in the page, and the page reports playback events back through the
 * JavaScript-facing methods. Those reports update isPlaying, the duration and the speed index.
 * Because those methods run off the main thread, any UI work they trigger is posted to views or
 * the handler. The bar is shown only once timeUpdate has set a duration. The webView field must be
 * assigned from outside before any command can reach the page.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.uicompat.TCLTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Serves as its own click, focus and key listener, so each handler branches on the view id.
 */
public final class WebPlayerControlsDialog extends Dialog implements DialogInterface.OnKeyListener, PlayerControlsBridge, View.OnClickListener, View.OnFocusChangeListener {
    public static final int DEFAULT_FLAGS;
    public WebView webView;
    public boolean isPlaying;
    /**
     * -1 means no duration has been reported yet. Until timeUpdate sets one, show skips displaying
     * the bar and loadedData returns early.
     */
    public float durationSeconds = -1f;
    /**
     * Time of the last accepted timeUpdate, used to drop calls that arrive less than 500 ms apart.
     */
    public long lastUpdateTime;
    /**
     * Speeds cycled by the speed button. playbackRateChanged matches rates from the page against
     * them exactly.
     */
    public final float[] PLAYBACK_SPEEDS = {0.5f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};
    /**
     * Index into PLAYBACK_SPEEDS. It starts at 1, the 1.0x entry.
     */
    public int speedIndex = 1;
    /**
     * Main-looper handler, on which the hide timer and loadedData's follow-up run.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DialogActionRunnable hideRunnable = new DialogActionRunnable(this, 3);
    public final long hideDelayMs = 5000;
    public DefaultTimeBar progressBar;
    public TCLTextView durationView;
    public TCLTextView positionView;
    public ImageView playPauseView;
    public ImageView rewindView;
    public ImageView forwardView;
    public Button speedButton;
    public Button exitFullscreenButton;

    /**
     * Listens to scrubbing on the progress bar and is attached in onCreate.
     */
    public final ProgressScrubListener progressListener = new ProgressScrubListener(this);

    /**
     * Scope with its own Job, so every coroutine that timeUpdate launches shares one parent.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job((Job) null).plus(Defaults.DEFAULT_VALUE));

    static {
        DEFAULT_FLAGS = 0;
    }

    public WebPlayerControlsDialog(BrowsePageActivity browsePageActivity) {
        super(browsePageActivity);
    }

    public final void resetHideTimer() {
        // Removing first keeps only one hide pending, so it fires 5000 ms after the latest
        // interaction.
        this.handler.removeCallbacks(this.hideRunnable);
        this.handler.postDelayed(this.hideRunnable, this.hideDelayMs);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
            window.requestFeature(1);
        }
        setContentView(R.layout.web_controller_bar);
        Window window2 = getWindow();
        if (window2 != null) {
            WindowManager.LayoutParams attributes = window2.getAttributes();
            // -1 is MATCH_PARENT and 80 is Gravity.BOTTOM, so the bar spans the full width at the
            // bottom. dimAmount 0 leaves the video behind it undimmed.
            attributes.width = -1;
            attributes.height = DimenResolver.pixelSize(R.dimen.dimen_210);
            attributes.gravity = 80;
            attributes.dimAmount = 0.0f;
            window2.setAttributes(attributes);
            window2.setBackgroundDrawableResource(R.drawable.bg_mask_player_recommend_item);
        }
        setOnKeyListener(this);
        // Each view is kept and wired only if the layout contains it, which is why every later use
        // checks for null.
        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) findViewById(R.id.exo_progress);
        this.progressBar = defaultTimeBar;
        if (defaultTimeBar != null) {
            defaultTimeBar.addListener(this.progressListener);
        }
        this.durationView = (TCLTextView) findViewById(R.id.exo_duration);
        this.positionView = (TCLTextView) findViewById(R.id.exo_position);
        ImageView imageView = (ImageView) findViewById(R.id.exo_play_pause);
        this.playPauseView = imageView;
        if (imageView != null) {
            imageView.setOnClickListener(this);
            imageView.setOnFocusChangeListener(this);
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.exo_rew);
        this.rewindView = imageView2;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
            imageView2.setOnFocusChangeListener(this);
        }
        ImageView imageView3 = (ImageView) findViewById(R.id.exo_ffwd);
        this.forwardView = imageView3;
        if (imageView3 != null) {
            imageView3.setOnClickListener(this);
            imageView3.setOnFocusChangeListener(this);
        }
        Button button = (Button) findViewById(R.id.tv_playback_speed);
        this.speedButton = button;
        if (button != null) {
            button.setOnClickListener(this);
            button.setOnFocusChangeListener(this);
        }
        Button button2 = (Button) findViewById(R.id.btn_exit_fullscreen);
        this.exitFullscreenButton = button2;
        if (button2 != null) {
            button2.setOnClickListener(this);
            button2.setOnFocusChangeListener(this);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        resetHideTimer();
        // A null view gives a null id, which matches no branch.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.exo_play_pause) {
            // Pause and play are each sent two ways: as a JSON command for the page script, and as
            // a direct call on the first video with a src. The ?. turns the direct call into a
            // no-op when no such video exists.
            if (this.isPlaying) {
                Map<String, Object> pauseCommand = new LinkedHashMap<>();
                pauseCommand.put("action", "pause");
                WebView webView = this.webView;
                if (webView != null) {
                    String json = GsonHolder.gsonSerializeNulls.toJson(pauseCommand);
                    webView.evaluateJavascript(JsScripts.toCommandScript(json), null);
                }
                WebView webView2 = this.webView;
                if (webView2 != null) {
                    webView2.evaluateJavascript("document.querySelector('video[src]')?.pause();", null);
                }
                ImageView imageView = this.playPauseView;
                if (imageView != null) {
                    // The icon flips at once, but isPlaying changes only when the page reports
                    // pause or playing.
                    imageView.setImageResource(R.drawable.download_stream_operate_play_selector);
                    return;
                }
                return;
            }
            Map<String, Object> playCommand = new LinkedHashMap<>();
            playCommand.put("action", "play");
            WebView webView3 = this.webView;
            if (webView3 != null) {
                String json2 = GsonHolder.gsonSerializeNulls.toJson(playCommand);
                webView3.evaluateJavascript(JsScripts.toCommandScript(json2), null);
            }
            WebView webView4 = this.webView;
            if (webView4 != null) {
                webView4.evaluateJavascript("document.querySelector('video[src]')?.play();", null);
            }
            ImageView imageView2 = this.playPauseView;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.download_stream_operate_pause_selector);
                return;
            }
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.exo_rew) {
            Map<String, Object> rewindCommand = new LinkedHashMap<>();
            rewindCommand.put("action", "rewind");
            // Each jump is a fixed 10 seconds.
            rewindCommand.put("seconds", 10);
            WebView webView5 = this.webView;
            if (webView5 == null) {
                return;
            }
            webView5.evaluateJavascript(JsScripts.toCommandScript(GsonHolder.gsonSerializeNulls.toJson(rewindCommand)), null);
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.exo_ffwd) {
            Map<String, Object> forwardCommand = new LinkedHashMap<>();
            forwardCommand.put("action", "forward");
            forwardCommand.put("seconds", 10);
            WebView webView6 = this.webView;
            if (webView6 == null) {
                return;
            }
            webView6.evaluateJavascript(JsScripts.toCommandScript(GsonHolder.gsonSerializeNulls.toJson(forwardCommand)), null);
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.tv_playback_speed) {
            // Cycles through the speeds and wraps around. From index 5 (2.0x), the next index is 6
            // % 6 = 0, which is 0.5x.
            int i = this.speedIndex + 1;
            float[] speeds = this.PLAYBACK_SPEEDS;
            float f = speeds[this.speedIndex = i % speeds.length];
            TextView textView = this.speedButton;
            if (textView != null) {
                // Float concatenation produces labels such as 1.25x or 1.0x.
                textView.setText(f + "x");
            }
            Map<String, Object> rateCommand = new LinkedHashMap<>();
            rateCommand.put("action", "setPlaybackRate");
            rateCommand.put("rate", f);
            WebView webView7 = this.webView;
            if (webView7 == null) {
                return;
            }
            webView7.evaluateJavascript(JsScripts.toCommandScript(GsonHolder.gsonSerializeNulls.toJson(rateCommand)), null);
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.btn_exit_fullscreen) {
            WebView webView8 = this.webView;
            if (webView8 != null) {
                webView8.evaluateJavascript("document.exitFullscreen();", null);
            }
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        resetHideTimer();
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // The play/pause icon follows isPlaying whether focus was gained or lost.
        if (viewId != null && viewId.intValue() == R.id.exo_play_pause) {
            if (this.isPlaying) {
                ImageView imageView = this.playPauseView;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.download_stream_operate_pause_selector);
                    return;
                }
                return;
            }
            ImageView imageView2 = this.playPauseView;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.download_stream_operate_play_selector);
                return;
            }
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.exo_rew) {
            if (z) {
                ImageView imageView3 = this.rewindView;
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.ic_play_backward_focus);
                    return;
                }
                return;
            }
            ImageView imageView4 = this.rewindView;
            if (imageView4 != null) {
                imageView4.setImageResource(R.drawable.ic_play_backward_normal);
                return;
            }
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.exo_ffwd) {
            if (z) {
                ImageView imageView5 = this.forwardView;
                if (imageView5 != null) {
                    imageView5.setImageResource(R.drawable.ic_play_forward_focus);
                    return;
                }
                return;
            }
            ImageView imageView6 = this.forwardView;
            if (imageView6 != null) {
                imageView6.setImageResource(R.drawable.ic_play_forward_normal);
                return;
            }
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.tv_playback_speed) {
            TextView textView = this.speedButton;
            if (z) {
                if (textView != null) {
                    // A focused button gets dark text, and an unfocused one gets light text.
                    textView.setTextColor(getContext().getResources().getColor(R.color.element_primary_black_90));
                    return;
                }
                return;
            } else {
                if (textView != null) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.element_primary_white_70));
                    return;
                }
                return;
            }
        }
        if (viewId != null && viewId.intValue() == R.id.btn_exit_fullscreen) {
            TextView textView2 = this.exitFullscreenButton;
            if (z) {
                if (textView2 != null) {
                    textView2.setTextColor(getContext().getResources().getColor(R.color.element_primary_black_90));
                }
            } else if (textView2 != null) {
                textView2.setTextColor(getContext().getResources().getColor(R.color.element_primary_white_70));
            }
        }
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Any key press restarts the hide timer and reopens the bar if it is hidden.
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            resetHideTimer();
            // Needs an attached WebView, and show still requires a reported duration before it
            // displays anything.
            if (!isShowing() && this.webView != null) {
                show();
            }
        }
        // Returning false leaves the key to normal dialog handling, so focus moves and clicks
        // still take place.
        return false;
    }

    @Override // android.app.Dialog
    public final void show() {
        // Displaying the bar and starting the hide timer need a duration from timeUpdate. The icon
        // below is refreshed either way.
        if (this.durationSeconds != -1.0f) {
            super.show();
            LogUtil.logDebug("full screen loadedData\uff1a super.show() " + this.durationSeconds + " " + this.progressBar);
            FirebaseAnalyticsHelper.getInstance().logEvent("WebVideo_Controller_show");
            resetHideTimer();
        }
        if (this.isPlaying) {
            ImageView imageView = this.playPauseView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.download_stream_operate_pause_selector);
                return;
            }
            return;
        }
        ImageView imageView2 = this.playPauseView;
        if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.download_stream_operate_play_selector);
        }
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void fullscreenClick(String currentFullscreenState) {
        // Records an analytics event and a debug line for a full-screen click in the page.
        FirebaseAnalyticsHelper.getInstance().logEvent("FULLSCREEN_CLICK");
        LogUtil.logDebug("fullscreenClick");
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public String webFullScreenTxt() {
        // Gives the page the localised full-screen label.
        return getContext().getString(R.string.portal_browse_full_screen);
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void loadedData() {
        // Ignored until timeUpdate has reported a duration.
        if (this.durationSeconds == -1.0f) {
            return;
        }
        LogUtil.logDebug("playerControlsInterface loadedData\uff1athis video duration " + this.durationSeconds);
        DialogActionRunnable dialogActionRunnable = new DialogActionRunnable(this, 2);
        // Posted to the main-looper handler because this method runs on the WebView's JavaScript
        // thread.
        this.handler.post(dialogActionRunnable);
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void playing() {
        this.isPlaying = true;
        // The icon update is posted to the view so it runs on the UI thread. With no view, only
        // the flag changes.
        View view = this.playPauseView;
        if (view != null) {
            view.post(new DialogActionRunnable(this, 1));
        }
        LogUtil.logDebug("playerControlsInterface playing");
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void pause() {
        this.isPlaying = false;
        View view = this.playPauseView;
        if (view != null) {
            view.post(new DialogActionRunnable(this, 0));
        }
        LogUtil.logDebug("playerControlsInterface pause");
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void waiting() {
        // Buffering counts as not playing, which stops timeUpdate from launching progress work.
        // The icon is left unchanged.
        this.isPlaying = false;
        LogUtil.logDebug("playerControlsInterface waiting");
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void seeking() {
        // Seek events are only logged, and the position reaches the bar through later timeUpdate
        // calls.
        LogUtil.logDebug("playerControlsInterface seeking");
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void seeked() {
        LogUtil.logDebug("playerControlsInterface seeked");
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void playbackRateChanged(float rate) {
        float[] speeds = this.PLAYBACK_SPEEDS;
        int i = -1;
        // Matches by exact float only. A rate not in the list, such as 0.75, keeps the old index
        // but still updates the label.
        for (int index = 0; index < speeds.length; index++) {
            if (speeds[index] == rate) {
                i = index;
                break;
            }
        }
        if (i >= 0) {
            this.speedIndex = i;
        }
        View view = this.speedButton;
        if (view != null) {
            // Label work is posted to the button so it runs on the UI thread.
            view.post(new ZoomLabelUpdater(this, rate));
        }
        LogUtil.logDebug("playerControlsInterface playbackRateChanged: " + rate);
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void timeUpdate(float current, float duration) {
        long now = System.currentTimeMillis();
        // Accepts at most one update per 500 ms. Skipped calls do not update the duration either.
        if (now - this.lastUpdateTime < 500L) {
            return;
        }
        this.lastUpdateTime = now;
        this.durationSeconds = duration;
        // The step is duration / 50, truncated. A 300-second duration gives 6, while anything
        // under 50 gives 0, which launches nothing.
        long span = (long) (duration / 50.0f);
        if (!this.isPlaying || span <= 0L) {
            return;
        }
        // Position and duration are truncated to longs before the coroutine receives them, along
        // with the step.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeRangeFormatCoroutine(this, (long) current, (long) duration, span));
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void log(String msg) {
        // Messages from the page go to the error logger under a fixed prefix.
        ErrorLogger4.logValue("playerControlsInterface *** ", msg);
    }

    @Override // unnamed.PlayerControlsBridge
    @JavascriptInterface
    public void webFullScreenLog(String message) {
        ErrorLogger4.logValue("webFullScreenLog *** ", message);
    }
}
