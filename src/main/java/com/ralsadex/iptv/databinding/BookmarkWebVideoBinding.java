/*
 * Provides the list grid and no-data view of the bookmark_web_video layout together with a
 * WebVideoViewModel field. All inflate and bind overloads end in a ViewDataBinding library call
 * with this layout id, and the object returned is cast to this type. A caller sets the view model
 * afterwards through setViewModel.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import androidx.databinding.DataBinderMapperImpl;
import unnamed.DataBinderMapperHolder;

import com.ralsadex.browser.iptv.fragment.viewmodel.WebVideoViewModel;
import com.ralsadex.iptv.R$layout;
import com.ralsadex.uicompat.TCLExceptionView;

public abstract class BookmarkWebVideoBinding extends ViewDataBinding {
  @NonNull
  public final TCLExceptionView evNoData;

  @NonNull
  public final VerticalGridView vgList;

  /**
   * Written by setViewModel and returned from getViewModel; remains null until a model is given.
   */
  public WebVideoViewModel mViewModel;

  /**
   * Takes the child views the subclass located; _localFieldCount is the count of observable fields
   * the subclass listens to.
   */
  public BookmarkWebVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCLExceptionView evNoData, VerticalGridView vgList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evNoData = evNoData;
    this.vgList = vgList;
  }

  public abstract void setViewModel(@Nullable WebVideoViewModel viewModel);

  @Nullable
  public WebVideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument form with a null component; attachToRoot true places the new
   * views inside root.
   */
  public static BookmarkWebVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl defaultComponent = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates parentless and unattached by forwarding to the two-argument overload.
   */
  public static BookmarkWebVideoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl defaultComponent = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static BookmarkWebVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and construction of the binding both occur inside this library call; here the
    // result is just cast.
    return (BookmarkWebVideoBinding)
        ViewDataBinding.inflateInternal(inflater, R$layout.bookmark_web_video, root, attachToRoot, component);
  }

  @Deprecated
  public static BookmarkWebVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BookmarkWebVideoBinding)
        ViewDataBinding.inflateInternal(inflater, R$layout.bookmark_web_video, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from bookmark_web_video, forwarding with a null
   * component.
   */
  public static BookmarkWebVideoBinding bind(@NonNull View view) {
    DataBinderMapperImpl defaultComponent = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static BookmarkWebVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookmarkWebVideoBinding)bind(component, view, R$layout.bookmark_web_video);
  }
}
