/*
 * Routes several listener interfaces through one object whose kind decides what each callback
 * does; a method does nothing for a kind it does not serve. target is cast to the type its kind
 * expects, so a mismatched pair throws ClassCastException on the first callback that kind handles.
 * Kinds 3 and 22 react to WebView page results. Kind 4 fills a carousel's list from picked image
 * ads. Kinds 2 and 8 adjust a spring or dismiss a dialog.
 */
package unnamed;

import android.view.View;

import androidx.dynamicanimation.animation.SpringAnimation;

import com.ralsadex.ff.component.bannerad.BannerAd;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdShowListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnSomeImageAdPickListener;
import com.ralsadex.ff.component.carousel.CarouselAd;
import com.ralsadex.ff.component.carousel.listener.CarouselAdListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * One class for several callbacks, picked by the kind given with the target:
 * 2, the spring config binding of SpringAnimator (a changed range sets the spring's stiffness and
 * damping ratio); 3, the ad page status of a JS banner (BannerAd), 22 that of the pause ad's JS
 * banner (PauseAdView); 4, the pick result of the first carousel load
 * (CarouselAd.startLoadCarouselAd); 8, the cancel button of the download screen's delete dialogs
 * (one download or all).
 */
public final class CallbackDispatcher implements WebViewStatusListener, OnSomeImageAdPickListener, PermissionRequestListener, RangeChangeListener {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageFinished() {
        if (kind == 3) {
            BannerAd bannerAd = (BannerAd) target;
            Logger.d("BannerAd", "js banner page finished");
            // A null banner view is skipped, but the impression and the success are still
            // reported.
            View view = bannerAd.getBannerAdView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            // The impression is sent before the show listener hears of success.
            bannerAd.getBannerAdPresenter().imageAdImpression(bannerAd.getMImageAdBean());
            OnBannerAdShowListener listener = bannerAd.getMOnBannerAdShowListener();
            if (listener != null) {
                listener.onBannerAdShowSuccess();
            }
        } else if (kind == 22) {
            // As the pause ad's poster path does on a loaded image: the view shows and the ad's
            // exposure is reported.
            PauseAdView pauseAdView = (PauseAdView) target;
            Logger.d("PauseAdView", "js banner page finished");
            pauseAdView.setVisibility(View.VISIBLE);
            // With no exposure listener set, the pause ad still becomes visible; only the report
            // is skipped.
            if (pauseAdView.imageExposureListener != null) {
                pauseAdView.imageExposureListener.onImageExposure(pauseAdView.imageAdBean);
            }
        }
    }

    @Override
    public void onReceivedError(String reason) {
        if (kind == 22) {
            // A failed page leaves the pause ad invisible and reports no exposure.
            Logger.d("PauseAdView", "js banner page error: " + reason);
        } else if (kind == 3) {
            Logger.d("BannerAd", "js banner page error: " + reason);
            OnBannerAdShowListener listener = ((BannerAd) target).getMOnBannerAdShowListener();
            if (listener != null) {
                listener.onBannerAdShowError(reason);
            }
        }
    }

    @Override
    public void pickImageAdSuccess(List<ImageAdBean> list) {
        if (kind != 4) {
            return;
        }
        CarouselAd carouselAd = (CarouselAd) target;
        // The log prints the list's size, or null when the list is null.
        Logger.d("CarouselAd", "startLoadCarouselAd, pickCarouselAdSuccess targetImageList size=" + (list != null ? list.size() : null));
        CarouselAdListener listener = carouselAd.getAdListener();
        // A null or empty pick reports SHOW_CAROUSEL_AD_EMPTY_RESULT and leaves carouselAdList as
        // it was.
        if (list == null || list.isEmpty()) {
            if (listener != null) {
                listener.onAdError(CarouselAd.SHOW_CAROUSEL_AD_EMPTY_RESULT);
            }
            return;
        }
        // Pages follow the ad positions, ads without one last (as the update path orders them).
        List<ImageAdBean> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> Integer.compare(
                a.getAdPosition() != null ? a.getAdPosition() : Integer.MAX_VALUE,
                b.getAdPosition() != null ? b.getAdPosition() : Integer.MAX_VALUE));
        // clear then addAll replaces the contents in place, so the carousel keeps the same list
        // object.
        carouselAd.carouselAdList.clear();
        carouselAd.carouselAdList.addAll(sorted);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void pickImageAdFail(String reason) {
        if (kind != 4) {
            return;
        }
        Logger.d("CarouselAd", "startLoadCarouselAd, pickImageAdFail, reason is " + reason);
        CarouselAdListener listener = ((CarouselAd) target).getAdListener();
        if (listener != null) {
            // A failed pick is reported as SHOW_CAROUSEL_AD_PICK_FAIL; the reason goes only to the
            // log.
            listener.onAdError(CarouselAd.SHOW_CAROUSEL_AD_PICK_FAIL);
        }
    }

    @Override
    public void onRangeChanged(Float stiffness, Float dampingRatio) {
        if (kind == 2) {
            ((SpringAnimation) target).getSpring().setStiffness(stiffness).setDampingRatio(dampingRatio);
        }
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // Cancelling only dismisses; nothing is deleted.
        if (kind == 8) {
            dialog.dismiss();
        }
    }
}
