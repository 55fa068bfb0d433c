/*
 * Shows a corner ad made of an AdPoster at a bottom corner and an inflated tips row holding a
 * countdown and tip text. Both sit on the left when the CORNER config's banner position is 4, and
 * on the right otherwise. show hides the view, sets the tag and tip text, and starts the image
 * load. Only after the image arrives is the view made visible and, if attached, the countdown
 * started. The countdown reposts countdownTask on MainHandler every second and calls the
 * OnTimeoutListener at zero. reset cancels it and clears the poster.
 */
package com.ralsadex.ff.component.nonlinear.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.ff.component.bannerad.util.BannerAdTextHelper;
import com.ralsadex.ff.component.bannerad.data.config.PasterConfig;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.bannerad.widget.AdPoster;
import com.ralsadex.ff.component.overseabannerad.R;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.LayoutDirector;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabase.base.util.MainHandler;
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher;
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData;

public class PasterView extends FrameLayout {
    private final String logTag = "PasterView";

    private int textColor;
    private AdPoster poster;
    private TextView tipView;
    private TextView timerView;
    /**
     * Used whenever the config gives no positive display time.
     */
    private final int defaultDurationMs = 15000;
    private int remainingMs = defaultDurationMs;
    private final int cornerRadius;
    private PasterView.OnTimeoutListener stateObserver;
    /**
     * Each tick subtracts 1000 before drawing, reposts only while time remains, and fires
     * onTimeout once on reaching exactly 0. Example: starting at 3000 shows 3 s, then 2 s, 1 s and
     * 0 s after three ticks, and the third tick calls onTimeout. Start values are whole seconds,
     * so 0 is always reached exactly.
     */
    private Runnable countdownTask = new Runnable() {
        public void run() {
            PasterView.this.remainingMs = PasterView.this.remainingMs - 1000;
            if (PasterView.this.remainingMs >= 0) {
                PasterView.this.timerView.setText(PasterView.this.formatTime(PasterView.this.remainingMs));
                if (PasterView.this.remainingMs > 0) {
                    MainHandler.opt().postDelayed(PasterView.this.countdownTask, 1000);
                } else if (PasterView.this.stateObserver != null) {
                    PasterView.this.stateObserver.onTimeout();
                }

            }
        }
    };

