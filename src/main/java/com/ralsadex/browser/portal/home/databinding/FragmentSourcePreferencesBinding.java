/*
 * Abstract binding type for the source-preferences layout. It exposes the title text, the leanback
 * VerticalGridView of sources and a ViewStubProxy for the empty-state stub as final fields, and it
 * holds the bindable SourcePreferencesViewModel that subclasses set. The static inflate and bind
 * overloads all lead into two deprecated ones. Those pass the fixed layout resource to
 * ViewDataBinding so that the data binding library builds the concrete subclass. Overloads without
 * a component pass null.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.SourcePreferencesViewModel;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentSourcePreferencesBinding extends ViewDataBinding {
  @NonNull
  public final VerticalGridView gridviewSourceList;

  @NonNull
  public final TextView sourceTitle;

  /**
   * Wraps a ViewStub; the empty-state views exist only after the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy vsEmptyBookmark;

  @Bindable
  protected SourcePreferencesViewModel mViewmodel;

  /**
   * The views are stored as passed in; the concrete subclass supplies them from the slots it
   * mapped.
   */
  public FragmentSourcePreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalGridView gridviewSourceList, TextView sourceTitle, ViewStubProxy vsEmptyBookmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridviewSourceList = gridviewSourceList;
    this.sourceTitle = sourceTitle;
    this.vsEmptyBookmark = vsEmptyBookmark;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting a model schedules a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable SourcePreferencesViewModel viewmodel);

  @Nullable
  public SourcePreferencesViewModel getViewmodel() {
    // Returns the last model set, or null if none has been set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentSourcePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
      // Passes a null component to the four-argument overload; with attachToRoot true the inflated
      // view is added to root.
      return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSourcePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Resolves to the (inflater, component) overload with a null component, so the view is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSourcePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every inflate overload builds this one layout.
    return ViewDataBinding.<FragmentSourcePreferencesBinding>inflateInternal(inflater, R.layout.fragment_source_preferences, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSourcePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means parent layout params are not applied and the
    // caller must add the view itself.
    return ViewDataBinding.<FragmentSourcePreferencesBinding>inflateInternal(inflater, R.layout.fragment_source_preferences, null, false, component);
  }

  public static FragmentSourcePreferencesBinding bind(@NonNull View view) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSourcePreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the source-preferences layout, looked up by its fixed
    // layout id, and casts the result to this type.
    return (FragmentSourcePreferencesBinding)bind(component, view, R.layout.fragment_source_preferences);
  }
}
