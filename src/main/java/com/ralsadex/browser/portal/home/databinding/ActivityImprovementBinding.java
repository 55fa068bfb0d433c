/*
 * Abstract data-binding class for activity_improvement: on and off buttons inside a LinearLayout,
 * a VirtualCursorLayout container, a loading FrameLayout, and the RelativeLayout root exposed as
 * containerRoot. The factories read DataBinderMapperHolder.mapper first and then reach
 * ViewDataBinding with the layout id and a null component. It declares no binding variables, so
 * callers drive the views directly.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.uicompat.TCLButton;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityImprovementBinding extends ViewDataBinding {
  public final TCLButton buttonOff;

  public final TCLButton buttonOn;

  /**
   * Unlike the other fields, this is the layout's root view itself, filled from slot 0 of the
   * subclass's bindings array.
   */
  public final RelativeLayout containerRoot;

  public final VirtualCursorLayout flContainer;

  public final LinearLayout llButton;

  public final FrameLayout loadingView;

  /**
   * Arguments follow the alphabetical order of the field names, not the order of the bindings
   * slots; for example, buttonOff comes from slot 3 and buttonOn from slot 4.
   */
  public ActivityImprovementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCLButton buttonOff, TCLButton buttonOn, RelativeLayout containerRoot,
      VirtualCursorLayout flContainer, LinearLayout llButton, FrameLayout loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOff = buttonOff;
    this.buttonOn = buttonOn;
    this.containerRoot = containerRoot;
    this.flContainer = flContainer;
    this.llButton = llButton;
    this.loadingView = loadingView;
  }

  public static ActivityImprovementBinding inflate(LayoutInflater inflater) {
    // Reading the field loads the mapper holder before inflating.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityImprovementBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and attachment off, so the root is returned detached.
    return (ActivityImprovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_improvement, null, false, component);
  }

  /**
   * parent supplies layout parameters, and with attach true the root is also added to it.
   */
  public static ActivityImprovementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, parent, attach, null);
  }

  @Deprecated
  public static ActivityImprovementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach, Object component) {
    return (ActivityImprovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_improvement, parent, attach, component);
  }

  public static ActivityImprovementBinding bind(View v) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(v, null);
  }

  @Deprecated
  public static ActivityImprovementBinding bind(View v,
      Object bindingComponent) {
    // Binds an existing view of this layout; the layout id tells ViewDataBinding which generated
    // binding to create.
    return (ActivityImprovementBinding)bind(bindingComponent, v, R.layout.activity_improvement);
  }
}
