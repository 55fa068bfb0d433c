/*
 * Routes callbacks from download, banner, pause, carousel ad and IPTV components to a single
 * stored target object. Each callback casts that target to the type it expects, then acts on it or
 * forwards to a listener it exposes. The caller must therefore pair each instance with a target
 * that matches the callbacks it will receive. The kind field only changes behaviour in onResponse,
 * where it picks between an IPTV view model and an Rx emitter.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.ViewGroup;


import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.download.fragment.DownloadContentFragment;
import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.ff.component.bannerad.BannerAd;
import com.ralsadex.ff.component.bannerad.data.listener.OnAttachStatusListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnSomeImageAdPickListener;
import com.ralsadex.ff.component.carousel.CarouselAd;
import com.ralsadex.ff.component.carousel.listener.CarouselAdListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamCallback;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProxyDispatcher implements RangeChangeListener, OnAttachStatusListener,
        OnSomeImageAdPickListener, PermissionRequestListener,
        IptvXtreamCallback,
        OnImageLoadListener, OnImageExposureListener {
    /**
     * Checked only by onResponse: 11 treats target as an IptvContentViewModel, and any other value
     * treats it as an ObservableEmitter. toString has only a default branch, so kind never changes
     * its result.
     */
    public final int kind;
    /**
     * Cast without checks in every callback, so a target of the wrong type fails with
     * ClassCastException when that callback fires.
     */
    public Object target;

    /**
     * The dialog is dismissed first, then the fragment's current delete object is passed to
     * deleteStream with the fragment's context.
     */
    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        DownloadContentFragment downloadContentFragment = (DownloadContentFragment) target;
        DownloadManagerViewModel downloadManagerViewModel = (DownloadManagerViewModel) downloadContentFragment.mViewModel;
        downloadManagerViewModel.deleteStream(downloadContentFragment.requireContext(), (DownloadItem) DownloadContentFragment.getCurrentDeleteObj(downloadContentFragment));
        // The current delete object is read again after deleteStream. A null result exits delete
        // mode; otherwise checkUpdateFocusAfterDelete runs.
        if (DownloadContentFragment.getCurrentDeleteObj(downloadContentFragment) == null) {
            DownloadContentFragment.exitDeleteMode(downloadContentFragment);
        } else {
            downloadContentFragment.checkUpdateFocusAfterDelete();
        }
    }

    /**
     * Reports an impression for the banner's image ad bean every time the view is attached.
     */
    @Override
    public void attachViewToWindow() {
        Logger.d("BannerAd", "attachViewToWindow");
        BannerAd bannerAd = (BannerAd) target;
        bannerAd.getBannerAdPresenter().imageAdImpression(bannerAd.getMImageAdBean());
    }

    /**
     * Only logs; detaching reports nothing.
     */
    @Override
    public void detachViewToWindow() {
        Logger.d("BannerAd", "detachViewToWindow");
    }

    @Override
    public void onRangeChanged(Float lowerValue, Float upperValue) {
        ObjectAnimator objectAnimator = (ObjectAnimator) target;
        // Only a null lower value reaches the animator, which clears its interpolator and takes
        // upperValue as its duration. A non-null lower value goes to
        // ColorModeHelper.throwClassCast.
        if (lowerValue == null) {
            objectAnimator.setInterpolator(null);
            objectAnimator.setDuration((Long) (Object) upperValue);
        } else {
            ColorModeHelper.throwClassCast();
        }
    }

    /**
     * Passes the exposure on only when the PauseAdView has a listener set; with no listener the
     * event is dropped.
     */
    @Override
    public void onImageExposure(ImageAdBean imageAdBean) {
        OnImageExposureListener onImageExposureListener = ((PauseAdView) target).getOnImageExposureListener();
        if (onImageExposureListener != null) {
            onImageExposureListener.onImageExposure(imageAdBean);
        }
    }

    @Override
    public void onImageExposureComplete() {
        // adImageView is treated as a CarouselView whenever it is non-null.
        PauseAdView pauseAdView = (PauseAdView) target;
        Logger.d("PauseAdView", "onImageExposureComplete isCarousel=" + pauseAdView.isCarousel);
        ViewGroup viewGroup = pauseAdView.adImageView;
        if (viewGroup != null) {
            CarouselView carouselView = (CarouselView) viewGroup;
            Logger.d("CarouselView", "stopCarousel ");
            // Removing the pending carouselRunnable from the handler stops the rotation before the
            // outer listener hears that exposure is complete.
            carouselView.handler.removeCallbacks(carouselView.carouselRunnable);
        }
        OnImageExposureListener onImageExposureListener = pauseAdView.getOnImageExposureListener();
        if (onImageExposureListener != null) {
            onImageExposureListener.onImageExposureComplete();
        }
    }

    /**
     * Like onImageLoadSuccess, this logs and then forwards to the CarouselView's load listener if
     * one is set.
     */
    @Override
    public void onImageLoadFail(String str) {
        Logger.d("CarouselView", "onImageLoadFail failReason=" + str);
        OnImageLoadListener onImageLoadListener = ((CarouselView) target).getOnImageLoadListener();
        if (onImageLoadListener != null) {
            onImageLoadListener.onImageLoadFail(str);
        }
    }

    @Override
    public void onImageLoadSuccess() {
        Logger.d("CarouselView", "onImageLoadSuccess");
        OnImageLoadListener onImageLoadListener = ((CarouselView) target).getOnImageLoadListener();
        if (onImageLoadListener != null) {
            onImageLoadListener.onImageLoadSuccess();
        }
    }

    @Override
    public void onResponse(Object obj, int resultCode) {
        switch (kind) {
            case 11:
                List<String> list = (List) obj;
                IptvContentViewModel iptvContentViewModel = (IptvContentViewModel) target;
                // Both a non-null list and resultCode 0 are needed. For example, code 0 with two
                // URI strings appends two MediaItems to the player's playlist in list order. A
                // null player adds nothing and logs nothing. A nonzero code or a null list logs
                // the code as an error.
                if (list != null && resultCode == 0) {
                    ExoPlayer player = iptvContentViewModel.getPlayer();
                    if (player != null) {
                        for (String str : list) {
                            player.addMediaItem(MediaItem.fromUri(str));
                        }
                        Log.d("IptvContentVM", "addSourceList handle end");
                        break;
                    }
                } else {
                    Log.e("IptvContentVM", "addSourceList onResponse resultCode: " + resultCode);
                    break;
                }
                break;
            default:
                ((ObservableEmitter) this.target).onNext((List) obj);
                break;
        }
    }

    @Override
    public void pickImageAdFail(String str) {
        Logger.d("CarouselAd", "updateCarouseAd, pickImageAdFail, reason is " + str);
        CarouselAdListener carouselAdListener = ((CarouselAd) target).getAdListener();
        if (carouselAdListener != null) {
            // -10005 marks a failed pick. An empty or null pick result reports -10004 below.
            carouselAdListener.onAdError(-10005);
        }
    }

    @Override
    public void pickImageAdSuccess(List list) {
        CarouselAd carouselAd = (CarouselAd) target;
        Logger.d("CarouselAd", "updateCarouseAd, pickCarouselAdSuccess targetImageList size=" + (list != null ? Integer.valueOf(list.size()) : null));
        if (list == null || list.isEmpty()) {
            Logger.d("CarouselAd", "updateCarouseAd, targetImageList is null or empty");
            CarouselAdListener carouselAdListener = carouselAd.getAdListener();
            if (carouselAdListener != null) {
                carouselAdListener.onAdError(-10004);
                return;
            }
            return;
        }
        // Sorted once with SortComparator(5). That single order feeds both the CarouselAdItem
        // wrappers and carouselAdList, so their indices line up.
        Iterable sorted = CollectionsKt.sortedWith(list, new SortComparator(5));
        // collectionSizeOrDefault returns the size when sorted is a Collection and 10 otherwise.
        // The value only presizes the list.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        Iterator it = sorted.iterator();
        while (it.hasNext()) {
            arrayList.add(new CarouselAdItem((ImageAdBean) it.next()));
        }
        List<CarouselAdItem> list2 = (List) arrayList;
        // Clearing first replaces any earlier pick instead of appending to it.
        carouselAd.carouselAdList.clear();
        carouselAd.carouselAdList.addAll((List) sorted);
        CarouselAdView carouselAdView = carouselAd.getCarouselView();
        if (carouselAdView != null) {
            carouselAdView.setCarouselAdData((ArrayList) list2, carouselAd.getOnCarouselImageViewListener());
        }
        // onAdStart fires even when no carousel view is attached to receive the data.
        CarouselAdListener carouselAdListener2 = carouselAd.getAdListener();
        if (carouselAdListener2 != null) {
            carouselAdListener2.onAdStart();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
        }
    }

    /**
     * Stores the target that each callback casts, and the kind that onResponse switches on.
     */
    public ProxyDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
