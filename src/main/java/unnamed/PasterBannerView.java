/*
 * Holds the corner ad's views and drives its display timer. show sets countdownMillis from the
 * corner ad config and posts the first tick one second later. formatCountdown renders the
 * remaining time for timerView. The countdown state sits in public fields shared with the
 * SwitchRunnable built around this view.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.config.PasterConfig;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabase.base.util.MainHandler;
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher;
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData;

/**
 * The paster (corner) ad over a playing video: the ad view (an AdWebView for a JS ad, else an
 * AdPosterView), the tips row with its tip text and countdown, and the countdown that ends the
 * display. The countdown ticks once a second (SwitchRunnable kind 12) and, at 0, tells the
 * display-end listener.
 */
public final class PasterBannerView extends FrameLayout {
    /**
     * The fallback display time of 15 s, used when the config gives no positive present time.
     */
    private static final int DEFAULT_DURATION_MS = 15000;

    public final PasterConfig pasterConfig;
    /** Corner radius the poster image is loaded with: the config's, else the value_14 dimension. */
    public final int loadOptions;
    public View adView;
    public boolean isJsBannerAd;
    public LinearLayout tipsLayout;
    public TextView tipView;
    public TextView timerView;
    public int countdownMillis = DEFAULT_DURATION_MS;
    public final Runnable countdownRunnable = new SwitchRunnable(this, 12);
    public DisplayEndListener displayListener;
    private int textColor;

    public PasterBannerView(Context context, PasterConfig pasterConfig) {
        super(context);
        this.pasterConfig = pasterConfig;
        // Only a positive config corner is used; 0 or a negative corner falls back to the
        // dimension.
        this.loadOptions = pasterConfig.getCorner() > 0 ? pasterConfig.getCorner()
                : GlobalContext.getAppContext().getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_14);
    }

    public void setStateObserver(DisplayEndListener listener) {
        this.displayListener = listener;
    }

    /**
     * Starts the display countdown: the corner config's present time (seconds), or 15 s when it
     * gives none. A pending tick is removed first, so a repeated start never runs two countdowns.
     */
    public static void show(PasterBannerView view) {
        ConfigData configData = AdConfigFetcher.get().getConfigSync(AdType.CORNER);
        int presentSec = configData != null ? configData.getBannerPresentSec() : 0;
        // Seconds become milliseconds, so a present time of 10 gives 10000 ms. A time of 0, a
        // negative time or no config falls back to 15000.
        view.countdownMillis = presentSec > 0 ? presentSec * 1000 : DEFAULT_DURATION_MS;
        Logger.d("PasterView", "startTimer :" + view.countdownMillis);
        if (view.timerView != null) {
            view.timerView.setText(view.formatCountdown(view.countdownMillis));
        }
        MainHandler.opt().removeCallbacks(view.countdownRunnable);
        // The first tick comes one second after the start, while the text already shows the full
        // time.
        MainHandler.opt().postDelayed(view.countdownRunnable, 1000);
    }

    /** Whole seconds left, as "14 s" with the number in the accent colour. */
    public CharSequence formatCountdown(int millis) {
        // Integer division drops partial seconds: 14500 ms shows "14 s", and anything under 1000
        // ms shows "0 s".
        SpannableStringBuilder text = new SpannableStringBuilder(millis / 1000 + " s");
        // 0 means the colour has not yet been looked up; it is resolved once and reused for later
        // ticks.
        if (textColor == 0) {
            textColor = GlobalContext.getAppContext().getResources().getColor(R.color.oversea_ad_lite_blue);
        }
        // The span ends one character short, so for "14 s" it colours "14 " and leaves the "s" in
        // the default colour.
        text.setSpan(new ForegroundColorSpan(textColor), 0, text.length() - 1, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return text;
    }
}
