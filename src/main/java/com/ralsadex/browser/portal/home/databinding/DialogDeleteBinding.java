/*
 * Binds the dialog_delete layout, a small dialog with a tip text and cancel and delete TCLButtons,
 * to typed fields on a FrameLayout root. The inflate overloads build the view tree and pass it to
 * bind, which can also wrap an existing tree. bind returns a complete binding only if all three
 * children are found. Otherwise it reports the first missing ID and returns null.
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

public final class DialogDeleteBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TCLButton btnCancel;

  @NonNull
  public final TCLButton btnDelete;

  @NonNull
  public final TextView deleteTip;

  /**
   * Only bind calls this, after confirming that all three children exist.
   */
  private DialogDeleteBinding(@NonNull FrameLayout rootView, @NonNull TCLButton btnCancel,
      @NonNull TCLButton btnDelete, @NonNull TextView deleteTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.deleteTip = deleteTip;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent only provides layout params, and
    // attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // For example, if btn_cancel is found but btn_delete is not, the break leaves id at
    // R.id.btn_delete for the error message.
    missingId: {
      id = R.id.btn_cancel;
      TCLButton btnCancel = ViewFinder.findView(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TCLButton btnDelete = ViewFinder.findView(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.delete_tip;
      TextView deleteTip = ViewFinder.findView(rootView, id);
      if (deleteTip == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout for this cast to succeed; any other type
      // throws ClassCastException.
      return new DialogDeleteBinding((FrameLayout) rootView, btnCancel, btnDelete, deleteTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    // Callers must handle null, which is returned when any of the three required views is missing.
    return null;
  }
}
