/*
 * Holds typed references to the most visited screen's views, including the root RelativeLayout, a
 * proxy for an empty-state stub, and the screen's view model. Every inflate and bind overload ends
 * in one of the two marked deprecated. Those pass activity_most_visited and an optional binding
 * component to ViewDataBinding and cast the result to this type. Any instance is a concrete
 * subclass, which supplies setViewModel.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.viewmodel.MostVisitedViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityMostVisitedBinding extends ViewDataBinding
  {
    @NonNull
    public final TCLButton btnDeleteAll;

    
    /**
     * Refers to the layout's root, which the concrete binding passes here from slot 0.
     */
    @NonNull
    public final RelativeLayout mostVisited;

    
    @NonNull
    public final TCLTextView tvTitle;

    
    @NonNull
    public final RecyclerView vgList;

    
    /**
     * The views behind this stub exist only after it is inflated.
     */
    @NonNull
    public final ViewStubProxy vsEmptyBookmark;

    
    /**
     * Stays null until setViewModel in the subclass stores a value.
     */
    protected MostVisitedViewModel mViewModel;

    public ActivityMostVisitedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TCLButton btnDeleteAll
        , RelativeLayout mostVisited
        , TCLTextView tvTitle
        , RecyclerView vgList
        , ViewStubProxy vsEmptyBookmark
        ) {
        // The local field count goes straight to ViewDataBinding along with the component and the
        // root.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteAll = btnDeleteAll;
        this.mostVisited = mostVisited;
        this.tvTitle = tvTitle;
        this.vgList = vgList;
        this.vsEmptyBookmark = vsEmptyBookmark;
    }

    public abstract void setViewModel(@Nullable MostVisitedViewModel viewModel);

    @Nullable
    public MostVisitedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMostVisitedBinding inflate(@NonNull LayoutInflater inflater) {
        // loads the shared binder mapper
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the two-argument overload, with no parent and a null binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityMostVisitedBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Adds a null binding component and otherwise forwards the arguments unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityMostVisitedBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        // Passes a null parent and false, which leaves the root unattached.
        return (ActivityMostVisitedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_most_visited,
                    null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityMostVisitedBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        return (ActivityMostVisitedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_most_visited,
                    root, attachToRoot, bindingComponent);
    }

    public static ActivityMostVisitedBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Uses a null binding component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMostVisitedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so a binding of any other type built for the view makes
        // the cast throw ClassCastException.
        return (ActivityMostVisitedBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_most_visited);
    }
}
