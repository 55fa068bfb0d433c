/*
 * Handles the result of a banner ad pick for a paster controller. A failed pick is logged and the
 * controller's gray anchor is reactivated. A successful pick with a non-empty image URL resets the
 * gray anchor and checks that the controller's container is attached and visible. It then builds
 * layout params for that container type, pinned to a bottom corner chosen by the corner config.
 * Next it creates or reuses the controller's PasterBannerView, fills it with a web or poster ad
 * view, sets up the tips row once, starts loading the ad, sets the tip text and reports an
 * impression.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.config.PasterConfig;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdPickListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.nonlinear.PasterController;
import com.ralsadex.ff.component.nonlinear.PasterMaterialFetcher;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.LayoutDirector;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabasebusiness.AdConfigFetcher;
import com.ralsadex.ff.component.overseabasebusiness.bean.ConfigData;

public final class PasterBannerAdListener implements OnBannerAdPickListener {
    /**
     * The controller supplies the tag, container and material fetcher, and this listener writes
     * its grayAnchor and pasterView fields.
     */
    public final PasterController controller;

    public PasterBannerAdListener(PasterController pasterController) {
        this.controller = pasterController;
    }

    @Override
    public final void pickBannerAdFail(String str) {
        PasterController pasterController = this.controller;
        Logger.i(pasterController.tag, "pick fail");
        pasterController.reactivateGrayAnchor();
    }

    @Override
    public final void pickBannerAdSuccess(ImageAdBean imageAdBean) {
        ViewGroup.MarginLayoutParams params;
        PasterController pasterController = this.controller;
        String tag = pasterController.tag;
        PasterMaterialFetcher materialFetcher = pasterController.materialFetcher;
        // The URL is null when the bean or its image is missing. An empty or null URL turns the
        // success path into a no-op after the log line: grayAnchor is left alone and no failure is
        // logged.
        String url = (imageAdBean == null || imageAdBean.getAdImage() == null) ? null : imageAdBean.getAdImage().getUrl();
        Logger.i(tag, "pick success");
        if (!TextUtils.isEmpty(url)) {
            // The anchor is cleared as soon as the URL is usable, before the container checks, so
            // it stays at -1 even if the view is never added.
            pasterController.grayAnchor = -1L;
            String logoContent = materialFetcher.config.getAdLogoContent();
            String tipContent = materialFetcher.config.getTipContent();
            Drawable tipIcon = materialFetcher.config.getTipIcon();
            ViewGroup viewGroup = pasterController.container;
            // A detached or hidden container gets no banner.
            if (viewGroup == null || !viewGroup.isAttachedToWindow() || viewGroup.getVisibility() != View.VISIBLE) {
                StringBuilder stringBuilder = new StringBuilder("Container is invalid: ");
                // Only the first failing condition is reported, checked in this order: null, then
                // not attached, then the visibility value.
                stringBuilder.append(viewGroup == null ? "null" : !viewGroup.isAttachedToWindow() ? " not attachedToWindow" : "visible is " + viewGroup.getVisibility());
                Logger.i(tag, stringBuilder.toString());
            } else {
                // The corner config is read synchronously and may be null; null is treated like
                // any position other than 4 and gives the right-hand corner.
                ConfigData configData = AdConfigFetcher.get().getConfigSync(AdType.CORNER);
                PasterConfig pasterConfig = materialFetcher.config;
                // The banner is at least as wide as the 800 dimension in pixels. For example, a
                // config width of 300 with the dimension resolving to 600 gives a width of 600.
                int max = Math.max(pasterConfig.getWidth(), GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_800));
                if (viewGroup instanceof FrameLayout) {
                    // The height is the config height plus the 72 dimension, which leaves room
                    // above the bottom-aligned ad for the tips row added later.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(max, pasterConfig.getHeight() + GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_72));
                    params = layoutParams;
                    // bottom|left when the banner sits in the left corner, bottom|right otherwise
                    layoutParams.gravity = (configData != null && configData.getBannerPosition() == 4) ? 83 : 85;
                    layoutParams.bottomMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_40);
                    if (configData == null || configData.getBannerPosition() != 4) {
                        // The side margin mirrors the bottom margin on whichever corner was
                        // chosen.
                        layoutParams.rightMargin = layoutParams.bottomMargin;
                    } else {
                        layoutParams.leftMargin = layoutParams.bottomMargin;
                    }
                } else if (viewGroup instanceof ConstraintLayout) {
                    ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(max, pasterConfig.getHeight() + GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_72));
                    params = constraintParams;
                    // 0 is the parent id, so the banner's bottom is pinned to the parent's bottom.
                    constraintParams.bottomToBottom = 0;
                    params.bottomMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_40);
                    if (configData == null || configData.getBannerPosition() != 4) {
                        constraintParams.rightToRight = 0;
                        params.rightMargin = params.bottomMargin;
                    } else {
                        constraintParams.leftToLeft = 0;
                        params.leftMargin = params.bottomMargin;
                    }
                } else if (viewGroup instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(max, pasterConfig.getHeight() + GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_72));
                    // 12 aligns to the parent's bottom, 11 below to its right edge and 9 to its
                    // left edge.
                    relativeParams.addRule(12);
                    relativeParams.bottomMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_40);
                    if (configData == null || configData.getBannerPosition() != 4) {
                        relativeParams.addRule(11);
                        relativeParams.rightMargin = relativeParams.bottomMargin;
                    } else {
                        relativeParams.addRule(9);
                        relativeParams.leftMargin = relativeParams.bottomMargin;
                    }
                    params = relativeParams;
                } else {
                    // Any other container type gets no params and falls through to the failure
                    // log.
                    Logger.i(tag, "layout not support:" + viewGroup);
                    params = null;
                }
                if (params != null) {
                    // The banner view is created once and reused for later picks, so the state
                    // observer is set only at creation.
                    if (pasterController.pasterView == null) {
                        Context context = viewGroup.getContext();
                        pasterController.pasterView = new PasterBannerView(context, pasterConfig);
                        // when the display time has run out, the controller takes the paster down
                        pasterController.pasterView.setStateObserver(pasterController::removePasterView);
                    }
                    // The view is added only if it is not already a child; an existing child keeps
                    // the params it was first added with.
                    if (viewGroup.indexOfChild(pasterController.pasterView) < 0) {
                        viewGroup.addView(pasterController.pasterView, params);
                    }
                    // Boolean.TRUE.equals treats a null flag as false, so only an explicit true
                    // selects the web view path.
                    boolean equals = imageAdBean != null ? Boolean.TRUE.equals(imageAdBean.isJsBannerAd()) : false;
                    PasterBannerView pasterBannerView = pasterController.pasterView;
                    pasterBannerView.isJsBannerAd = equals;
                    PasterConfig pasterConfig2 = pasterBannerView.pasterConfig;
                    // Each pick discards the previous ad view and builds a new one of the matching
                    // kind.
                    if (pasterBannerView.adView != null) {
                        pasterBannerView.removeView(pasterBannerView.adView);
                    }
                    if (equals) {
                        AdWebView adWebView = new AdWebView(pasterBannerView.getContext(), pasterConfig2.getCorner());
                        pasterBannerView.adView = adWebView;
                        adWebView.setWebViewStatusListener(new WebStatusHandler(pasterBannerView, 18));
                    } else {
                        pasterBannerView.adView = new AdPosterView(pasterBannerView.getContext());
                    }
                    // Inside the banner view, the ad view takes exactly the config size and sits
                    // in the same bottom corner, below the extra height reserved above it.
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(pasterConfig2.getWidth(), pasterConfig2.getHeight());
                    ConfigData configData2 = AdConfigFetcher.get().getConfigSync(AdType.CORNER);
                    layoutParams3.gravity = (configData2 != null && configData2.getBannerPosition() == 4) ? 83 : 85;
                    if (pasterBannerView.indexOfChild(pasterBannerView.adView) == -1) {
                        pasterBannerView.addView(pasterBannerView.adView, layoutParams3);
                    }
                    // The tips row is inflated only once, so it keeps the gravity chosen on the
                    // first pick even if the config changes later.
                    if (pasterBannerView.tipsLayout == null) {
                        pasterBannerView.tipsLayout = (LinearLayout) LayoutInflater.from(pasterBannerView.getContext()).inflate(R.layout.oversea_ad_paster_tips, null);
                        if (LayoutDirector.isRtl()) {
                            // 1 is the right-to-left layout direction.
                            pasterBannerView.tipsLayout.setLayoutDirection(1);
                        }
                        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-2, GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_48));
                        if (configData2 == null || configData2.getBannerPosition() != 4) {
                            // 5 is right gravity and 3 is left; with no vertical gravity the row
                            // sits at the top of the banner view.
                            layoutParams4.gravity = 5;
                        } else {
                            layoutParams4.gravity = 3;
                        }
                        if (pasterBannerView.indexOfChild(pasterBannerView.tipsLayout) == -1) {
                            pasterBannerView.addView(pasterBannerView.tipsLayout, layoutParams4);
                            // The lookups run after the row is added so that findViewById on the
                            // banner view can reach its children.
                            pasterBannerView.timerView = (TextView) pasterBannerView.findViewById(R.id.ui_timer);
                            pasterBannerView.tipView = (TextView) pasterBannerView.findViewById(R.id.ui_tip);
                            pasterBannerView.tipView.setHorizontalFadingEdgeEnabled(true);
                            // With no ellipsis and a fading edge, a long tip fades out at the edge
                            // instead of ending in dots.
                            pasterBannerView.tipView.setEllipsize(null);
                            // 5 aligns the timer text to the view's start, which follows the
                            // layout direction.
                            pasterBannerView.timerView.setTextAlignment(5);
                            Typeface typeface = Typeface.create("Roboto-Regular", 0);
                            pasterBannerView.timerView.setTypeface(typeface);
                            pasterBannerView.tipView.setTypeface(typeface);
                        }
                    }
                    boolean jsBannerAd = pasterBannerView.isJsBannerAd;
                    // The banner is made INVISIBLE before loading starts, so it keeps its layout
                    // space but is not drawn; nothing in this method makes it visible again.
                    pasterBannerView.setVisibility(View.INVISIBLE);
                    if (jsBannerAd) {
                        ((AdWebView) pasterBannerView.adView).loadAdUrl(url);
                    } else {
                        ((AdPosterView) pasterBannerView.adView).setLogoContent(logoContent);
                        ((AdPosterView) pasterBannerView.adView).loadImage(url, pasterBannerView.loadOptions, new MultiRoleHolder(pasterBannerView, 18));
                    }
                    // The tip icon is drawn at the 32 dimension for both width and height beside
                    // the tip text.
                    pasterBannerView.tipView.setText(TipDrawableHelper.createTipText(tipContent, tipIcon, GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_32), GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_32)));
                    // The impression is reported right after the load starts, not when it
                    // finishes, and only if a material loader is present.
                    BannerAdPresenter bannerAdPresenter = materialFetcher.materialLoader;
                    if (bannerAdPresenter != null) {
                        bannerAdPresenter.imageAdImpression(imageAdBean);
                        // Returning here skips the failure log below.
                        return;
                    }
                    return;
                }
            }
            // Reached when the container is invalid or its layout type has no params.
            Logger.i(tag, "checkAndAddAdView fail");
        }
    }
}
