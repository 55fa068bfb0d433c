/*
 * Displays a pause ad as a RelativeLayout holding one ad child view and a styled tip text.
 * setImageData drives the work: it decides from the first bean whether the ad is a JS banner, has
 * initView build the child once, then gives that child its data. The child is a web view, a
 * carousel or a poster image, chosen in that priority. initView reads pauseAdConfigContainer for
 * size, corner radius, carousel flag and tip styling, so the holder must be set first. The
 * container starts invisible until an image loads, and window attach and detach start and stop the
 * carousel and notify attachStatusListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.listener.OnAttachStatusListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * 暂停广告View
 */
public final class PauseAdView extends RelativeLayout {
    private static final String TAG = "PauseAdView";

    /**
     * Created in the constructor; initView styles it and places it beside or below the ad child.
     */
    public TextView tipView;
    /**
     * Null until initView builds it. Later setImageData calls reuse the same child, so its type
     * never changes after the first call.
     */
    public ViewGroup adImageView;
    public ImageAdBean imageAdBean;
    public boolean isJsBannerAd;
    public boolean isCarousel;
    /**
     * Must be set before the first setImageData; it supplies size, corner, style, tip content and
     * carousel settings.
     */
    public PauseAdConfigHolder pauseAdConfigContainer;

    public OnAttachStatusListener attachStatusListener;
    public OnImageExposureListener imageExposureListener;

    public final void refreshCarousel() {
        // Does nothing unless the carousel child exists. Otherwise it flags the carousel as paused
        // and restarts its cycle with the interval from the carousel's own config.
        if (!isCarousel) {
            return;
        }
        if (this.adImageView != null && this.adImageView instanceof CarouselView) {
            CarouselView carouselView = (CarouselView) this.adImageView;
            carouselView.isPaused = true;
            carouselView.startCarousel(carouselView.pauseAdConfig.carouselFreshMillis);
        }
    }

