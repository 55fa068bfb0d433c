/*
 * Keeps the carousel's indicator, page counter and exposure reporting in step with its ViewPager2.
 * Scroll callbacks only log and pass the scroll offset to the indicator. Page selection does the
 * real work: it reads the carousel's imageList, isPaused flag, indicator and page-count view at
 * call time. The imageUrls list given at construction supplies only the total in the full-screen
 * counter, while range checks and exposure use imageList.
 */
package unnamed;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;
import java.util.List;

public final class CarouselPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final CarouselView carousel;
    public final List imageUrls;

    public CarouselPageChangeListener(CarouselView carouselView, ArrayList arrayList) {
        this.carousel = carouselView;
        this.imageUrls = arrayList;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        Logger.d("CarouselView", "onPageScrollStateChanged state=" + i);
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        Logger.d("CarouselView", "onPageScrolled position=" + i + " positionOffset=" + f);
        CarouselView carouselView = this.carousel;
        // Without an indicator view the scroll offset is dropped and only the log line remains.
        IndicatorView indicatorView = carouselView.indicatorView;
        if (indicatorView != null) {
            CarouselView.getMirroredPosition(carouselView.viewPager, i);
            indicatorView.positionOffset = f;
        }
    }

    /**
     * Handles only positions from 0 to imageList.size() - 1. Positions past the end are logged but
     * otherwise ignored.
     */
    @Override
    public final void onPageSelected(int i) {
        StringBuilder builderWithInt = CommonUtils2.builderWithInt(i, "onPageSelected position=", " mImageUrlList?.size=");
        CarouselView carouselView = this.carousel;
        ArrayList arrayList = carouselView.imageList;
        builderWithInt.append(arrayList != null ? Integer.valueOf(arrayList.size()) : null);
        builderWithInt.append(" isUpdateDataEmpty=");
        builderWithInt.append(carouselView.isPaused);
        Logger.d("CarouselView", builderWithInt.toString());
        if (i >= 0) {
            Integer valueOf = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
            // getClass() on the boxed size throws NullPointerException when imageList is null, so
            // a selection made before the list exists fails here instead of being skipped.
            valueOf.getClass();
            if (i < valueOf.intValue()) {
                // Exposure is reported only while the carousel is not paused. Page 0 is not reported
                // here because setCarouselData reports its exposure.
                if (!carouselView.isPaused && i > 0) {
                    OnImageExposureListener onImageExposureListener = carouselView.getOnImageExposureListener();
                    if (onImageExposureListener != null) {
                        // arrayList is non-null at this point, because the size check above would
                        // have thrown otherwise.
                        onImageExposureListener.onImageExposure(arrayList != null ? (ImageAdBean) arrayList.get(i) : null);
                    }
                }
                // In full-screen mode the text counter is updated and the indicator is left
                // untouched; for example, i = 2 with five URLs passes "3" and "5" to
                // formatPageCount.
                if (carouselView.isPauseFullScreen()) {
                    TextView textView = carouselView.pageCountView;
                    if (textView != null) {
                        textView.setText(CarouselView.formatPageCount(String.valueOf(i + 1), String.valueOf(this.imageUrls.size())));
                        return;
                    }
                    return;
                }
                IndicatorView indicatorView = carouselView.indicatorView;
                if (indicatorView != null) {
                    // The indicator stores the position mapped through getMirroredPosition, and
                    // invalidate() makes it redraw with that position.
                    indicatorView.currentPosition = CarouselView.getMirroredPosition(carouselView.viewPager, i);
                    indicatorView.invalidate();
                }
            }
        }
    }
}
