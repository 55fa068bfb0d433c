/*
 * Abstract binding for the activity_search_m3u_url_keyword layout. It exposes six views as final
 * fields: an exception view for the no-data state, a search button, a glow layout around the edit
 * box, a container, the text field and the result grid. A nullable SearchM3uViewModel is assigned
 * by subclasses. The inflate and bind overloads work like those of the other activity bindings:
 * the short forms read DataBinderMapperHolder.mapper and then pass a null component to the
 * deprecated forms, which resolve the concrete class from
 * R.layout.activity_search_m3u_url_keyword.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel;
import com.ralsadex.common.view.IconButton;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLEditText;
import com.ralsadex.uicompat.TCLExceptionView;

import unnamed.DataBinderMapperHolder;

public abstract class ActivitySearchM3uUrlKeywordBinding extends ViewDataBinding {

  @NonNull
  public final TCLExceptionView evNoData;

  @NonNull
  public final IconButton portalBtnSearch;

  @NonNull
  public final AllCellsGlowLayout portalLayoutEdit;

  @NonNull
  public final RelativeLayout rvSearch;

  @NonNull
  public final TCLEditText searchField;

  @NonNull
  public final VerticalGridView vgSearchList;

  /**
   * Null until a subclass's setViewModel runs. getViewModel returns it as is and does not create
   * one on demand.
   */
  protected SearchM3uViewModel mViewModel;

  /**
   * Each view argument is stored in a public final field, so callers reach views directly and
   * never look them up again. The local field count goes to ViewDataBinding for observable
   * tracking.
   */
  public ActivitySearchM3uUrlKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCLExceptionView evNoData, IconButton portalBtnSearch,
      AllCellsGlowLayout portalLayoutEdit, RelativeLayout rvSearch, TCLEditText searchField,
      VerticalGridView vgSearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evNoData = evNoData;
    this.portalBtnSearch = portalBtnSearch;
    this.portalLayoutEdit = portalLayoutEdit;
    this.rvSearch = rvSearch;
    this.searchField = searchField;
    this.vgSearchList = vgSearchList;
  }

  /**
   * Subclasses implement this; setVariable sends the viewModel variable here.
   */
  public abstract void setViewModel(@Nullable SearchM3uViewModel viewModel);

  @Nullable
  public SearchM3uViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchM3uUrlKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the field initializes the mapper holder
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component makes the call resolve to the deprecated overload that takes four
    // arguments.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivitySearchM3uUrlKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the field initializes the mapper holder
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // With no root, the inflated tree is neither attached nor given layout params from a parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchM3uUrlKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true, root receives the inflated view,
    // and the result is still this binding.
    return ViewDataBinding.<ActivitySearchM3uUrlKeywordBinding>inflateInternal(inflater, R.layout.activity_search_m3u_url_keyword, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchM3uUrlKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and attachToRoot fixed to false.
    return ViewDataBinding.<ActivitySearchM3uUrlKeywordBinding>inflateInternal(inflater, R.layout.activity_search_m3u_url_keyword, null, false, component);
  }

  public static ActivitySearchM3uUrlKeywordBinding bind(@NonNull View view) {
    // reading the field initializes the mapper holder
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The component passed on is null, matching the inflate overloads.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySearchM3uUrlKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the given layout id. The cast fails if the view
    // did not come from activity_search_m3u_url_keyword.
    return (ActivitySearchM3uUrlKeywordBinding)bind(component, view, R.layout.activity_search_m3u_url_keyword);
  }
}
