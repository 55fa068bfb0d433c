/*
 * Inflates and binds the bookmark edit dialog, which holds an import button, a title, a details
 * text and a password field. inflate always inflates detached, attaches afterwards on request,
 * then calls bind. bind checks the four required views in id order and builds the binding only
 * when all of them are present.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogEditBookMarkBinding {
    public final TCLButton btnImport;
    public final TCLTextView pinDetails;
    public final EditText pinPassword1;
    public final TCLTextView pinTitle;
    private final ConstraintLayout rootView;

    private DialogEditBookMarkBinding(ConstraintLayout rootView,
                                      TCLButton btnImport,
                                      TCLTextView pinDetails,
                                      EditText pinPassword1,
                                      TCLTextView pinTitle) {
        this.rootView = rootView;
        this.btnImport = btnImport;
        this.pinDetails = pinDetails;
        this.pinPassword1 = pinPassword1;
        this.pinTitle = pinTitle;
    }


    /**
     * Returns the same object as getRootLayout, widened to View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static DialogEditBookMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true this calls addView on parent, so it needs a non-null parent. The
     * root is attached after inflation and before its views are looked up.
     */
    public static DialogEditBookMarkBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_book_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEditBookMarkBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup returns null and breaks out, the
        // error names that view. Views are checked in the order btn_import, pin_details,
        // pin_password1, pin_title, so only the first missing one is reported.
        missingId: {
            id = R.id.btn_import;
            TCLButton btnImport = (TCLButton) ViewFinder.find(rootView, R.id.btn_import);
            if (btnImport == null) {
                break missingId;
            }

            id = R.id.pin_details;
            TCLTextView pinDetails = (TCLTextView) ViewFinder.find(rootView, R.id.pin_details);
            if (pinDetails == null) {
                break missingId;
            }

            id = R.id.pin_password1;
            // Unlike the other three lookups, this one expects a plain EditText.
            EditText pinPassword1 = (EditText) ViewFinder.find(rootView, R.id.pin_password1);
            if (pinPassword1 == null) {
                break missingId;
            }

            id = R.id.pin_title;
            TCLTextView pinTitle = (TCLTextView) ViewFinder.find(rootView, R.id.pin_title);
            if (pinTitle == null) {
                break missingId;
            }

            // The root view is cast to ConstraintLayout; a layout whose root is another type fails
            // here.
            return new DialogEditBookMarkBinding((ConstraintLayout) rootView, btnImport,
                    pinDetails, pinPassword1, pinTitle);
        }
        // Reached only through a break. The fixed prefix plus the resource name of id is passed to
        // BindingErrors.reportMissingView, and null is returned if that call returns.
        String missingId = "Missing required view with ID: ";
        missingId += rootView.getResources().getResourceName(id);
        BindingErrors.reportMissingView(missingId);
        return null;
    }
}
