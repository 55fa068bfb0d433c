/*
 * View binding for dialog_pin_model, a ConstraintLayout holding a RecyclerView, four password
 * TCLTextViews and a title. Unlike the item bindings, its constructor is public, so callers can
 * also build it from views they already hold. bind checks pin_number first, then password slots
 * one to four in order, then the title, and aborts on the first missing id. A binding returned by
 * bind therefore has all six child fields non-null.
 */
package com.ralsadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogPinModelBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView pinNumber;
    public final TCLTextView pinPassword1;
    public final TCLTextView pinPassword2;
    public final TCLTextView pinPassword3;
    public final TCLTextView pinPassword4;
    public final TCLTextView pinTitle;

    public DialogPinModelBinding(ConstraintLayout rootView, RecyclerView pinNumber,
                                  TCLTextView pinPassword1, TCLTextView pinPassword2,
                                  TCLTextView pinPassword3, TCLTextView pinPassword4,
                                  TCLTextView pinTitle) {
        this.rootView = rootView;
        this.pinNumber = pinNumber;
        this.pinPassword1 = pinPassword1;
        this.pinPassword2 = pinPassword2;
        this.pinPassword3 = pinPassword3;
        this.pinPassword4 = pinPassword4;
        this.pinTitle = pinTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPinModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPinModelBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; the view is attached by addView when
        // requested, which fails if parent is null.
        View root = inflater.inflate(R.layout.dialog_pin_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPinModelBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with its id set, so
        // later ids are never searched once one is missing.
        missingId: {
            RecyclerView pinNumber = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.pin_number);
            if (pinNumber == null) {
                id = R.id.pin_number;
                break missingId;
            }

            // Each slot is cast to TCLTextView; a view of another type under that id throws
            // ClassCastException instead of the missing-view error.
            TCLTextView pinPassword1 = (TCLTextView) ViewFinder.findChildViewById(rootView, R.id.pin_password1);
            if (pinPassword1 == null) {
                id = R.id.pin_password1;
                break missingId;
            }

            TCLTextView pinPassword2 = (TCLTextView) ViewFinder.findChildViewById(rootView, R.id.pin_password2);
            if (pinPassword2 == null) {
                id = R.id.pin_password2;
                break missingId;
            }

            TCLTextView pinPassword3 = (TCLTextView) ViewFinder.findChildViewById(rootView, R.id.pin_password3);
            if (pinPassword3 == null) {
                id = R.id.pin_password3;
                break missingId;
            }

            TCLTextView pinPassword4 = (TCLTextView) ViewFinder.findChildViewById(rootView, R.id.pin_password4);
            if (pinPassword4 == null) {
                id = R.id.pin_password4;
                break missingId;
            }

            TCLTextView pinTitle = (TCLTextView) ViewFinder.findChildViewById(rootView, R.id.pin_title);
            if (pinTitle == null) {
                id = R.id.pin_title;
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast fails.
            return new DialogPinModelBinding((ConstraintLayout) rootView, pinNumber, pinPassword1,
                    pinPassword2, pinPassword3, pinPassword4, pinTitle);
        }
        // Example: if pin_password3 is absent, slots one and two are found, id becomes
        // R.id.pin_password3, and the message names that resource as package:id/pin_password3.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the error helper returns without throwing.
        return null;
    }
}
