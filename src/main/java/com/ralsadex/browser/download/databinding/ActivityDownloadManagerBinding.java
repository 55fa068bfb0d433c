/*
 * Declares the data binding for the activity_download_manager layout: one navigation host
 * container view plus a download manager view model slot that a concrete subclass fills. Every
 * factory method ends in one of two ViewDataBinding calls, inflateInternal or bind, with
 * R.layout.activity_download_manager as the layout. The non-deprecated overloads read the holder's
 * mapper and then forward to the deprecated overloads that take a binding component, passing null
 * for it.
 */
package com.ralsadex.browser.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityDownloadManagerBinding extends ViewDataBinding {
    
    /**
     * The container view handed in by the subclass constructor. It is final, so it stays fixed for
     * the life of the binding.
     */
    public final FragmentContainerView navHostFragment;
    
    /**
     * Assigned only through the abstract setViewModel, so getViewModel returns null until a
     * subclass implementation has stored a model.
     */
    protected DownloadManagerViewModel mViewModel;
    
    public ActivityDownloadManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }
    
    public abstract void setViewModel(@Nullable DownloadManagerViewModel viewModel);
    
    @Nullable
    public DownloadManagerViewModel getViewModel() {
        return mViewModel;
    }
    
    @NonNull
    public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Touches the shared binder mapper before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passing null as the component selects the four-argument overload below, keeping the
        // caller's root and attach flag.
        return inflate(inflater, root, attachToRoot, null);
    }
    
    @NonNull
    public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Touches the shared binder mapper before inflating.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // With a literal null, the only two-argument overload is the one taking an Object
        // component, so this inflates with no parent and without attaching.
        return inflate(inflater, null);
    }
    
    @NonNull
    @Deprecated
    public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Fixes the root to null and attachToRoot to false, so the inflated layout gets no parent
        // layout params.
        return ViewDataBinding.<ActivityDownloadManagerBinding>inflateInternal(inflater, R.layout.activity_download_manager, null, false, component);
    }
    
    @NonNull
    @Deprecated
    public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ActivityDownloadManagerBinding>inflateInternal(inflater, R.layout.activity_download_manager, root, attachToRoot, component);
    }
    
    public static ActivityDownloadManagerBinding bind(@NonNull View view) {
        // Touches the shared binder mapper before binding.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The null component resolves to the deprecated two-argument bind below.
        return bind(view, null);
    }
    
    @Deprecated
    public static ActivityDownloadManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding mapping this layout id to a subclass of this type.
        return (ActivityDownloadManagerBinding)bind(component, view, R.layout.activity_download_manager);
    }
}