    public PauseAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tipView = new TextView(context);
    }

    public final OnAttachStatusListener getOnAttachStatusListener() {
        return attachStatusListener;
    }

    public final void setOnAttachStatusListener(OnAttachStatusListener attachStatusListener) {
        this.attachStatusListener = attachStatusListener;
    }

    public final OnImageExposureListener getOnImageExposureListener() {
        return imageExposureListener;
    }

    public final void setOnImageExposureListener(OnImageExposureListener imageExposureListener) {
        this.imageExposureListener = imageExposureListener;
    }

    public final PauseAdConfigHolder getPauseAdConfigContainer() {
        return pauseAdConfigContainer;
    }

    public final void setPauseAdConfigContainer(PauseAdConfigHolder pauseAdConfigContainer) {
        this.pauseAdConfigContainer = pauseAdConfigContainer;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.d(TAG, "onAttachedToWindow");
        // Each entry into a window restarts the carousel with this view's configured interval,
        // paired with the stop in onDetachedFromWindow.
        if (isCarousel) {
            if (this.adImageView != null && this.adImageView instanceof CarouselView) {
                CarouselView carouselView = (CarouselView) this.adImageView;
                carouselView.startCarousel(pauseAdConfigContainer.carouselFreshMillis);
            }
        }
        if (attachStatusListener != null) {
            attachStatusListener.attachViewToWindow();
        }
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.d(TAG, "onDetachedFromWindow");
        if (isCarousel) {
            if (this.adImageView != null && this.adImageView instanceof CarouselView) {
                CarouselView carouselView = (CarouselView) this.adImageView;
                Logger.d("CarouselView", "stopCarousel ");
                // Removing the pending runnable from the carousel's handler halts rotation while
                // the view is off-screen, until the next attach starts it again.
                carouselView.handler.removeCallbacks(carouselView.carouselRunnable);
            }
        }
        if (attachStatusListener != null) {
            attachStatusListener.detachViewToWindow();
        }
    }


    /**
     * Routes the list by child type. A JS banner loads the first bean's image URL in the web view,
     * a carousel receives the whole list, and otherwise the poster loads the first bean's image.
     * For the web view and the poster, a null or empty list builds the child but loads nothing.
     */
    public final void setImageData(List<ImageAdBean> imageAdBeans) {
        Logger.d(TAG, "setImageData this=" + this);
        // Decided from the first element only, and only while no child view is built; it must be
        // set before initView, which picks the child view type from it, and is kept with that view.
        if (adImageView == null) {
            isJsBannerAd = imageAdBeans != null && !imageAdBeans.isEmpty() && Intrinsics.areEqual(imageAdBeans.get(0).isJsBannerAd(), true);
        }
        initView(imageAdBeans);
        if (isJsBannerAd) {
            if (imageAdBeans != null && !imageAdBeans.isEmpty()) {
                imageAdBean = imageAdBeans.get(0);
                String content = null;
                // Every link of the bannerAdm, native, first asset, image chain is checked, so a
                // bean without a native image passes a null URL instead of throwing.
                if (imageAdBeans.get(0).getBannerAdm() != null
                        && imageAdBeans.get(0).getBannerAdm().getNative() != null
                        && imageAdBeans.get(0).getBannerAdm().getNative().getAssets() != null
                        && !imageAdBeans.get(0).getBannerAdm().getNative().getAssets().isEmpty()
                        && imageAdBeans.get(0).getBannerAdm().getNative().getAssets().get(0) != null
                        && imageAdBeans.get(0).getBannerAdm().getNative().getAssets().get(0).getImg() != null) {
                    content = imageAdBeans.get(0).getBannerAdm().getNative().getAssets().get(0).getImg().getUrl();
                }
                ((AdWebView) adImageView).loadAdUrl(content);
            }
        } else if (isCarousel && adImageView != null && adImageView instanceof CarouselView) {
            CarouselView carouselView = (CarouselView) adImageView;
            carouselView.setCarouselData(imageAdBeans);
        } else {
            if (imageAdBeans != null && !imageAdBeans.isEmpty()) {
                String content = null;
                if (imageAdBeans.get(0).getBannerAdm() != null
                        && imageAdBeans.get(0).getBannerAdm().getNative() != null
                        && imageAdBeans.get(0).getBannerAdm().getNative().getAssets() != null
                        && !imageAdBeans.get(0).getBannerAdm().getNative().getAssets().isEmpty()
                        && imageAdBeans.get(0).getBannerAdm().getNative().getAssets().get(0) != null
                        && imageAdBeans.get(0).getBannerAdm().getNative().getAssets().get(0).getImg() != null) {
                    content = imageAdBeans.get(0).getBannerAdm().getNative().getAssets().get(0).getImg().getUrl();
                }

                if (adImageView != null) {
                    ((AdPosterView) adImageView).setLogPosition(pauseAdConfigContainer != null && !pauseAdConfigContainer.isStyleOne());
                    ((AdPosterView) adImageView).loadImage(content, pauseAdConfigContainer.pauseImageConfig.getCorner(), new OnImageLoadListener() {
                        @Override
                        public void onImageLoadFail(String failReason) {
                        }

                        @Override
                        public void onImageLoadSuccess() {
                            setVisibility(View.VISIBLE);
                            if (imageExposureListener != null) {
                                imageExposureListener.onImageExposure(imageAdBeans.get(0));
                            }
                        }
                    });
                }
            }
        }
    }


    private void initView(List<ImageAdBean> imageAdBeans) {
        Logger.d(TAG, "initView adImageView=" + adImageView);
        // Builds the children only on the first call; later calls only log.
        if (adImageView == null) {
            // areEqual against true treats a null carouselEnabled as false. The flag is fixed here
            // together with the child it selects.
            isCarousel = pauseAdConfigContainer != null && Intrinsics.areEqual(pauseAdConfigContainer.carouselEnabled, true);
            Logger.d(TAG, "initView isCarousel=" + isCarousel + " isJsBannerAd=" + isJsBannerAd);
            if (isJsBannerAd) {
                adImageView = new AdWebView(this.getContext(), pauseAdConfigContainer != null && pauseAdConfigContainer.pauseImageConfig != null ? pauseAdConfigContainer.pauseImageConfig.getCorner() : 0);
                ((AdWebView) adImageView).setWebViewStatusListener(new CallbackDispatcher(this, 22));
            } else if (isCarousel) {
                adImageView = new CarouselView(Objects.requireNonNull(this.getContext()));
                ((CarouselView) adImageView).setPauseAdConfigContainer(pauseAdConfigContainer);
                ((CarouselView) adImageView).setOnImageExposureListener(new ProxyDispatcher(this, 22));
                ((CarouselView) adImageView).setOnImageLoadListener(new OnImageLoadListener() {
                    @Override
                    public void onImageLoadFail(String failReason) {
                        Logger.d(TAG, "onImageLoadFail");
                    }

                    @Override
                    public void onImageLoadSuccess() {
                        Logger.d(TAG, "onImageLoadSuccess");
                        setVisibility(View.VISIBLE);
                    }
                });
            } else {
                adImageView = new AdPosterView(this.getContext());
                ((AdPosterView) adImageView).setLogoContent(pauseAdConfigContainer != null && pauseAdConfigContainer.pauseImageConfig != null ? pauseAdConfigContainer.pauseImageConfig.getPauseAdLogoContent() : null);

            }
            if (adImageView != null) {
                // A generated id lets the tip view's BELOW rule refer to this child.
                adImageView.setId(View.generateViewId());
            }

            RelativeLayout.LayoutParams imageViewLayoutParams = new LayoutParams(
                    pauseAdConfigContainer.pauseImageConfig.getWidth(),
                    pauseAdConfigContainer.pauseImageConfig.getHeight());
            Logger.d(TAG, "width = " + pauseAdConfigContainer.pauseImageConfig.getWidth() + " height=" + pauseAdConfigContainer.pauseImageConfig.getHeight());
            imageViewLayoutParams.addRule(CENTER_HORIZONTAL);
            // The indexOfChild check keeps a view from being added twice; the same guard protects
            // tipView below.
            if (indexOfChild(adImageView) < 0) {
                addView(adImageView, imageViewLayoutParams);
            }

            //添加tipView
            int height = DimenResolver.pixelSize(R.dimen.oversea_ad_value_80);
            RelativeLayout.LayoutParams tipViewParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            tipViewParams.topMargin = DimenResolver.pixelSize(R.dimen.oversea_ad_value_32);
            // Style one pins the tip to the top right corner with a right margin. Every other
            // style centers the tip under the ad child.
            if (pauseAdConfigContainer != null && pauseAdConfigContainer.isStyleOne()) {
                tipViewParams.addRule(ALIGN_PARENT_TOP);
                tipViewParams.addRule(ALIGN_PARENT_RIGHT);
                tipViewParams.rightMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_40);
            } else {
                if (adImageView != null) {
                    tipViewParams.addRule(BELOW, adImageView.getId());
                }
                tipViewParams.addRule(CENTER_HORIZONTAL);
            }


            tipView.setTextColor(getContext().getResources().getColor(R.color.oversea_ad_white_90, getContext().getTheme()));
            tipView.setGravity(Gravity.CENTER);
            String tipContent = pauseAdConfigContainer != null && pauseAdConfigContainer.pauseImageConfig != null ? pauseAdConfigContainer.pauseImageConfig.getPauseAdTipContent() : null;
            Drawable drawable = pauseAdConfigContainer != null && pauseAdConfigContainer.pauseImageConfig != null ? pauseAdConfigContainer.pauseImageConfig.getPauseAdTipDrawable() : null;
            tipView.setText(TipDrawableHelper.createTipText(tipContent, drawable, DimenResolver.pixelSize(R.dimen.oversea_ad_value_48), GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_48)));
            tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.oversea_ad_value_32));
            tipView.setBackground(getContext().getResources().getDrawable(R.drawable.ad_operation_bg, getContext().getTheme()));
            tipView.setTypeface(Typeface.create("Roboto-Regular", Typeface.NORMAL));
            tipView.setLayoutParams(tipViewParams);
            // The tip is one line with no ellipsis, so long text is not cut with dots; a
            // horizontal fading edge is enabled instead.
            tipView.setSingleLine(true);
            tipView.setHorizontalFadingEdgeEnabled(true);
            tipView.setEllipsize(null);
            tipView.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
            tipView.setPadding(GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_40), 0, GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_40), 0);
            if (indexOfChild(tipView) < 0) {
                addView(tipView, tipViewParams);
            }
            // The container fills its parent and is built hidden; a successful image load
            // makes it visible.
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setVisibility(View.INVISIBLE);
        }
    }


}
