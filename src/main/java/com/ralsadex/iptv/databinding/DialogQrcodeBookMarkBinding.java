/*
 * Inflates and binds the bookmark QR-code dialog, which shows a title text and a QR code image.
 * inflate inflates without attaching, adds the view to the parent on request and hands it to bind.
 * bind finds both views by id, or reports the first one missing and returns null.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogQrcodeBookMarkBinding {
    public final TCLTextView dialogTitle;
    public final ImageView qrCode;
    private final ConstraintLayout rootView;

    private DialogQrcodeBookMarkBinding(ConstraintLayout rootView,
                                        TCLTextView dialogTitle,
                                        ImageView qrCode) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.qrCode = qrCode;
    }


    /**
     * Returns the same root as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static DialogQrcodeBookMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the inflated root is added to parent through addView, so parent
     * must not be null.
     */
    public static DialogQrcodeBookMarkBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qrcode_book_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogQrcodeBookMarkBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress: the title first, then the image, so a missing title is
        // reported even when the image is absent too.
        missingId: {
            id = R.id.dialog_title;
            TCLTextView dialogTitle = (TCLTextView) ViewFinder.find(rootView, R.id.dialog_title);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.qr_code;
            ImageView qrCode = (ImageView) ViewFinder.find(rootView, R.id.qr_code);
            if (qrCode == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new DialogQrcodeBookMarkBinding((ConstraintLayout) rootView, dialogTitle,
                    qrCode);
        }
        // The message joins the fixed prefix with the resource name of the missing id before
        // reportMissingView receives it.
        String missingId = "Missing required view with ID: ";
        missingId += rootView.getResources().getResourceName(id);
        BindingErrors.reportMissingView(missingId);
        return null;
    }
}
