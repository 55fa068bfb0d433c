/*
 * Binds the dialog_ad_agreement layout, a dialog with a title, body text and agree and disagree
 * TCLButtons, to typed fields on a FrameLayout root. The inflate overloads create the tree and
 * call bind, which can also wrap an existing tree. bind looks up the four children in a fixed
 * order, reports the first missing ID and returns null, or else returns a binding whose fields are
 * all set.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogAdAgreementBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TCLButton btnAgree;

  @NonNull
  public final TCLButton btnDisagree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after its four null checks, can create an instance.
   */
  private DialogAdAgreementBinding(@NonNull FrameLayout rootView, @NonNull TCLButton btnAgree,
      @NonNull TCLButton btnDisagree, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static DialogAdAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog view is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static DialogAdAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params and attaching is
    // done by addView on request.
    View root = inflater.inflate(R.layout.dialog_ad_agreement, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static DialogAdAgreementBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // If btn_disagree is missing, id is R.id.btn_disagree when the block exits, and that full
    // resource name ends up in the message.
    missingId: {
      id = R.id.btn_agree;
      TCLButton btnAgree = ViewFinder.findView(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TCLButton btnDisagree = ViewFinder.findView(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewFinder.findView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the card bindings, this one requires the layout's root to be a FrameLayout; any
      // other root type throws ClassCastException.
      return new DialogAdAgreementBinding((FrameLayout) rootView, btnAgree, btnDisagree, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    // Null means a required view was absent, so callers must check before using the buttons or
    // text views.
    return null;
  }
}
