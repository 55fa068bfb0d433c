/*
 * Gives typed access to the list grid and the no-data view of the bookmark_favorite_iptv layout,
 * plus a slot for a FavoriteIptvViewModel. The static inflate and bind methods all end in a
 * ViewDataBinding library call made with this layout id, and the object that call returns is cast
 * to this type. After creating the binding, callers hand in the view model through setViewModel.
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

import com.ralsadex.browser.iptv.fragment.viewmodel.FavoriteIptvViewModel;
import com.ralsadex.iptv.R$layout;
import com.ralsadex.uicompat.TCLExceptionView;

public abstract class BookmarkFavoriteIptvBinding extends ViewDataBinding {
  @NonNull
  public final TCLExceptionView evNoData;

  @NonNull
  public final VerticalGridView vgList;

  /**
   * Set by setViewModel and returned by getViewModel; stays null until a view model is set.
   */
  public FavoriteIptvViewModel mViewModel;

  /**
   * The subclass passes in the two child views it has already located; _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  public BookmarkFavoriteIptvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCLExceptionView evNoData, VerticalGridView vgList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evNoData = evNoData;
    this.vgList = vgList;
  }

  public abstract void setViewModel(@Nullable FavoriteIptvViewModel viewModel);

  @Nullable
  public FavoriteIptvViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form with a null component; when attachToRoot is true the inflated
   * tree is added to root.
   */
  public static BookmarkFavoriteIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl defaultComponent = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument form.
   */
  public static BookmarkFavoriteIptvBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl defaultComponent = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static BookmarkFavoriteIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the binding in this one call; the result is only
    // cast here.
    return (BookmarkFavoriteIptvBinding)
        ViewDataBinding.inflateInternal(inflater, R$layout.bookmark_favorite_iptv, root, attachToRoot, component);
  }

  @Deprecated
  public static BookmarkFavoriteIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BookmarkFavoriteIptvBinding)
        ViewDataBinding.inflateInternal(inflater, R$layout.bookmark_favorite_iptv, null, false, component);
  }

  /**
   * Wraps a view already inflated from bookmark_favorite_iptv, delegating with a null component.
   */
  public static BookmarkFavoriteIptvBinding bind(@NonNull View view) {
    DataBinderMapperImpl defaultComponent = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static BookmarkFavoriteIptvBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookmarkFavoriteIptvBinding)bind(component, view, R$layout.bookmark_favorite_iptv);
  }
}
