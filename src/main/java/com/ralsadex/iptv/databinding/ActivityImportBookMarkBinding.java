/*
 * Typed view holder for activity_import_book_mark with a BookMarkViewModel variable. Besides plain
 * views, it exposes a VerticalGridView for the list and a ViewStubProxy for the empty-state view,
 * which starts out as an uninflated ViewStub. Instances come from the static inflate and bind
 * helpers. These pass the layout id to ViewDataBinding so the mapper constructs
 * ActivityImportBookMarkBindingImpl.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.BookMarkViewModel;

import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewStubProxy;

public abstract class ActivityImportBookMarkBinding extends ViewDataBinding {
    public final ConstraintLayout bookMark;

    public final TextView portalHomeBtnDelete1;

    public final TextView portalHomeRecycleViewTvTitle;

    /**
     * A Leanback grid that lays out items vertically. The binding only locates it; whatever it
     * shows comes from code that configures the grid.
     */
    public final VerticalGridView rvList;

    /**
     * Holds a proxy around the stub rather than the final view. The empty-state layout exists only
     * after the stub is inflated, so code must check isInflated or getRoot before using it.
     */
    public final ViewStubProxy vsEmptyBookmark;

    /**
     * Null until the subclass setter is called.
     */
    protected BookMarkViewModel mViewModel;

    public ActivityImportBookMarkBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout bookMark, TextView portalHomeBtnDelete1,
            TextView portalHomeRecycleViewTvTitle, VerticalGridView rvList,
            ViewStubProxy vsEmptyBookmark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMark = bookMark;
        this.portalHomeBtnDelete1 = portalHomeBtnDelete1;
        this.portalHomeRecycleViewTvTitle = portalHomeRecycleViewTvTitle;
        this.rvList = rvList;
        this.vsEmptyBookmark = vsEmptyBookmark;
    }

    public abstract void setViewModel(BookMarkViewModel viewModel);

    public BookMarkViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityImportBookMarkBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes no binding component; the parent and the attach flag are forwarded as given.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivityImportBookMarkBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Inflates detached from any parent; the caller attaches getRoot().
        return inflate(inflater, null);
    }

    public static ActivityImportBookMarkBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Binds an existing view tree instead of inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityImportBookMarkBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The fixed layout id makes the mapper return the binding registered for
        // activity_import_book_mark.
        return ViewDataBinding.<ActivityImportBookMarkBinding>inflateInternal(inflater, R.layout.activity_import_book_mark, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityImportBookMarkBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ActivityImportBookMarkBinding>inflateInternal(inflater, R.layout.activity_import_book_mark, null, false, component);
    }

    @Deprecated
    public static ActivityImportBookMarkBinding bind(View view, Object component) {
        return (ActivityImportBookMarkBinding)bind(component, view, R.layout.activity_import_book_mark);
    }
}
