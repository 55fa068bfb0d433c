/*
 * Inflates and binds the bookmark tutorial dialog, which has a title, a tip and four entries, each
 * made of a ConstraintLayout container, an ImageView and a TextView. inflate inflates detached,
 * optionally attaches the view to the parent and calls bind. bind looks up all fourteen views by
 * id in a fixed order and builds the binding only if every one is present. Otherwise it reports
 * the first missing id and returns null.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogTutorialsBookMarkBinding {
    /**
     * The four container fields share their name suffixes with the four image fields and four text
     * fields below; the root itself is held separately in rootView.
     */
    public final ConstraintLayout conChrome;
    public final ConstraintLayout conEdge;
    public final ConstraintLayout conExt;
    public final ConstraintLayout conFirefox;
    public final TCLTextView dialogTip;
    public final TCLTextView dialogTitle;
    public final ImageView imeChrome;
    public final ImageView imeEdge;
    public final ImageView imeExt;
    public final ImageView imeFirefox;
    public final TextView tvChrome;
    public final TextView tvEdge;
    public final TextView tvExt;
    public final TextView tvFirefox;
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this private constructor, and only after every lookup has returned a
     * non-null view, so none of the public fields is null.
     */
    private DialogTutorialsBookMarkBinding(ConstraintLayout rootView,
                                           ConstraintLayout conChrome,
                                           ConstraintLayout conEdge,
                                           ConstraintLayout conExt,
                                           ConstraintLayout conFirefox,
                                           TCLTextView dialogTip,
                                           TCLTextView dialogTitle,
                                           ImageView imeChrome,
                                           ImageView imeEdge,
                                           ImageView imeExt,
                                           ImageView imeFirefox,
                                           TextView tvChrome,
                                           TextView tvEdge,
                                           TextView tvExt,
                                           TextView tvFirefox) {
        this.rootView = rootView;
        this.conChrome = conChrome;
        this.conEdge = conEdge;
        this.conExt = conExt;
        this.conFirefox = conFirefox;
        this.dialogTip = dialogTip;
        this.dialogTitle = dialogTitle;
        this.imeChrome = imeChrome;
        this.imeEdge = imeEdge;
        this.imeExt = imeExt;
        this.imeFirefox = imeFirefox;
        this.tvChrome = tvChrome;
        this.tvEdge = tvEdge;
        this.tvExt = tvExt;
        this.tvFirefox = tvFirefox;
    }


    /**
     * Returns rootView typed as View; getRootLayout returns the same object as a ConstraintLayout.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static DialogTutorialsBookMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attachToRoot false, so the root is not added during inflation; addView
     * attaches it afterwards when asked, which requires a non-null parent.
     */
    public static DialogTutorialsBookMarkBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tutorials_book_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTutorialsBookMarkBinding bind(View rootView) {
        int id;
        // Each step stores the id it is about to look up, then breaks out of the labelled block on
        // a null result, so the message built after the block names the view that failed. Lookups
        // run in id order: containers, then the two dialog texts, then images, then labels.
        missingId: {
            id = R.id.con_chrome;
            ConstraintLayout conChrome = (ConstraintLayout) ViewFinder.find(rootView, R.id.con_chrome);
            if (conChrome == null) {
                break missingId;
            }

            id = R.id.con_edge;
            ConstraintLayout conEdge = (ConstraintLayout) ViewFinder.find(rootView, R.id.con_edge);
            if (conEdge == null) {
                break missingId;
            }

            id = R.id.con_ext;
            ConstraintLayout conExt = (ConstraintLayout) ViewFinder.find(rootView, R.id.con_ext);
            if (conExt == null) {
                break missingId;
            }

            id = R.id.con_firefox;
            ConstraintLayout conFirefox = (ConstraintLayout) ViewFinder.find(rootView, R.id.con_firefox);
            if (conFirefox == null) {
                break missingId;
            }

            // The tip and title lookups expect the custom text view type used across these
            // dialogs, while the four labels further down are plain TextViews.
            id = R.id.dialog_tip;
            TCLTextView dialogTip = (TCLTextView) ViewFinder.find(rootView, R.id.dialog_tip);
            if (dialogTip == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TCLTextView dialogTitle = (TCLTextView) ViewFinder.find(rootView, R.id.dialog_title);
            if (dialogTitle == null) {
                break missingId;
            }

            // Image lookups follow the same pattern. For example, if the containers and dialog
            // texts were all found but the third image is missing, id holds R.id.ime_ext when the
            // block is left.
            id = R.id.ime_chrome;
            ImageView imeChrome = (ImageView) ViewFinder.find(rootView, R.id.ime_chrome);
            if (imeChrome == null) {
                break missingId;
            }

            id = R.id.ime_edge;
            ImageView imeEdge = (ImageView) ViewFinder.find(rootView, R.id.ime_edge);
            if (imeEdge == null) {
                break missingId;
            }

            id = R.id.ime_ext;
            ImageView imeExt = (ImageView) ViewFinder.find(rootView, R.id.ime_ext);
            if (imeExt == null) {
                break missingId;
            }

            id = R.id.ime_firefox;
            ImageView imeFirefox = (ImageView) ViewFinder.find(rootView, R.id.ime_firefox);
            if (imeFirefox == null) {
                break missingId;
            }

            // The last four lookups fetch the label TextViews; the binding is built only after the
            // final one succeeds.
            id = R.id.tv_chrome;
            TextView tvChrome = (TextView) ViewFinder.find(rootView, R.id.tv_chrome);
            if (tvChrome == null) {
                break missingId;
            }

            id = R.id.tv_edge;
            TextView tvEdge = (TextView) ViewFinder.find(rootView, R.id.tv_edge);
            if (tvEdge == null) {
                break missingId;
            }

            id = R.id.tv_ext;
            TextView tvExt = (TextView) ViewFinder.find(rootView, R.id.tv_ext);
            if (tvExt == null) {
                break missingId;
            }

            id = R.id.tv_firefox;
            TextView tvFirefox = (TextView) ViewFinder.find(rootView, R.id.tv_firefox);
            if (tvFirefox == null) {
                break missingId;
            }

            // All fourteen views have been found at this point. rootView is cast to
            // ConstraintLayout, which throws ClassCastException for a root of another type.
            return new DialogTutorialsBookMarkBinding((ConstraintLayout) rootView, conChrome,
                    conEdge, conExt, conFirefox, dialogTip, dialogTitle, imeChrome, imeEdge, imeExt,
                    imeFirefox, tvChrome, tvEdge, tvExt, tvFirefox);
        }
        // Reached only by a break. The fixed prefix plus the resource name of the missing id goes
        // to BindingErrors.reportMissingView. If that call returns, bind returns null, which
        // inflate passes on to its caller.
        String missingId = "Missing required view with ID: ";
        missingId += rootView.getResources().getResourceName(id);
        BindingErrors.reportMissingView(missingId);
        return null;
    }
}
