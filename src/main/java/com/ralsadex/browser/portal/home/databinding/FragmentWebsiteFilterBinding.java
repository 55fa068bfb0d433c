/*
 * Abstract binding type for the website-filter layout. It exposes the title and subtitle text, a
 * switch view, add and delete-all buttons and a RecyclerView as final fields. It also holds the
 * bindable WebsiteFilterViewModel that subclasses set. The inflate and bind overloads lead to two
 * deprecated ones, which give the fixed layout resource to ViewDataBinding so the library builds
 * the concrete subclass. Overloads without a component pass null.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.WebsiteFilterViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentWebsiteFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWebsiteList;

  /**
   * Typed as plain View, so any type-specific call on it needs a cast.
   */
  @NonNull
  public final View webFilterSwitch;

  @NonNull
  public final TCLButton websiteFilterBtnAdd;

  @NonNull
  public final TCLButton websiteFilterBtnDeleteAll;

  @NonNull
  public final TCLTextView websiteFilterSubtitle;

  @NonNull
  public final TCLTextView websiteFilterTitle;

  @Bindable
  protected WebsiteFilterViewModel mViewmodel;

  /**
   * The views are kept as passed; the concrete subclass feeds them from its mapped slots.
   */
  public FragmentWebsiteFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWebsiteList, View webFilterSwitch, TCLButton websiteFilterBtnAdd,
      TCLButton websiteFilterBtnDeleteAll, TCLTextView websiteFilterSubtitle,
      TCLTextView websiteFilterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWebsiteList = rvWebsiteList;
    this.webFilterSwitch = webFilterSwitch;
    this.websiteFilterBtnAdd = websiteFilterBtnAdd;
    this.websiteFilterBtnDeleteAll = websiteFilterBtnDeleteAll;
    this.websiteFilterSubtitle = websiteFilterSubtitle;
    this.websiteFilterTitle = websiteFilterTitle;
  }

  /**
   * The subclass implementation decides whether setting a model schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable WebsiteFilterViewModel viewmodel);

  @Nullable
  public WebsiteFilterViewModel getViewmodel() {
    // Returns the last model set, or null if none has been set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentWebsiteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component; attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentWebsiteFilterBinding inflate(@NonNull LayoutInflater inflater) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Resolves to the (inflater, component) overload with null, so the view has no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWebsiteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout resource, so every inflate path builds the website-filter layout.
    return ViewDataBinding.<FragmentWebsiteFilterBinding>inflateInternal(inflater, R.layout.fragment_website_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebsiteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means parent layout params are not applied and the
    // caller adds the view.
    return ViewDataBinding.<FragmentWebsiteFilterBinding>inflateInternal(inflater, R.layout.fragment_website_filter, null, false, component);
  }

  public static FragmentWebsiteFilterBinding bind(@NonNull View view) {
      // Loads the shared binder mapper.
      DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentWebsiteFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the website-filter layout, found by its layout id, and
    // casts the result.
    return (FragmentWebsiteFilterBinding)bind(component, view, R.layout.fragment_website_filter);
  }
}