    public PasterView(Context context, PasterConfig pasterConfig) {
        super(context);
        // A positive configured corner wins. Otherwise the radius falls back to the
        // oversea_ad_value_14 dimension. It is fixed for the view's lifetime.
        this.cornerRadius = pasterConfig.getCorner() > 0 ? pasterConfig.getCorner()
                : GlobalContext.getAppContext().getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_14);
        this.setupViews(pasterConfig);
    }

    //显示弹窗
    public void show(String img, String logContent, String content, Drawable icon) {
        // INVISIBLE keeps the layout space but shows nothing until the poster image has loaded.
        this.setVisibility(INVISIBLE);
        this.poster.setLogoContent(logContent);
        this.poster.loadPoster(img, this.cornerRadius, new OnImageLoadListener() {
            @Override
            public void onImageLoadFail(String failReason) {
                Logger.d(PasterView.this.logTag, "onImageLoadFail failReason="+failReason);
            }

            @Override
            public void onImageLoadSuccess() {
                Logger.d(PasterView.this.logTag, "onImageLoadSuccess");
                PasterView.this.setVisibility(VISIBLE);
                // The view still becomes visible, but a view that was detached before the image
                // arrived gets no countdown and so never times out.
                if (PasterView.this.isAttachedToWindow()) {
                    PasterView.this.startTimer();
                } else {
                    Logger.i(PasterView.this.logTag, "although pic success, but canceled");
                }
            }
        });
        // The tip text is set right away, without waiting for the image.
        this.tipView.setText(BannerAdTextHelper.tipSpan.build(content, icon, GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_32), GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_32)));
    }

    public void reset() {
        // Cancelling first ensures no tick runs or fires onTimeout after the poster is cleared.
        this.cancelTimer();
        this.poster.clearPoster();
    }

    private void cancelTimer() {
        MainHandler.opt().removeCallbacks(this.countdownTask);
    }

    private void startTimer() {
        int presentSec = AdConfigFetcher.get().getConfigSync(AdType.CORNER).getBannerPresentSec();
        // Example: a presentSec of 5 gives 5000 ms. Zero or a negative value gives 15000.
        this.remainingMs = presentSec > 0 ? presentSec * 1000 : this.defaultDurationMs;
        Logger.d(this.logTag, "startTimer :" + this.remainingMs);
        this.timerView.setText(this.formatTime(this.remainingMs));
        // Pending ticks are removed before posting, so a second start does not leave two tasks
        // ticking and counting down at double speed.
        this.cancelTimer();
        MainHandler.opt().postDelayed(this.countdownTask, 1000);
    }

    private CharSequence formatTime(int ms) {
        // Integer division drops partial seconds, so 12000 gives "12 s". The spans cover every
        // character except the final "s", which in "12 s" means "12 " is colored. A textColor of 0
        // means the color has not been loaded yet, so it is read once on first use.
        SpannableStringBuilder sb = new SpannableStringBuilder(ms / 1000 + " s");
        if (this.textColor == 0) {
            this.textColor = GlobalContext.getAppContext().getResources().getColor(R.color.oversea_ad_lite_blue);
        }

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.textColor);
        TypefaceSpan typefaceSpan = new TypefaceSpan("PingFangSC-Medium");
        sb.setSpan(colorSpan, 0, sb.length() - 1, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(typefaceSpan, 0, sb.length() - 1, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private void setupViews(PasterConfig pasterConfig) {
        this.poster = new AdPoster(this.getContext());
        // The poster's size comes straight from the config's width and height.
        LayoutParams posterParams = new LayoutParams(pasterConfig.getWidth(), pasterConfig.getHeight());
        ConfigData data = AdConfigFetcher.get().getConfigSync(AdType.CORNER);
        // Position 4 places the poster bottom-left. Any other value, or missing config data,
        // places it bottom-right.
        if (data != null && data.getBannerPosition() == 4) {
            posterParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        } else {
            posterParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }
        this.addView(this.poster, posterParams);
        // The layout is inflated with no parent, so tipsParams at addView decide its size and
        // gravity.
        LinearLayout tipsLayout = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.oversea_ad_paster_tips, null);
        if (LayoutDirector.isRtl()) {
            tipsLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        LayoutParams tipsParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_48));
        if (data != null && data.getBannerPosition() == 4) {
            tipsParams.gravity = Gravity.LEFT;
        } else {
            tipsParams.gravity = Gravity.RIGHT;
        }
        this.addView(tipsLayout, tipsParams);
        // These lookups search this view's children, so they must come after the tips layout is
        // added.
        this.timerView = (TextView) this.findViewById(R.id.ui_timer);
        this.tipView = (TextView) this.findViewById(R.id.ui_tip);
        this.tipView.setHorizontalFadingEdgeEnabled(true);
        // Ellipsis is turned off and a horizontal fading edge is enabled, so overflowing tip text
        // is not cut with an ellipsis.
        this.tipView.setEllipsize(null);
        this.timerView.setTextAlignment(5);
        Typeface typeface = Typeface.create("Roboto-Regular", Typeface.NORMAL);
        this.timerView.setTypeface(typeface);
        this.tipView.setTypeface(typeface);
    }

    /**
     * Only one observer is kept, and each call replaces the previous one. Passing null stops the
     * timeout callback, since the tick checks for null.
     */
    public void setStateObserver(PasterView.OnTimeoutListener stateObserver) {
        this.stateObserver = stateObserver;
    }

    public interface OnTimeoutListener {
        void onTimeout();
    }
}
