/*
 * Binds the podcast detail page layout. It keeps final references to twelve child views and a
 * bindable view model for the page. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_podcast_detail_page, which return an instance of this type. setViewModel is
 * abstract and left to the subclass, while getViewModel only reads back the stored field.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.viewmodel.PodcastDetailViewModel;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityPodcastDetailPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundPoster;
    @NonNull
    public final TextView categoryAndFrequency;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ImageView iconProgramSource;
    @NonNull
    public final ImageView iconRating;
    @NonNull
    public final LinearLayout llProgramSource;
    @NonNull
    public final TCLLoading loadingAnimation;
    @NonNull
    public final TextView programAuthor;
    @NonNull
    public final TextView programDescription;
    @NonNull
    public final ImageView programPoster;
    @NonNull
    public final TextView programSourceName;
    @NonNull
    public final TextView programTitle;
    @Bindable
    protected PodcastDetailViewModel mViewModel;

    /**
     * Takes views that the caller has already resolved from the layout and stores them unchanged.
     * _localFieldCount goes to ViewDataBinding as the number of observed local fields (the
     * subclass passes 0).
     */
    public ActivityPodcastDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView backgroundPoster, TextView categoryAndFrequency, FragmentContainerView fragmentContainer,
          ImageView iconProgramSource, ImageView iconRating, LinearLayout llProgramSource,
          TCLLoading loadingAnimation, TextView programAuthor, TextView programDescription,
          ImageView programPoster, TextView programSourceName, TextView programTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundPoster = backgroundPoster;
        this.categoryAndFrequency = categoryAndFrequency;
        this.fragmentContainer = fragmentContainer;
        this.iconProgramSource = iconProgramSource;
        this.iconRating = iconRating;
        this.llProgramSource = llProgramSource;
        this.loadingAnimation = loadingAnimation;
        this.programAuthor = programAuthor;
        this.programDescription = programDescription;
        this.programPoster = programPoster;
        this.programSourceName = programSourceName;
        this.programTitle = programTitle;
    }

    public abstract void setViewModel(PodcastDetailViewModel viewModel);

    public PodcastDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the deprecated four-argument overload with a null component, so no custom
     * binding component is involved.
     */
    @NonNull
    public static ActivityPodcastDetailPageBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityPodcastDetailPageBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed here; root and attachToRoot are passed straight through to
        // the inflation.
        return ViewDataBinding.<ActivityPodcastDetailPageBinding>inflateInternal(inflater, R.layout.activity_podcast_detail_page, root, attachToRoot, component);
    }

    /**
     * inflate(inflater, null) resolves to the two-argument overload taking an Object component, so
     * the view is inflated with no parent, not attached, and with a null component.
     */
    @NonNull
    public static ActivityPodcastDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityPodcastDetailPageBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // A null root with attachToRoot false means the inflated view has no parent, so the caller
        // must add getRoot() to the hierarchy itself.
        return ViewDataBinding.<ActivityPodcastDetailPageBinding>inflateInternal(inflater, R.layout.activity_podcast_detail_page, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating one, again with a null component.
     */
    @NonNull
    public static ActivityPodcastDetailPageBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ActivityPodcastDetailPageBinding bind(@NonNull View view,
          @Nullable Object component) {
        // The argument order differs from inflateInternal: component first, then the view, then
        // the layout id that tells the library which binding class to build.
        return ViewDataBinding.<ActivityPodcastDetailPageBinding>bind(component, view, R.layout.activity_podcast_detail_page);
    }
}
