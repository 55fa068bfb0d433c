/*
 * Declares the binding holder for the fragment_program_introduction layout: one TextView for the
 * programme description and a PodcastDetailViewModel slot. The static inflate overloads pass this
 * layout id to ViewDataBinding.inflateInternal, and bind passes it to ViewDataBinding.bind, using
 * a null component when none is given. The library returns the concrete subclass, which provides
 * setViewModel, while getViewModel reads the shared field here.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentProgramIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final TextView programContentDescription;

  /**
   * The subclass writes this in setViewModel, and it stays null until a model is supplied.
   */
  @Bindable
  protected PodcastDetailViewModel mViewModel;

  /**
   * The description view is found by the subclass before this runs, and this constructor only
   * stores it. _localFieldCount is passed straight through to ViewDataBinding.
   */
  public FragmentProgramIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView programContentDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programContentDescription = programContentDescription;
  }

  public abstract void setViewModel(@Nullable PodcastDetailViewModel viewModel);

  @Nullable
  public PodcastDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProgramIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentProgramIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the inflated view, and attachToRoot controls whether that view
    // is also added to root.
    return ViewDataBinding.<FragmentProgramIntroductionBinding>inflateInternal(inflater, R.layout.fragment_program_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentProgramIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout params come only from the layout file
    // itself.
    return ViewDataBinding.<FragmentProgramIntroductionBinding>inflateInternal(inflater, R.layout.fragment_program_introduction, null, false, component);
  }

  public static FragmentProgramIntroductionBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentProgramIntroductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding tied to a view inflated from fragment_program_introduction, cast to this
    // type.
    return (FragmentProgramIntroductionBinding)bind(component, view, R.layout.fragment_program_introduction);
  }
}
