/*
 * Shows a list of ImageAdBean as a horizontally paged ViewPager2 with an overlay, and can advance
 * pages on a main-thread timer. The views are built on the first setCarouselData call, which reads
 * pauseAdConfig and the listeners, so those must be set beforehand. Later calls reuse the pager
 * and refresh the adapter's list. The overlay depends on isPauseFullScreen: an IndicatorView
 * otherwise, or a left-to-right row with a tip label and an "n of total" text in full-screen
 * style. Every call ends by showing page 0 and reporting exposure of the first image.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.bannerad.data.config.PauseImageConfig;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.LayoutDirector;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class CarouselView extends RelativeLayout {
    public TextView pageCountView;
    public IndicatorView indicatorView;
    public MediaCarouselAdapter adapter;
    public ViewPager2 viewPager;
    /**
     * Bound to the main looper, so the carousel runnable always runs on the UI thread whichever
     * thread calls startCarousel.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PauseAdConfigHolder pauseAdConfig;
    public OnImageExposureListener imageExposureListener;
    public OnImageLoadListener imageLoadListener;
    public long carouselDelayTime;

    /**
     * Holds the current images; it is handed to the adapter and the page-change listener when the
     * pager is built.
     */
    public final ArrayList imageList = new ArrayList();
    public final SwitchRunnable carouselRunnable = new SwitchRunnable(this, 13);
    public boolean isPaused;
    /**
     * Reset to 0 by setCarouselData; volatile so reads from other threads see the latest write.
     */
    public volatile int currentPosition;

    /**
     * In right-to-left layouts, mirrors a position against the adapter's item count. With 5 items,
     * position 1 becomes 5 - 1 - 1 = 3. When the pager or its adapter is null, the position comes
     * back unchanged.
     */
    public static final int getMirroredPosition(ViewPager2 pager, int position) {

        boolean isRtl = LayoutDirector.isRtl();
        Logger.d("CarouselView", "isRtl layoutDirection=" + isRtl);
        if (isRtl) {
            return (pager != null ? pager.getAdapter() : null) != null ? ((pager != null ? pager.getAdapter() : null).getItemCount() - 1) - position : position;
        }
        return position;
    }

    /**
     * Formats the page-count string resource with two arguments. For example, "1" and "3" fill its
     * first and second format specifiers.
     */
    public static String formatPageCount(String currentPage, String totalPage) {
        Context appContext = GlobalContext.getAppContext();
        String string = appContext.getString(R.string.oversea_ad_pause_ad_count_text);
        return String.format(string, Arrays.copyOf(new Object[]{currentPage, totalPage}, 2));
    }

    /**
     * Gives the first page's index, which is the last index in right-to-left layouts. With 4
     * images that is 3, and an empty list gives -1.
     */
    private final int getInitialPosition() {
        boolean isRtl = LayoutDirector.isRtl();
        Logger.d("CarouselView", "isRtl layoutDirection=" + isRtl);
        if (isRtl) {
            ArrayList arrayList = this.imageList;
            return arrayList != null ? arrayList.size() - 1 : 0;
        }
        return 0;
    }

    /**
     * Removing before posting keeps at most one pending carousel callback, so repeated calls
     * restart the delay rather than stack runs.
     */
    public final void startCarousel(long delayTime) {
        Logger.d("CarouselView", "startCarousel delayTime=" + delayTime);
        this.carouselDelayTime = delayTime;

        Logger.d("CarouselView", "stopCarousel ");
        this.handler.removeCallbacks(this.carouselRunnable);
        this.handler.postDelayed(this.carouselRunnable, delayTime);

    }

    /**
     * Full-screen style comes from the config's isStyleOne and defaults to false when no config is
     * set.
     */
    public final boolean isPauseFullScreen() {
        PauseAdConfigHolder config = this.pauseAdConfig;
        Logger.d("CarouselView", "isPauseFullScreen isPauseFullScreen=" + (config != null ? config.isStyleOne() : null));
        config = this.pauseAdConfig;
        return config != null ? config.isStyleOne() : false;
    }

    /**
     * No child views are created here; setCarouselData builds them on first use.
     */
    public CarouselView(Context context) {
        super(context, null, 0);


    }

    public final OnImageExposureListener getOnImageExposureListener() {
        return this.imageExposureListener;
    }

    public final OnImageLoadListener getOnImageLoadListener() {
        return this.imageLoadListener;
    }

    public final PauseAdConfigHolder getPauseAdConfigContainer() {
        return this.pauseAdConfig;
    }

    public final void setOnImageExposureListener(OnImageExposureListener listener) {
        this.imageExposureListener = listener;
    }

    public final void setOnImageLoadListener(OnImageLoadListener listener) {
        this.imageLoadListener = listener;
    }

    public final void setPauseAdConfigContainer(PauseAdConfigHolder config) {
        this.pauseAdConfig = config;
    }

    /**
     * A null list keeps the previous images but still runs the build or refresh, indicator update
     * and reset to page 0.
     */
    public final void setCarouselData(List<ImageAdBean> list) {

        Logger.d("CarouselView", "setCarouselData adImageViewPager2=" + this.viewPager + " this=" + this);
        ArrayList arrayList;
        if (list != null) {
            this.currentPosition = 0;
            arrayList = this.imageList;
            if (arrayList != null) {
                arrayList.clear();
            }

            arrayList = this.imageList;
            if (arrayList != null) {
                arrayList.addAll(list);
            }
        }

        // The pager and overlay are created only on the first call; later calls take the else
        // branch and reuse them.
        if (this.viewPager == null) {
            PauseAdConfigHolder config = this.pauseAdConfig;
            if (config != null && config.isStyleOne()) {
                PauseAdConfigHolder holder = this.pauseAdConfig;
                PauseImageConfig imageConfig = null;
                if (holder != null) {
                    imageConfig = holder.pauseImageConfig;
                }

                // The corner radius comes from the config's image config and is left unset when
                // there is none.
                Float cornerRadius = imageConfig != null ? (float) imageConfig.getCorner() : null;

                GradientDrawable background = new GradientDrawable();
                // Builds a rectangle background with the config's corner radius, only for
                // full-screen style.
                background.setShape(0);
                background.setColor(-16777216);
                if (cornerRadius != null) {
                    background.setCornerRadius(cornerRadius);
                }
                this.setBackground(background);
            }

            this.viewPager = new ViewPager2(this.getContext());
            ViewPager2 pager = this.viewPager;
            if (pager != null) {
                // Keeps one page on each side of the current one alive, so swiping to a neighbour
                // does not wait for a rebuild.
                pager.setOffscreenPageLimit(1);
            }

            pager = this.viewPager;
            if (pager != null) {
                pager.setOrientation(0);
            }

            arrayList = this.imageList;
            if (arrayList != null) {
                this.adapter = new MediaCarouselAdapter(this, arrayList);
                pager = this.viewPager;
                if (pager != null) {
                    pager.setAdapter(this.adapter);
                }

                pager = this.viewPager;
                if (pager != null) {
                    CarouselPageChangeListener pageChangeListener = new CarouselPageChangeListener(this, arrayList);
                    pager.registerOnPageChangeCallback(pageChangeListener);
                }

                // The pager fills the whole view (-1 is MATCH_PARENT for both sides), and the
                // overlay is added after it, so it draws on top.
                this.addView(this.viewPager, new RelativeLayout.LayoutParams(-1, -1));
                View overlayView;
                RelativeLayout.LayoutParams param;
                if (!this.isPauseFullScreen()) {
                    IndicatorView indicator = new IndicatorView(this.getContext());
                    // The indicator ends with a normal width of 1 and a checked width of 3, and
                    // both heights equal the dimen pixel size scaled by display density.
                    if (indicator.normalWidth == indicator.checkedWidth) {
                        indicator.checkedWidth = 1.0F;
                    }
                    indicator.normalWidth = 1.0F;
                    int sliderHeight = (int) (DimenResolver.pixelSize(R.dimen.oversea_ad_value_2)
                            * indicator.getContext().getResources().getDisplayMetrics().density);
                    if (indicator.normalHeight == indicator.checkedHeight) {
                        indicator.checkedHeight = sliderHeight;
                    }
                    indicator.normalHeight = sliderHeight;
                    indicator.checkedWidth = 3.0F;
                    indicator.checkedHeight = (int) (DimenResolver.pixelSize(R.dimen.oversea_ad_value_2)
                            * indicator.getContext().getResources().getDisplayMetrics().density);
                    indicator.indicatorStyle = 1;
                    indicator.normalColor = this.getContext().getResources().getColor(R.color.oversea_ad_white_40, this.getContext().getTheme());
                    indicator.checkedColor = this.getContext().getResources().getColor(R.color.oversea_ad_white_90, this.getContext().getTheme());

                    this.indicatorView = indicator;
                    // Kept hidden until the page count is known below, where it is shown only for
                    // more than one image.
                    indicator.setVisibility(View.GONE);
                    IndicatorView currentIndicator = this.indicatorView;
                    overlayView = currentIndicator;
                    param = null;
                    if (currentIndicator != null) {
                        param = currentIndicator.getParams();
                    }

                } else {
                    LinearLayout layout = new LinearLayout(this.getContext());
                    overlayView = layout;
                    layout.setOrientation(0);
                    // Layout direction 0 is left-to-right, so the tip stays left of the count even
                    // in right-to-left locales.
                    overlayView.setLayoutDirection(0);

                    TextView tipView = new CornerTipView(Objects.requireNonNull(this.getContext()));
                    String logoContent = null;
                    PauseAdConfigHolder holder = this.pauseAdConfig;
                    if (holder != null) {
                        PauseImageConfig imageConfig = holder.pauseImageConfig;
                        if (imageConfig != null) {
                            logoContent = imageConfig.getPauseAdLogoContent();
                        }
                    }

                    tipView.setText(logoContent);

                    layout.addView(tipView, new FrameLayout.LayoutParams(-2, DimenResolver.pixelSize(R.dimen.oversea_ad_value_30)));

                    this.pageCountView = new TextView(this.getContext());
                    TextView countView = this.pageCountView;
                    if (countView != null) {
                        countView.setTextColor(this.getContext().getResources().getColor(R.color.oversea_ad_white_70, this.getContext().getTheme()));
                    }

                    countView = this.pageCountView;
                    if (countView != null) {
                        // Starts at "1" of the list size; the text is reset again after the
                        // branch.
                        countView.setText(formatPageCount("1", String.valueOf(arrayList.size())));
                    }

                    RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(-2, -2);
                    param2.leftMargin = DimenResolver.pixelSize(R.dimen.oversea_ad_value_16);
                    layout.addView(this.pageCountView, param2);

                    param = new RelativeLayout.LayoutParams(-2, -2);
                    // Rule 9 aligns the row to the parent's left edge, with margins from dimension
                    // resources.
                    param.addRule(9);
                    param.leftMargin = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_40);
                    param.topMargin = DimenResolver.pixelSize(R.dimen.oversea_ad_value_34);
                }

                this.addView(overlayView, param);
                PauseAdConfigHolder carouselConfig = this.pauseAdConfig;
                // Auto-advance starts only when the config supplies carouselFreshMillis; with no
                // config or no value the pages stay put.
                Long freshMillis = carouselConfig != null ? carouselConfig.carouselFreshMillis : null;
                if (freshMillis != null) {
                    this.startCarousel(freshMillis);
                }

            }
        } else {
            arrayList = this.imageList;
            if (arrayList != null) {
                if (this.adapter != null) {
                    // Replaces the adapter's own item list with the new images and redraws all
                    // pages.
                    ArrayList adapterImageList = (ArrayList) this.adapter.items;
                    adapterImageList.clear();
                    adapterImageList.addAll(arrayList);
                    this.adapter.notifyDataSetChanged();
                }

                PauseAdConfigHolder config = this.pauseAdConfig;
                Long freshMillis = config != null ? config.carouselFreshMillis : null;

                if (freshMillis != null) {
                    this.startCarousel(freshMillis);
                }
            }
        }

        if (!this.isPauseFullScreen()) {
            IndicatorView indicator = this.indicatorView;
            if (indicator != null) {
                int count_tmp;
                // With 3 images in a right-to-left layout, the indicator gets pageCount 3 and
                // currentPosition 2. Visibility 0 is VISIBLE when there are more than one image,
                // and 8 is GONE otherwise.
                count_tmp = imageList != null ? imageList.size() : 0;

                int initialPosition = this.getInitialPosition();
                Logger.d("IndicatorView", "initIndicatorCount pagerCount=" + count_tmp + "currentPage = " + initialPosition);
                indicator.pageCount = count_tmp;
                indicator.currentPosition = initialPosition;
                indicator.setVisibility(count_tmp > 1 ? 0 : 8);
                indicator.requestLayout();
            }
        } else {
            TextView countView = this.pageCountView;
            if (countView != null) {
                // The count text always restarts at "1" because the pager is moved back to item 0
                // just below.
                countView.setText(formatPageCount("1", String.valueOf(this.imageList != null ? Integer.valueOf(this.imageList.size()) : null)));
            }
        }

        StringBuilder builder = new StringBuilder("setCarouselData adImageViewPager2currentItem=");
        ViewPager2 currentPager = this.viewPager;
        Logger.d("CarouselView", builder.append(currentPager != null ? Integer.valueOf(currentPager.getCurrentItem()) : null).toString());
        currentPager = this.viewPager;
        if (currentPager != null) {
            // Jumps to the first item without a scroll animation.
            currentPager.setCurrentItem(0, false);
        }

        currentPager = this.viewPager;
        // Exposure of the first image is reported directly on every call, provided the pager is on
        // item 0 and the list is not empty.
        if (currentPager != null && currentPager.getCurrentItem() == 0) {
            OnImageExposureListener listener = this.imageExposureListener;
            if (listener != null && this.imageList != null && !this.imageList.isEmpty()) {
                arrayList = this.imageList;
                listener.onImageExposure(arrayList != null ? (ImageAdBean) arrayList.get(0) : null);
            }
        }

    }

}
