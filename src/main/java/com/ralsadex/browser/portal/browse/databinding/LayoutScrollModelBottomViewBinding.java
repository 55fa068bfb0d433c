/*
 * Gives typed access to the six views of layout_scroll_model_bottom_view, including its root, and
 * holds a slot for a BrowserViewModel. The static inflate and bind methods follow the same
 * delegation as the navigator binding and end in ViewDataBinding's inflateInternal or bind with
 * this layout ID.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.portal.browse.R;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.common.view.IconButton;
import com.ralsadex.uicompat.TCLRemoteTips;

public abstract class LayoutScrollModelBottomViewBinding extends ViewDataBinding {

  public final LinearLayout llPageMove;

  public final IconButton portalBrowseBtnPageDown;

  public final IconButton portalBrowseBtnPageUp;

  /**
   * The Impl fills this field from slot 0, the root, so it is the outermost view of the layout
   * rather than a child.
   */
  public final RelativeLayout portalBrowseLayoutBottomTab;

  public final TCLRemoteTips tvTipsQuit;

  public final TCLRemoteTips tvTipsShow;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel. It is null until a model is
   * set.
   */
  public BrowserViewModel mViewModel;

  public LayoutScrollModelBottomViewBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout llPageMove,
      IconButton portalBrowseBtnPageDown,
      IconButton portalBrowseBtnPageUp,
      RelativeLayout portalBrowseLayoutBottomTab,
      TCLRemoteTips tvTipsQuit,
      TCLRemoteTips tvTipsShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPageMove = llPageMove;
    this.portalBrowseBtnPageDown = portalBrowseBtnPageDown;
    this.portalBrowseBtnPageUp = portalBrowseBtnPageUp;
    this.portalBrowseLayoutBottomTab = portalBrowseLayoutBottomTab;
    this.tvTipsQuit = tvTipsQuit;
    this.tvTipsShow = tvTipsShow;
  }

  public abstract void setViewModel(BrowserViewModel viewModel);

  public BrowserViewModel getViewModel() {
    return mViewModel;
  }

  public static LayoutScrollModelBottomViewBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutScrollModelBottomViewBinding inflate(
      LayoutInflater inflater,
      ViewGroup root,
      boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutScrollModelBottomViewBinding>inflateInternal(
        inflater, R.layout.layout_scroll_model_bottom_view, root, attachToRoot, component);
  }

  public static LayoutScrollModelBottomViewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, because the overload below calls inflateInternal with a null root
    // and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutScrollModelBottomViewBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutScrollModelBottomViewBinding>inflateInternal(
        inflater, R.layout.layout_scroll_model_bottom_view, null, false, component);
  }

  public static LayoutScrollModelBottomViewBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutScrollModelBottomViewBinding bind(
      View view, Object component) {
    // The result of the base bind is cast to this type, so the view is expected to belong to
    // layout_scroll_model_bottom_view.
    return (LayoutScrollModelBottomViewBinding)
        bind(component, view, R.layout.layout_scroll_model_bottom_view);
  }
}
