/*
 * Binds the QR scan view: a LinearLayout root containing an arrow view, the QR image, the
 * RelativeLayout around it and a scan title. The inflate overloads create the tree, and every path
 * goes through bind. bind resolves the four children in declaration order and either returns a
 * binding holding all of them or fails on the first missing ID.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

/**
 * You should use this class to access widget.
 */
public final class LayoutSearchQrViewBinding {
    private final LinearLayout rootView;

    /**
     * Arrow icon
     */
    public final View iconArrow;

    /**
     * QR Image
     */
    public final ImageView qrCode;

    /**
     * QR main view
     */
    public final RelativeLayout qrView;

    /**
     * QR title
     */
    public final TextView scanTitle;

    private LayoutSearchQrViewBinding(LinearLayout rootView, View iconArrow, ImageView qrCode,
            RelativeLayout qrView, TextView scanTitle) {
        this.rootView = rootView;
        this.iconArrow = iconArrow;
        this.qrCode = qrCode;
        this.qrView = qrView;
        this.scanTitle = scanTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSearchQrViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSearchQrViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root. Here parent only
        // contributes layout parameters, and addView below attaches when requested.
        View root = inflater.inflate(R.layout.layout_search_qr_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSearchQrViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.icon_arrow;
            // No cast here, so any view type under icon_arrow is accepted; the remaining lookups
            // cast and throw ClassCastException on a type mismatch.
            View iconArrow = ViewFinder.find(rootView, id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.qr_code;
            ImageView qrCode = (ImageView) ViewFinder.find(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.qr_view;
            RelativeLayout qrView = (RelativeLayout) ViewFinder.find(rootView, id);
            if (qrView == null) {
                break missingId;
            }

            id = R.id.scan_title;
            TextView scanTitle = (TextView) ViewFinder.find(rootView, id);
            if (scanTitle == null) {
                break missingId;
            }

            // Reaching this point means all four lookups returned non-null views, so every public
            // field of the binding is set.
            return new LayoutSearchQrViewBinding((LinearLayout) rootView, iconArrow, qrCode, qrView,
                    scanTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
