/*
 * Declares the abstract data-binding class for the M3U URL entry dialog. It holds final references
 * to the dialog's buttons, edit fields, tip texts, QR image and two containers, plus the view
 * model that a subclass stores through setViewmodel. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_add_m3u_url_layout.
 * The overloads without a component first read DataBinderMapperHolder.mapper, then delegate with a
 * null component.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLEditText;

import unnamed.DataBinderMapperHolder;

public abstract class DialogAddM3uUrlLayoutBinding extends ViewDataBinding {
    public final TCLButton btnBack;
    public final TCLButton btnOk;
    public final TCLEditText editPassword;
    public final TextView editTip;
    public final TextView editTipWebsiteFilter;
    public final TCLEditText editUrl;
    public final TCLEditText editUsername;
    public final ImageView imgQrcode;
    public final TCLEditText playlistName;
    public final LinearLayout rlEditDialog;
    public final LinearLayout scanView;
    /**
     * Holds the view model stored by the subclass's setViewmodel; getViewmodel returns null until
     * one has been set.
     */
    protected AddPlayUrlViewModel mViewmodel;

    /**
     * The view arguments are assigned unchanged to the public final fields. _localFieldCount goes
     * to ViewDataBinding as the number of observable slots the subclass registers, which is 1 in
     * DialogAddM3uUrlLayoutBindingImpl.
     */
    public DialogAddM3uUrlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TCLButton btnBack, TCLButton btnOk, TCLEditText editPassword,
                                        TextView editTip, TextView editTipWebsiteFilter, TCLEditText editUrl,
                                        TCLEditText editUsername, ImageView imgQrcode, TCLEditText playlistName,
                                        LinearLayout rlEditDialog, LinearLayout scanView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnOk = btnOk;
        this.editPassword = editPassword;
        this.editTip = editTip;
        this.editTipWebsiteFilter = editTipWebsiteFilter;
        this.editUrl = editUrl;
        this.editUsername = editUsername;
        this.imgQrcode = imgQrcode;
        this.playlistName = playlistName;
        this.rlEditDialog = rlEditDialog;
        this.scanView = scanView;
    }

    /**
     * Abstract so the concrete binding decides what storing a view model does; the subclass shown
     * only assigns mViewmodel.
     */
    public abstract void setViewmodel(AddPlayUrlViewModel viewmodel);

    public AddPlayUrlViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Returns a binding for a fresh inflation of the dialog layout, with root and attachToRoot
     * passed through and no binding component.
     */
    public static DialogAddM3uUrlLayoutBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root,
                                                       boolean attachToRoot) {
        // Reading the shared mapper makes sure it is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DialogAddM3uUrlLayoutBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root,
                                                       boolean attachToRoot,
                                                       Object component) {
        // inflateInternal inflates the layout and resolves its binding for this layout id; the
        // component is passed along and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_m3u_url_layout, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument form with no parent: the root comes back detached, so the caller
     * must add it to a hierarchy itself.
     */
    public static DialogAddM3uUrlLayoutBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static DialogAddM3uUrlLayoutBinding inflate(LayoutInflater inflater,
                                                       Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_m3u_url_layout, null, false, component);
    }

    /**
     * Binds a view that is already inflated; the view must come from dialog_add_m3u_url_layout,
     * since the result of ViewDataBinding.bind is cast to this type.
     */
    public static DialogAddM3uUrlLayoutBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static DialogAddM3uUrlLayoutBinding bind(View view, Object component) {
        return (DialogAddM3uUrlLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_add_m3u_url_layout);
    }
}
