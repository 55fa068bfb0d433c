/*
 * Abstract data-binding class for activity_guide_download_mc, holding an image view, a next button
 * and a title. Its non-deprecated factories read DataBinderMapperHolder.mapper and pass a null
 * component to the deprecated overloads, which hand the layout id to ViewDataBinding so the mapper
 * builds the concrete subclass. It declares no binding variables and no view-model slot.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityGuideDownloadMcBinding extends ViewDataBinding {
  public final ImageView portalHomeIvShareMain;

  public final TCLButton tbNext;

  public final TCLTextView tvTitle;

  /**
   * The three views arrive already cast by the subclass in image, button, title order, while their
   * slots in the bindings array run image 1, title 2, button 3.
   */
  public ActivityGuideDownloadMcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView portalHomeIvShareMain, TCLButton tbNext, TCLTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portalHomeIvShareMain = portalHomeIvShareMain;
    this.tbNext = tbNext;
    this.tvTitle = tvTitle;
  }

  public static ActivityGuideDownloadMcBinding inflate(LayoutInflater inflater) {
    // Reading the field loads the mapper holder before inflating.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityGuideDownloadMcBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attachment, so the inflated root is returned on its own.
    return (ActivityGuideDownloadMcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_guide_download_mc, null, false, component);
  }

  /**
   * parent supplies layout parameters, and with attach true it is also the container the root is
   * added to.
   */
  public static ActivityGuideDownloadMcBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, parent, attach, null);
  }

  @Deprecated
  public static ActivityGuideDownloadMcBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attach, Object component) {
    return (ActivityGuideDownloadMcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_guide_download_mc, parent, attach, component);
  }

  public static ActivityGuideDownloadMcBinding bind(View v) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(v, null);
  }

  @Deprecated
  public static ActivityGuideDownloadMcBinding bind(View v,
      Object bindingComponent) {
    // Binds an existing view of this layout; the layout id selects which generated binding
    // ViewDataBinding creates.
    return (ActivityGuideDownloadMcBinding)bind(bindingComponent, v, R.layout.activity_guide_download_mc);
  }
}
