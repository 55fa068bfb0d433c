/*
 * Declares the data-binding holder for the fragment_podcast_episode_detail layout: five public
 * view references and a PodcastDetailViewModel slot. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind, so the library chooses the concrete binding class for the layout. The
 * no-component overloads forward a null component, which selects the library's default binding
 * component. The concrete subclass supplies setViewModel, and getViewModel reads the shared
 * mViewModel field.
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

public abstract class FragmentPodcastEpisodeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeDetail;

  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final View iconPlay;

  @NonNull
  public final TextView publishDate;

  /**
   * The subclass writes this in setViewModel and getViewModel returns it unchanged, so it stays
   * null until a model has been set.
   */
  @Bindable
  protected PodcastDetailViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated tree and only stores them.
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track,
   * and the shown subclass passes 0.
   */
  public FragmentPodcastEpisodeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView episodeDetail, TextView episodeDuration,
      TextView episodeTitle, View iconPlay, TextView publishDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeDetail = episodeDetail;
    this.episodeDuration = episodeDuration;
    this.episodeTitle = episodeTitle;
    this.iconPlay = iconPlay;
    this.publishDate = publishDate;
  }

  public abstract void setViewModel(@Nullable PodcastDetailViewModel viewModel);

  @Nullable
  public PodcastDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPodcastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching concrete binding. root supplies layout
    // params for the inflated view, and attachToRoot decides whether that view is also added to
    // root.
    return ViewDataBinding.<FragmentPodcastEpisodeDetailBinding>inflateInternal(inflater, R.layout.fragment_podcast_episode_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container until it is added somewhere.
    return ViewDataBinding.<FragmentPodcastEpisodeDetailBinding>inflateInternal(inflater, R.layout.fragment_podcast_episode_detail, null, false, component);
  }

  public static FragmentPodcastEpisodeDetailBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentPodcastEpisodeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_podcast_episode_detail, and
    // the cast ties the result to this type.
    return (FragmentPodcastEpisodeDetailBinding)bind(component, view, R.layout.fragment_podcast_episode_detail);
  }
}
