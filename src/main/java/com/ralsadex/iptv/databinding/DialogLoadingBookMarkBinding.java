/*
 * Inflates and binds the bookmark loading dialog, exposing its exit button and title text. inflate
 * produces a detached view, optionally adds it to the parent and passes it to bind. bind needs
 * both views to be found before it builds the binding.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogLoadingBookMarkBinding {
    public final TCLButton btnMkloadingExit;
    public final TCLTextView mkloadingTitle;
    private final ConstraintLayout rootView;

    private DialogLoadingBookMarkBinding(ConstraintLayout rootView,
                                         TCLButton btnMkloadingExit,
                                         TCLTextView mkloadingTitle) {
        this.rootView = rootView;
        this.btnMkloadingExit = btnMkloadingExit;
        this.mkloadingTitle = mkloadingTitle;
    }


    /**
     * Returns the ConstraintLayout root as a plain View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static DialogLoadingBookMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and added by hand, so a null parent with
     * attachToParent true throws NullPointerException in addView.
     */
    public static DialogLoadingBookMarkBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading_book_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoadingBookMarkBinding bind(View rootView) {
        int id;
        // The exit button is looked up first, then the title. The id variable keeps the one being
        // searched, so a null result breaks out with the right id for the message.
        missingId: {
            id = R.id.btn_mkloading_exit;
            TCLButton btnMkloadingExit = (TCLButton) ViewFinder.find(rootView, R.id.btn_mkloading_exit);
            if (btnMkloadingExit == null) {
                break missingId;
            }

            id = R.id.mkloading_title;
            TCLTextView mkloadingTitle = (TCLTextView) ViewFinder.find(rootView, R.id.mkloading_title);
            if (mkloadingTitle == null) {
                break missingId;
            }

            // Reached only when both views were found; the root is cast to ConstraintLayout.
            return new DialogLoadingBookMarkBinding((ConstraintLayout) rootView, btnMkloadingExit,
                    mkloadingTitle);
        }
        // If only the title is missing, id is R.id.mkloading_title and the message names that
        // resource. null is returned when reportMissingView returns.
        String missingId = "Missing required view with ID: ";
        missingId += rootView.getResources().getResourceName(id);
        BindingErrors.reportMissingView(missingId);
        return null;
    }
}
