/*
 * Exposes the views of activity_iptv_community_report, together with an
 * IptvCommunityReportViewModel variable. The views are a title, a grid and cancel and submit
 * buttons under a ConstraintLayout root. The static inflate and bind helpers pass the fixed layout
 * id to ViewDataBinding, whose mapper creates ActivityIptvCommunityReportBindingImpl and feeds the
 * resolved views into this constructor. The view model is stored by the subclass setter, and
 * getViewModel returns whatever was last set.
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
import com.ralsadex.browser.iptv.activity.viewmodel.IptvCommunityReportViewModel;
import com.ralsadex.uicompat.TCLButton;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityIptvCommunityReportBinding extends ViewDataBinding {
    /**
     * The root ConstraintLayout. It shares the name bookMark with the roots of the bookmark
     * layouts.
     */
    public final ConstraintLayout bookMark;

    public final TCLButton btnCancel;

    public final TCLButton btnSubmit;

    /**
     * Only located by the binding; the grid's contents come from code that configures it.
     */
    public final VerticalGridView gridviewStream;

    public final TextView textTitle;

    /**
     * Null until setViewModel is called on the subclass.
     */
    protected IptvCommunityReportViewModel mViewModel;

    /**
     * Arguments must follow the order in which the subclass pulls the views out of its bindings
     * array.
     */
    public ActivityIptvCommunityReportBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout bookMark, TCLButton btnCancel,
            TCLButton btnSubmit, VerticalGridView gridviewStream, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookMark = bookMark;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.gridviewStream = gridviewStream;
        this.textTitle = textTitle;
    }

    public abstract void setViewModel(IptvCommunityReportViewModel viewModel);

    public IptvCommunityReportViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityIptvCommunityReportBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Touching the shared mapper makes sure it is initialised
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes no binding component; the parent and the attach flag are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivityIptvCommunityReportBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the (LayoutInflater, Object) overload, which inflates with no parent and
        // does not attach the result.
        return inflate(inflater, null);
    }

    public static ActivityIptvCommunityReportBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Wraps a view tree that was already inflated from this layout.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityIptvCommunityReportBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed, so the mapper yields the binding registered for
        // activity_iptv_community_report.
        return ViewDataBinding.<ActivityIptvCommunityReportBinding>inflateInternal(inflater, R.layout.activity_iptv_community_report, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityIptvCommunityReportBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ActivityIptvCommunityReportBinding>inflateInternal(inflater, R.layout.activity_iptv_community_report, null, false, component);
    }

    @Deprecated
    public static ActivityIptvCommunityReportBinding bind(View view,
            Object component) {
        // The cast assumes the mapper maps this view and layout id to this binding type.
        return (ActivityIptvCommunityReportBinding)bind(component, view, R.layout.activity_iptv_community_report);
    }
}
