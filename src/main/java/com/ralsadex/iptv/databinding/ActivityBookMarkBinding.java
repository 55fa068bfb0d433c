/*
 * Exposes the views of the activity_book_mark layout as final fields and carries a
 * BookMarkViewModel variable. The static inflate and bind helpers pass that layout id to
 * ViewDataBinding, which asks the data binding mapper for the concrete
 * ActivityBookMarkBindingImpl. That subclass resolves the views and supplies them to this
 * constructor. The root ConstraintLayout is exposed as bookMark, and navHostFragment is a
 * FragmentContainerView that holds fragments inside the screen.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityBookMarkBinding extends ViewDataBinding {
    /**
     * This is the layout's root view: the subclass passes bindings[0], so it is the same view as
     * getRoot().
     */
    public final ConstraintLayout bookMark;

    public final FragmentContainerView navHostFragment;

    public final TextView portalHomeBtnDelete;

    public final TextView portalHomeBtnImport;

    public final TextView portalHomeIptvCommunityTitle;

    public final TextView portalHomeIptvTitle;

    public final TextView portalHomeRecycleViewTvTitle;

    public final TextView portalHomeVideoTitle;

    public final TextView portalHomeWebTitle;

    /**
     * Stays null until the subclass setter runs; getViewModel returns the same reference.
     */
    protected BookMarkViewModel mViewModel;

    /**
     * The views must be passed in the order the subclass reads them from its bindings array.
     * Swapping two TextView arguments would still compile but would put the wrong views in the
     * fields.
     */
    public ActivityBookMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout bookMark, FragmentContainerView navHostFragment,
            TextView portalHomeBtnDelete, TextView portalHomeBtnImport,
            TextView portalHomeIptvCommunityTitle, TextView portalHomeIptvTitle,
            TextView portalHomeRecycleViewTvTitle, TextView portalHomeVideoTitle,
            TextView portalHomeWebTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMark = bookMark;
        this.navHostFragment = navHostFragment;
        this.portalHomeBtnDelete = portalHomeBtnDelete;
        this.portalHomeBtnImport = portalHomeBtnImport;
        this.portalHomeIptvCommunityTitle = portalHomeIptvCommunityTitle;
        this.portalHomeIptvTitle = portalHomeIptvTitle;
        this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
        this.portalHomeVideoTitle = portalHomeVideoTitle;
        this.portalHomeWebTitle = portalHomeWebTitle;
    }

    public abstract void setViewModel(BookMarkViewModel viewModel);

    public BookMarkViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityBookMarkBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes no binding component; the parent and the attach flag are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivityBookMarkBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the (LayoutInflater, Object) overload, which inflates with no parent and
        // does not attach the result.
        return inflate(inflater, null);
    }

    public static ActivityBookMarkBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Binds a view tree that already exists rather than inflating one.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityBookMarkBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed, so every inflate overload ends up with the binding the mapper
        // registers for activity_book_mark.
        return ViewDataBinding.<ActivityBookMarkBinding>inflateInternal(inflater, R.layout.activity_book_mark, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityBookMarkBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ActivityBookMarkBinding>inflateInternal(inflater, R.layout.activity_book_mark, null, false, component);
    }

    @Deprecated
    public static ActivityBookMarkBinding bind(View view, Object component) {
        // The cast holds only when the mapper maps this view and layout id to an
        // ActivityBookMarkBinding.
        return (ActivityBookMarkBinding)bind(component, view, R.layout.activity_book_mark);
    }
}
