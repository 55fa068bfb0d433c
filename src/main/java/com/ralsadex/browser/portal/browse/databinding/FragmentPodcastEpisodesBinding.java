/*
 * Declares the binding holder for the fragment_podcast_episodes layout, exposing its
 * VerticalGridView of episodes and a PodcastDetailViewModel slot. Each static inflate overload
 * forwards with a null component to inflateInternal with that layout id, and bind forwards to
 * ViewDataBinding.bind. The library therefore selects the concrete binding class, which also
 * supplies setViewModel.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentPodcastEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final VerticalGridView rvPodcastEpisodes;

  /**
   * Shared with the subclass, which writes it in setViewModel. getViewModel returns it as is, so
   * it is null until a model is set.
   */
  @Bindable
  protected PodcastDetailViewModel mViewModel;

  /**
   * The grid arrives already found in the inflated tree. _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  public FragmentPodcastEpisodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalGridView rvPodcastEpisodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPodcastEpisodes = rvPodcastEpisodes;
  }

  public abstract void setViewModel(@Nullable PodcastDetailViewModel viewModel);

  @Nullable
  public PodcastDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the inflated grid container, and attachToRoot decides
    // whether the container is also added to root.
    return ViewDataBinding.<FragmentPodcastEpisodesBinding>inflateInternal(inflater, R.layout.fragment_podcast_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the inflated root has no container layout params.
    return ViewDataBinding.<FragmentPodcastEpisodesBinding>inflateInternal(inflater, R.layout.fragment_podcast_episodes, null, false, component);
  }

  public static FragmentPodcastEpisodesBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPodcastEpisodesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_podcast_episodes and casts
    // it to this type.
    return (FragmentPodcastEpisodesBinding)bind(component, view, R.layout.fragment_podcast_episodes);
  }
}
