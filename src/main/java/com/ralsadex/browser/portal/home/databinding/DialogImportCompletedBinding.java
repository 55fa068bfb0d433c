/*
 * Binds the import-completed dialog, whose LinearLayout root must contain a TextView with ID
 * btn_redirect. inflate creates the tree and bind checks for that single view, reporting its
 * resource name if it is absent.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogImportCompletedBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRedirect;

  /**
   * The root is stored separately from btnRedirect because getRoot must return the whole tree, not
   * just the redirect view.
   */
  private DialogImportCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRedirect) {
    this.rootView = rootView;
    this.btnRedirect = btnRedirect;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the view to the parent happens on the
    // next line when requested.
    View root = inflater.inflate(R.layout.dialog_import_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogImportCompletedBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on any failure id is R.id.btn_redirect, and that is the name
    // the message reports.
    missingId: {
      id = R.id.btn_redirect;
      TextView btnRedirect = (TextView) ViewFinder.findView(rootView, id);
      if (btnRedirect == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // a different type.
      return new DialogImportCompletedBinding((LinearLayout) rootView, btnRedirect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
