/*
 * Shows image ads as pages in a ViewPager2, with a row of dot indicators, an accessibility
 * description and timed auto-scrolling through a Handler. setCarouselAdData drives the flow: it
 * filters the items down to their image ads, refills the adapter, rebuilds the dots, resets to
 * page 0 and then schedules scrollRunnable. setCarouselConfig supplies the scroll interval and
 * hands the config to the adapter. isPaused gates each restart of scrolling, and detaching from
 * the window removes any pending scroll. Every method dereferences the public view, handler,
 * adapter and runnable fields, so these must be set before any method is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.config.CarouselConfig;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;
import java.util.List;

public final class CarouselAdView extends FrameLayout {

    public ViewPager2 viewPager;

    public LinearLayout indicatorContainer;

    public ArrayList<View> indicatorViews;

    public Handler handler;

    public List<CarouselAdItem> bannerAds;

    public MultiTypeAdapter adapter;

    public AdListener adListener;

    /**
     * In milliseconds; it stays 0 until a config is applied, in which case the runnable is posted
     * with no delay.
     */
    public long bannerScrollInterval;

    public boolean isPaused;

    public SwitchRunnable scrollRunnable;

    public void setCarouselConfig(CarouselConfig carouselConfig) {
        Logger.d("CarouselAdView", "setCarouselConfig, carouselConfig = " + carouselConfig);
        if (carouselConfig != null) {
            // The config gives seconds, so 5 becomes 5000 ms.
            setScrollInterval(carouselConfig.getBannerFreshSecond() * 1000L);
            this.adapter.host = carouselConfig;
        }
    }

    private void setScrollInterval(long scrollInterval) {
        Logger.d("CarouselAdView", "setScrollInterval, scrollInterval = " + scrollInterval);
        this.bannerScrollInterval = scrollInterval;
    }

    public static ArrayList<ImageAdBean> convertToImageAdList(List<CarouselAdItem> carouselAdItemList) {
        ArrayList<ImageAdBean> imageAdList = new ArrayList<>();
        // Null or empty input yields an empty, mutable list rather than null.
        if (carouselAdItemList == null || carouselAdItemList.isEmpty()) {
            return imageAdList;
        }
        // Null items and items without an image ad are dropped, so page indices can differ from
        // bannerAds indices: with three items where the middle one has no image ad, there are two
        // pages, and page 1 holds bannerAds item 2.
        for (CarouselAdItem carouselAdItem : carouselAdItemList) {
            if (carouselAdItem != null) {
                ImageAdBean imageAd = carouselAdItem.imageAd;
                if (imageAd != null) {
                    imageAdList.add(imageAd);
                }
            }
        }
        Logger.d("CarouselAdView", "convertToImageAdList, imageAdList is " + imageAdList);
        return imageAdList;
    }

    public final void updateContentDescription(int position) {
        RecyclerView.Adapter adapter = this.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // The position is 0-based but is shown 1-based with the total, so page 0 of 3 is formatted
        // with 1 and 3.
        setContentDescription(getContext().getString(R.string.ad_image_accessibility_desc, Integer.valueOf(position + 1), Integer.valueOf(itemCount)));
    }

    public final void initIndicators(int count) {
        Logger.d("CarouselAdView", "initIndicators, count = " + count);
        this.indicatorContainer.removeAllViews();
        this.indicatorViews.clear();
        // With zero or one ad, no dots are created and the row is hidden.
        if (count <= 1) {
            this.indicatorContainer.setVisibility(GONE);
            return;
        }
        this.indicatorContainer.setVisibility(VISIBLE);
        for (int index = 0; index < count; index++) {
            View view = new View(getContext());
            // Each dot starts as a square of the value_8 dimension, with the same dimension as its
            // left and right margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_8), getContext().getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_8));
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_8);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_8);
            view.setLayoutParams(layoutParams);
            this.indicatorContainer.addView(view);
            this.indicatorViews.add(view);
        }
    }

    public final void updateIndicators(int activeIndex) {
        if (this.indicatorViews == null || this.indicatorViews.isEmpty()) {
            return;
        }
        for (int i = 0; i < this.indicatorViews.size(); i++) {
            View indicatorView = this.indicatorViews.get(i);
            // The active dot is widened to the value_24 dimension at alpha 0.9; every other dot is
            // a value_8 square at alpha 0.4.
            boolean isSelected = i == activeIndex;
            int dotHeight = getContext().getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_8);
            int dotWidth;
            float alpha;
            if (isSelected) {
                dotWidth = getContext().getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_24);
                alpha = 0.9f;
            } else {
                dotWidth = getContext().getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_8);
                alpha = 0.4f;
            }
            ViewGroup.LayoutParams layoutParams = indicatorView.getLayoutParams();
            // Only LinearLayout params are resized; initIndicators always gives its dots that
            // type.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                layoutParams.width = dotWidth;
                layoutParams.height = dotHeight;
                indicatorView.setLayoutParams(layoutParams);
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setCornerRadius(4.0f);
            indicatorView.setBackground(gradientDrawable);
            indicatorView.setAlpha(alpha);
        }
    }

    public final void setCarouselAdData(ArrayList<CarouselAdItem> carouselDataList, AdListener adListener) {
        Logger.d("CarouselAdView", "setCarouselAdData, carouselAdList is " + carouselDataList);
        this.adListener = adListener;
        this.bannerAds = carouselDataList;
        ArrayList<ImageAdBean> imageAdList = convertToImageAdList(carouselDataList);
        // The cast needs the adapter's items to be a mutable ArrayList, because the list is
        // cleared and refilled in place.
        ArrayList items = (ArrayList) this.adapter.items;
        items.clear();
        items.addAll(imageAdList);
        this.adapter.notifyDataSetChanged();
        // The dot count comes from the filtered list, so it matches the page count and not
        // bannerAds.size().
        initIndicators(imageAdList.size());
        // Jumps to the first page without animation, so the dots and description set next refer to
        // page 0.
        this.viewPager.setCurrentItem(0, false);
        updateIndicators(0);
        updateContentDescription(0);
        if (!this.isPaused) {
            startAutoScroll();
        }
    }

    public final void startAutoScroll() {
        Logger.d("CarouselAdView", "startAutoScroll, bannerScrollInterval = " + this.bannerScrollInterval);
        // Removing the pending runnable first keeps at most one scroll scheduled, however often
        // this is called.
        this.handler.removeCallbacks(this.scrollRunnable);
        this.handler.postDelayed(this.scrollRunnable, this.bannerScrollInterval);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching restarts the timer that detaching removed, unless scrolling is paused.
        if (!this.isPaused) {
            startAutoScroll();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.handler.removeCallbacks(this.scrollRunnable);
    }

    public CarouselAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
