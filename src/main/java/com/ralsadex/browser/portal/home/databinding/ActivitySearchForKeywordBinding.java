/*
 * Holds typed references to each view with an id in the keyword search layout, plus a search view
 * model variable, so screen code reaches views without lookups. The constructor only stores views
 * that its subclass has already found. The public inflate and bind methods read the mapper holder
 * and then fall through to the component-taking overloads. Those overloads pass the
 * activity_search_for_keyword layout id to the data binding library, which builds or attaches the
 * matching binding and returns it cast to this type.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLEditText;

import unnamed.DataBinderMapperHolder;

/**
 * Abstract so that ActivitySearchForKeywordBindingImpl supplies setViewmodel and the rebind
 * methods of ViewDataBinding, while callers depend only on the public view fields declared here.
 */
public abstract class ActivitySearchForKeywordBinding extends ViewDataBinding {
  @NonNull
  public final TCLButton btnClear;

  @NonNull
  public final ImageView btnQrCode;

  /**
   * Typed as an animation view rather than an image view, so callers can use animation playback
   * calls on it.
   */
  @NonNull
  public final LottieAnimationView btnRefresh;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnVoiceSearch;

  @NonNull
  public final FrameLayout flSearchTips;

  @NonNull
  public final ImageView ivSearchEngine;

  @NonNull
  public final LinearLayout layoutEditSearch;

  @NonNull
  public final LinearLayout llClearView;

  @NonNull
  public final LinearLayout llRecommendArea;

  @NonNull
  public final LinearLayout llTrend;

  /**
   * Declared as a RelativeLayout, so code that reads it must use that type.
   */
  @NonNull
  public final RelativeLayout llTrendSearch;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RelativeLayout rlSearchBox;

  @NonNull
  public final RecyclerView rvSearchTips;

  @NonNull
  public final RecyclerView rvTrendDomain;

  @NonNull
  public final RecyclerView rvTrendWord;

  @NonNull
  public final RecyclerView rvTrending;

  @NonNull
  public final TCLEditText searchField;

  @NonNull
  public final View separator;

  @NonNull
  public final ScrollView svRecommendArea;

  @NonNull
  public final TextView trendSearchTitle;

  @NonNull
  public final TextView trendingTitle;

  @NonNull
  public final View viewClearArrow;

  @Bindable
  protected SearchForKeywordViewModel mViewmodel;

  /**
   * Arguments follow alphabetical field-name order, not layout order: btnClear comes first but
   * sits in slot 23 of the Impl's view array. Adding or removing an id'd view means changing this
   * signature and the Impl's call together. _localFieldCount is the number of observable fields
   * the parent tracks.
   */
  public ActivitySearchForKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCLButton btnClear, ImageView btnQrCode, LottieAnimationView btnRefresh,
      ImageView btnSearch, ImageView btnVoiceSearch, FrameLayout flSearchTips,
      ImageView ivSearchEngine, LinearLayout layoutEditSearch, LinearLayout llClearView,
      LinearLayout llRecommendArea, LinearLayout llTrend, RelativeLayout llTrendSearch,
      LottieAnimationView loadingAnimation, FrameLayout loadingView, RelativeLayout rlSearchBox,
      RecyclerView rvSearchTips, RecyclerView rvTrendDomain, RecyclerView rvTrendWord,
      RecyclerView rvTrending, TCLEditText searchField, View separator, ScrollView svRecommendArea,
      TextView trendSearchTitle, TextView trendingTitle, View viewClearArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnQrCode = btnQrCode;
    this.btnRefresh = btnRefresh;
    this.btnSearch = btnSearch;
    this.btnVoiceSearch = btnVoiceSearch;
    this.flSearchTips = flSearchTips;
    this.ivSearchEngine = ivSearchEngine;
    this.layoutEditSearch = layoutEditSearch;
    this.llClearView = llClearView;
    this.llRecommendArea = llRecommendArea;
    this.llTrend = llTrend;
    this.llTrendSearch = llTrendSearch;
    this.loadingAnimation = loadingAnimation;
    this.loadingView = loadingView;
    this.rlSearchBox = rlSearchBox;
    this.rvSearchTips = rvSearchTips;
    this.rvTrendDomain = rvTrendDomain;
    this.rvTrendWord = rvTrendWord;
    this.rvTrending = rvTrending;
    this.searchField = searchField;
    this.separator = separator;
    this.svRecommendArea = svRecommendArea;
    this.trendSearchTitle = trendSearchTitle;
    this.trendingTitle = trendingTitle;
    this.viewClearArrow = viewClearArrow;
  }

  /**
   * Implemented by ActivitySearchForKeywordBindingImpl; getViewmodel returns whatever that setter
   * stored.
   */
  public abstract void setViewmodel(@Nullable SearchForKeywordViewModel viewmodel);

  @Nullable
  public SearchForKeywordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySearchForKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // make sure the binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component means no custom binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivitySearchForKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // make sure the binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // With two arguments this resolves to the deprecated inflate(LayoutInflater, Object) overload,
    // so the layout is inflated with no parent and nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchForKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library maps to it, cast
    // to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_for_keyword, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchForKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_for_keyword, root, attachToRoot, component);
  }

  public static ActivitySearchForKeywordBinding bind(@NonNull View view) {
    // make sure the binder mapper is loaded
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Delegates with a null component to the overload that looks up the binding for an existing
    // view tree.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySearchForKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected bind with this layout id; the cast assumes view is the
    // root of a tree inflated from activity_search_for_keyword.
    return (ActivitySearchForKeywordBinding)bind(component, view, R.layout.activity_search_for_keyword);
  }
}
