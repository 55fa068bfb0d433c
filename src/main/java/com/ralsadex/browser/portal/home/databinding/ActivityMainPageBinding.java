/*
 * Holds typed references to the main page's views, a proxy for a stub that is inflated later, and
 * the page view model. Every static inflate and bind overload funnels into one of the two marked
 * deprecated, which pass the activity_main_page layout and an optional binding component to
 * ViewDataBinding. The object that comes back is a concrete subclass, which fills these fields
 * through the constructor and implements setViewmodel.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.PelreVioViewPager;
import com.ralsadex.browser.portal.home.view.search.SearchBarView;
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;
import com.ralsadex.uicompat.TCLLoading;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityMainPageBinding extends ViewDataBinding
  {
    @NonNull
    public final DrawerLayout drawerLayout;

    
    @NonNull
    public final LinearLayout llContent;

    
    @NonNull
    public final TCLLoading loadingAnimation;

    
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    
    @NonNull
    public final RecyclerView rvChannels;

    
    @NonNull
    public final RecyclerView rvExpandChannel;

    
    @NonNull
    public final SearchBarView searchBar;

    
    @NonNull
    public final PelreVioViewPager viewpager;

    
    /**
     * Wraps a ViewStub, so the views it stands for exist only after the stub is inflated; until
     * then only the proxy is available.
     */
    @NonNull
    public final ViewStubProxy vsNoNetwork;

    
    /**
     * Stays null until setViewmodel in the subclass stores a value, and getViewmodel returns it
     * unchanged.
     */
    protected MainPageViewModel mViewmodel;

    public ActivityMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout
        , LinearLayout llContent
        , TCLLoading loadingAnimation
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvChannels
        , RecyclerView rvExpandChannel
        , SearchBarView searchBar
        , PelreVioViewPager viewpager
        , ViewStubProxy vsNoNetwork
        ) {
        // The local field count is passed straight to ViewDataBinding together with the component
        // and the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.llContent = llContent;
        this.loadingAnimation = loadingAnimation;
        this.refreshLayout = refreshLayout;
        this.rvChannels = rvChannels;
        this.rvExpandChannel = rvExpandChannel;
        this.searchBar = searchBar;
        this.viewpager = viewpager;
        this.vsNoNetwork = vsNoNetwork;
    }

    /**
     * The concrete binding implements this; the base class only reads the stored value back.
     */
    public abstract void setViewmodel(@Nullable MainPageViewModel viewmodel);

    @Nullable
    public MainPageViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // loads the shared binder mapper
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the two-argument overload below, with a null binding component and no
        // parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null binding component, the same as the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // With no parent, the root gets no parent layout params and is left unattached.
        return (ActivityMainPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_page,
                    null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        return (ActivityMainPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_page,
                    root, attachToRoot, bindingComponent);
    }

    public static ActivityMainPageBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Uses a null binding component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMainPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so if ViewDataBinding builds a binding of another type
        // for the view, the cast throws ClassCastException.
        return (ActivityMainPageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main_page);
    }
}
