/*
 * Holds the two buttons of the activity_ninjia layout as typed fields. Every inflate and bind
 * overload ends in one of the two marked deprecated, which hand the layout id and an optional
 * binding component to ViewDataBinding and cast the result. The concrete subclass fills the fields
 * through the constructor. No variables are declared, so there is no view model slot.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.DataBinderMapperHolder;

public abstract class ActivityNinjiaBinding extends ViewDataBinding
  {
    @NonNull
    public final TCLButton portalHomeExit;

    
    @NonNull
    public final TCLButton portalHomeOk;

    /**
     * The local field count is passed straight to ViewDataBinding along with the component and the
     * root.
     */
    public ActivityNinjiaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TCLButton portalHomeExit
        , TCLButton portalHomeOk
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.portalHomeExit = portalHomeExit;
        this.portalHomeOk = portalHomeOk;
    }

    @NonNull
    public static ActivityNinjiaBinding inflate(@NonNull LayoutInflater inflater) {
        // loads the shared binder mapper
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the two-argument overload with a null component, no parent and no attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityNinjiaBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Forwards with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityNinjiaBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the root is not attached.
        return (ActivityNinjiaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ninjia,
                    null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityNinjiaBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object bindingComponent) {
        return (ActivityNinjiaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ninjia,
                    root, attachToRoot, bindingComponent);
    }

    public static ActivityNinjiaBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Uses a null binding component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityNinjiaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // If ViewDataBinding builds a binding of another type for this view, the cast throws
        // ClassCastException.
        return (ActivityNinjiaBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_ninjia);
    }
}
