/*
 * Gives typed access to the views of the activity_add_play_url layout and holds its
 * AddPlayUrlViewModel variable. Callers get an instance from the static inflate or bind helpers.
 * These pass the fixed layout id to ViewDataBinding, whose data binding mapper builds the concrete
 * ActivityAddPlayUrlBindingImpl. That subclass looks up each view and hands it to this
 * constructor, which keeps it in a final field. The view model is stored by the abstract setter,
 * and getViewmodel reads it back.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityAddPlayUrlBinding extends ViewDataBinding {
    public final LinearLayout llLottie;

    public final LottieAnimationView lottieView;

    public final TCLButton portalIptvBtnCancel;

    public final TCLButton portalIptvBtnEnter;

    public final ImageView portalIptvIvLogo;

    public final TCLTextView portalIptvTvTitle;

    public final TCLTextView portalLottieTips;

    /**
     * Stays null until setViewmodel is called on the concrete subclass, so getViewmodel returns
     * null on a freshly inflated binding.
     */
    protected AddPlayUrlViewModel mViewmodel;

    /**
     * The views arrive already resolved from the layout. The int is the number of observable
     * fields the subclass tracks and goes straight to ViewDataBinding.
     */
    public ActivityAddPlayUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llLottie, LottieAnimationView lottieView, TCLButton portalIptvBtnCancel,
            TCLButton portalIptvBtnEnter, ImageView portalIptvIvLogo, TCLTextView portalIptvTvTitle,
            TCLTextView portalLottieTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLottie = llLottie;
        this.lottieView = lottieView;
        this.portalIptvBtnCancel = portalIptvBtnCancel;
        this.portalIptvBtnEnter = portalIptvBtnEnter;
        this.portalIptvIvLogo = portalIptvIvLogo;
        this.portalIptvTvTitle = portalIptvTvTitle;
        this.portalLottieTips = portalLottieTips;
    }

    public abstract void setViewmodel(AddPlayUrlViewModel viewmodel);

    public AddPlayUrlViewModel getViewmodel() {
        return mViewmodel;
    }

    public static ActivityAddPlayUrlBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Delegates to the four-argument overload with a null component, so no binding component
        // is used; the parent and the attach flag are forwarded as given.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivityAddPlayUrlBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the (LayoutInflater, Object) overload, which inflates with no parent and
        // without attaching, so the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null);
    }

    public static ActivityAddPlayUrlBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Wraps a view tree that has already been inflated instead of inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityAddPlayUrlBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The layout id is fixed, so the returned binding is whichever subclass the mapper
        // registers for activity_add_play_url.
        return ViewDataBinding.<ActivityAddPlayUrlBinding>inflateInternal(inflater, R.layout.activity_add_play_url, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityAddPlayUrlBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ActivityAddPlayUrlBinding>inflateInternal(inflater, R.layout.activity_add_play_url, null, false, component);
    }

    @Deprecated
    public static ActivityAddPlayUrlBinding bind(View view, Object component) {
        // The cast assumes the mapper returns this layout's binding for the given view and layout
        // id.
        return (ActivityAddPlayUrlBinding)bind(component, view, R.layout.activity_add_play_url);
    }
}
