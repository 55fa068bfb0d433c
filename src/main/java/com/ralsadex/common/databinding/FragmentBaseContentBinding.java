/*
 * Abstract data-binding base for fragment_base_content: it exposes six views as final fields and a
 * viewModel variable that only subclasses can store, through the abstract setter. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with a null binding component, and cast the result to this type. Which concrete class comes back
 * is chosen by the data-binding library for the layout id.
 */
package com.ralsadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.viewmodel.BaseContentViewModel;

import unnamed.DataBinderMapperHolder;

public abstract class FragmentBaseContentBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a value; getViewModel returns whatever was last
     * stored.
     */
    protected BaseContentViewModel mViewModel;
    public final TextView btnEnd;
    public final TextView btnStart;
    public final HorizontalGridView gridviewCategory;
    public final VerticalGridView gridviewStream;
    public final HorizontalGridView gridviewType;
    public final TextView textTitle;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields it tracks; the
     * concrete subclass passes zero.
     */
    public FragmentBaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView btnEnd, TextView btnStart, HorizontalGridView gridviewCategory,
                                      VerticalGridView gridviewStream, HorizontalGridView gridviewType,
                                      TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnd = btnEnd;
        this.btnStart = btnStart;
        this.gridviewCategory = gridviewCategory;
        this.gridviewStream = gridviewStream;
        this.gridviewType = gridviewType;
        this.textTitle = textTitle;
    }

    public abstract void setViewModel(BaseContentViewModel viewModel);

    public BaseContentViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentBaseContentBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // With a single null second argument this resolves to the (inflater, component) overload:
        // no parent, not attached, null component.
        return inflate(inflater, null);
    }

    public static FragmentBaseContentBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The binding component is always null on this path.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentBaseContentBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot,
                                                     Object component) {
        // The cast fails if the binding built for this layout id is not a
        // FragmentBaseContentBinding.
        return (FragmentBaseContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_content, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentBaseContentBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        return (FragmentBaseContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_content, null, false, component);
    }

    public static FragmentBaseContentBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentBaseContentBinding bind(View view, Object component) {
        // The view must be the root of an inflated fragment_base_content; ViewDataBinding.bind
        // takes the component first and the view second.
        return (FragmentBaseContentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_base_content);
    }
}
