/*
 * Binding for the fragment_improvement layout that exposes its two toggle buttons, root layout,
 * cursor container, button row and loading frame as final fields. Callers get instances only
 * through the static bind and inflate methods, which pass the view or inflater to ViewDataBinding
 * together with R.layout.fragment_improvement. The library then builds the concrete subclass for
 * that layout. The overloads without a binding component first read the shared mapper holder, then
 * delegate to their deprecated counterparts with a null component.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapperImpl;
import unnamed.DataBinderMapperHolder;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.uicompat.TCLButton;

public abstract class FragmentImprovementBinding extends ViewDataBinding {
    public final TCLButton buttonOff;
    public final TCLButton buttonOn;
    public final RelativeLayout containerRoot;
    public final VirtualCursorLayout flContainer;
    public final LinearLayout llButton;
    public final FrameLayout loadingView;

    /**
     * Only the concrete subclass calls this, with the views already located; localFieldCount is
     * the number of observed fields the base class tracks.
     */
    public FragmentImprovementBinding(Object bindingComponent, View view, int localFieldCount, TCLButton buttonOff, TCLButton buttonOn, RelativeLayout containerRoot, VirtualCursorLayout flContainer, LinearLayout llButton, FrameLayout loadingView) {
        super(bindingComponent, view, localFieldCount);
        this.buttonOff = buttonOff;
        this.buttonOn = buttonOn;
        this.containerRoot = containerRoot;
        this.flContainer = flContainer;
        this.llButton = llButton;
        this.loadingView = loadingView;
    }

    public static FragmentImprovementBinding bind(View view) {
        // Touches the data binding utility so it is initialized before binding.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentImprovementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflates and binds in one step; attachToParent decides whether the inflated root is
        // added to viewGroup.
        return (FragmentImprovementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_improvement, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static FragmentImprovementBinding bind(View view, Object bindingComponent) {
        // Binds a root view that is already inflated instead of inflating a new one.
        return (FragmentImprovementBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_improvement);
    }

    public static FragmentImprovementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static FragmentImprovementBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentImprovementBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy itself.
        return (FragmentImprovementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_improvement, null, false, bindingComponent);
    }
}
