/*
 * Gives typed access to the views of layout_browse_navigator and holds a slot for a
 * BrowserViewModel. Every static inflate and bind method ends in ViewDataBinding's inflateInternal
 * or bind with this layout ID. The subclass fills the view fields through the constructor and
 * decides what setViewModel does.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.portal.browse.R;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.common.view.IconButton;
import com.ralsadex.browser.portal.home.view.component.SearchField;
import com.ralsadex.uicompat.TCLListSwitch;

/**
 * Each public final view field is assigned once in the constructor, so the references stay tied to
 * the single view hierarchy they were mapped from.
 */
public abstract class LayoutBrowseNavigatorBinding extends ViewDataBinding {

  public final IconButton favoriteBtn;

  public final IconButton historyBtn;

  public final IconButton homeButton;

  public final LinearLayout layoutBtn;

  public final LinearLayout layoutScale;

  public final LinearLayout llButton;

  public final IconButton nextBtn;

  public final ImageView portalBrowseImgFunctionScaleLeft;

  public final ImageView portalBrowseImgFunctionScaleRight;

  public final IconButton preBtn;

  public final IconButton refreshBtn;

  public final IconButton scaleBtn;

  public final TCLListSwitch scaleSwitch;

  public final SearchField searchButton;

  /**
   * Set by the subclass's setViewModel and returned as is by getViewModel. It is null until a
   * model is set.
   */
  public BrowserViewModel mViewModel;

  public LayoutBrowseNavigatorBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      IconButton favoriteBtn,
      IconButton historyBtn,
      IconButton homeButton,
      LinearLayout layoutBtn,
      LinearLayout layoutScale,
      LinearLayout llButton,
      IconButton nextBtn,
      ImageView portalBrowseImgFunctionScaleLeft,
      ImageView portalBrowseImgFunctionScaleRight,
      IconButton preBtn,
      IconButton refreshBtn,
      IconButton scaleBtn,
      TCLListSwitch scaleSwitch,
      SearchField searchButton) {
    // _localFieldCount is the number of observable fields the base class tracks, and the Impl
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteBtn = favoriteBtn;
    this.historyBtn = historyBtn;
    this.homeButton = homeButton;
    this.layoutBtn = layoutBtn;
    this.layoutScale = layoutScale;
    this.llButton = llButton;
    this.nextBtn = nextBtn;
    this.portalBrowseImgFunctionScaleLeft = portalBrowseImgFunctionScaleLeft;
    this.portalBrowseImgFunctionScaleRight = portalBrowseImgFunctionScaleRight;
    this.preBtn = preBtn;
    this.refreshBtn = refreshBtn;
    this.scaleBtn = scaleBtn;
    this.scaleSwitch = scaleSwitch;
    this.searchButton = searchButton;
  }

  public abstract void setViewModel(BrowserViewModel viewModel);

  public BrowserViewModel getViewModel() {
    return mViewModel;
  }

  public static LayoutBrowseNavigatorBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutBrowseNavigatorBinding inflate(
      LayoutInflater inflater,
      ViewGroup root,
      boolean attachToRoot,
      Object component) {
    // inflateInternal inflates R.layout.layout_browse_navigator under root and returns the binding
    // created for it. attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<LayoutBrowseNavigatorBinding>inflateInternal(
        inflater, R.layout.layout_browse_navigator, root, attachToRoot, component);
  }

  public static LayoutBrowseNavigatorBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, because the overload below calls inflateInternal with a null root
    // and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutBrowseNavigatorBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutBrowseNavigatorBinding>inflateInternal(
        inflater, R.layout.layout_browse_navigator, null, false, component);
  }

  public static LayoutBrowseNavigatorBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutBrowseNavigatorBinding bind(View view, Object component) {
    // Maps a view that is already inflated to its binding. The result is cast to this type, so the
    // view is expected to come from layout_browse_navigator.
    return (LayoutBrowseNavigatorBinding) bind(component, view, R.layout.layout_browse_navigator);
  }
}
