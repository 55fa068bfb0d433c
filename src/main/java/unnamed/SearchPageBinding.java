/*
 * Gives typed access to the search page's views: the search box and its buttons, the suggestion
 * list, the recommendation and trending lists, the clear control and a loading overlay. The
 * constructor looks every view up once through the ID table, stores the ones it keeps in final
 * fields, clears the root's tag and marks the binding pending. No fields are observed and
 * executeBindings only resets the flag, so all content reaches these views from code that holds
 * the binding, not from binding expressions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;

public final class SearchPageBinding extends ViewDataBinding {

    public final com.ralsadex.uicompat.TCLButton btnClear;

    public final ImageView btnQrCode;

    /**
     * An animation view rather than an image, taken from slot 18.
     */
    public final com.airbnb.lottie.LottieAnimationView btnRefresh;

    public final ImageView btnSearch;

    public final ImageView btnVoiceSearch;

    public final FrameLayout flSearchTips;

    public final ImageView ivSearchEngine;

    public final LinearLayout llClearView;

    public final LinearLayout llRecommendArea;

    public final LinearLayout llTrend;

    /**
     * Held as a RelativeLayout despite its prefix; the cast at slot 16 has to match the layout.
     */
    public final RelativeLayout llTrendSearch;

    public final LottieAnimationView loadingAnimation;
    public final FrameLayout loadingView;

    public final RecyclerView rvSearchTips;

    public final RecyclerView rvTrendDomain;

    public final RecyclerView rvTrendWord;

    public final RecyclerView rvTrending;
    public final com.ralsadex.uicompat.TCLEditText searchField;
    public final View separator;

    public final ScrollView svRecommendArea;
    public final TextView trendSearchTitle;

    public final View viewClearArrow;

    /**
     * Slots run 1 to 25 in the order the IDs appear here; each cast in the constructor reads the
     * slot its view was given.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_search_box, 1);
        sViewsWithIds.put(R.id.btn_qr_code, 2);
        sViewsWithIds.put(R.id.btn_voice_search, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.layout_edit_search, 5);
        sViewsWithIds.put(R.id.iv_search_engine, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.search_field, 8);
        sViewsWithIds.put(R.id.fl_search_tips, 9);
        sViewsWithIds.put(R.id.rv_search_tips, 10);
        sViewsWithIds.put(R.id.sv_recommend_area, 11);
        sViewsWithIds.put(R.id.ll_recommend_area, 12);
        sViewsWithIds.put(R.id.ll_trend, 13);
        sViewsWithIds.put(R.id.trending_title, 14);
        sViewsWithIds.put(R.id.rv_trending, 15);
        sViewsWithIds.put(R.id.ll_trend_search, 16);
        sViewsWithIds.put(R.id.trend_search_title, 17);
        sViewsWithIds.put(R.id.btn_refresh, 18);
        sViewsWithIds.put(R.id.rv_trend_domain, 19);
        sViewsWithIds.put(R.id.rv_trend_word, 20);
        sViewsWithIds.put(R.id.ll_clear_view, 21);
        sViewsWithIds.put(R.id.view_clear_arrow, 22);
        sViewsWithIds.put(R.id.btn_clear, 23);
        sViewsWithIds.put(R.id.loading_view, 24);
        sViewsWithIds.put(R.id.loading_animation, 25);
    }

    public long dirtyFlags;

    public SearchPageBinding(View root) {
        // No component and zero observed fields, matching onFieldChange always returning false.
        super(null, root, 0);
        // 26 slots: the 25 mapped IDs plus slot 0 for the root, which must be a RelativeLayout for
        // the cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 26, null, sViewsWithIds);
        this.btnClear = (com.ralsadex.uicompat.TCLButton) bindings[23];
        this.btnQrCode = (ImageView) bindings[2];
        this.btnRefresh = (com.airbnb.lottie.LottieAnimationView) bindings[18];
        this.btnSearch = (ImageView) bindings[4];
        this.btnVoiceSearch = (ImageView) bindings[3];
        this.flSearchTips = (FrameLayout) bindings[9];
        this.ivSearchEngine = (ImageView) bindings[6];
        this.llClearView = (LinearLayout) bindings[21];
        this.llRecommendArea = (LinearLayout) bindings[12];
        this.llTrend = (LinearLayout) bindings[13];
        this.llTrendSearch = (RelativeLayout) bindings[16];
        this.loadingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[25];
        this.loadingView = (FrameLayout) bindings[24];
        this.rvSearchTips = (RecyclerView) bindings[10];
        this.rvTrendDomain = (RecyclerView) bindings[19];
        this.rvTrendWord = (RecyclerView) bindings[20];
        this.rvTrending = (RecyclerView) bindings[15];
        this.searchField = (com.ralsadex.uicompat.TCLEditText) bindings[8];
        this.separator = (View) bindings[7];
        this.svRecommendArea = (ScrollView) bindings[11];
        this.trendSearchTitle = (TextView) bindings[17];
        this.viewClearArrow = (View) bindings[22];
        // Set to all bits first, then narrowed to the single pending bit by invalidateAll.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the new binding pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Claims only variable id 2; for that id the value must be a SearchForKeywordViewModel or
        // the cast throws.
        boolean variableSet = true;
        if (2 == variableId) {
            SearchForKeywordViewModel viewModel = (SearchForKeywordViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
