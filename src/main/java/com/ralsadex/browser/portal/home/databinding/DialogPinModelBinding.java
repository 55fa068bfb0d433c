/*
 * Binds the PIN dialog layout to typed fields: a number grid RecyclerView, four password text
 * views and a title. The inflate overloads inflate the layout, optionally add it to a parent, then
 * hand the root to bind. bind looks up every child by ID in a fixed order and builds the instance
 * only when all six are found; otherwise it throws an exception naming the first missing ID.
 * getRoot returns the ConstraintLayout that the lookups ran against.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralsadex.browser.portal.home.R$id;
import com.ralsadex.browser.portal.home.R$layout;
import com.ralsadex.uicompat.TCLTextView;

/**
 * Holds the dialog's views so callers can reach them without their own findViewById calls; all
 * fields are final and set once by bind.
 */
public final class DialogPinModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pinNumber;

  @NonNull
  public final TCLTextView pinPassword1;

  @NonNull
  public final TCLTextView pinPassword2;

  @NonNull
  public final TCLTextView pinPassword3;

  @NonNull
  public final TCLTextView pinPassword4;

  @NonNull
  public final TCLTextView pinTitle;

  private DialogPinModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pinNumber, @NonNull TCLTextView pinPassword1,
      @NonNull TCLTextView pinPassword2, @NonNull TCLTextView pinPassword3,
      @NonNull TCLTextView pinPassword4, @NonNull TCLTextView pinTitle) {
    this.rootView = rootView;
    this.pinNumber = pinNumber;
    this.pinPassword1 = pinPassword1;
    this.pinPassword2 = pinPassword2;
    this.pinPassword3 = pinPassword3;
    this.pinPassword4 = pinPassword4;
    this.pinTitle = pinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, while
    // the parent still supplies layout params; bind needs that root to find the children. A true
    // attachToParent requires a non-null parent, because the next step calls addView on it.
    View root = inflater.inflate(R$layout.dialog_pin_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinModelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // with id still set. For example, if pin_password3 is absent, pin_number, pin_password1 and
    // pin_password2 are found, id holds pin_password3 at the break, and the message names that ID.
    missingId: {
      id = R$id.pin_number;
      RecyclerView pinNumber = ViewBindings.findChildViewById(rootView, id);
      if (pinNumber == null) {
        break missingId;
      }

      id = R$id.pin_password1;
      TCLTextView pinPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (pinPassword1 == null) {
        break missingId;
      }

      id = R$id.pin_password2;
      TCLTextView pinPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (pinPassword2 == null) {
        break missingId;
      }

      id = R$id.pin_password3;
      TCLTextView pinPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (pinPassword3 == null) {
        break missingId;
      }

      id = R$id.pin_password4;
      TCLTextView pinPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (pinPassword4 == null) {
        break missingId;
      }

      id = R$id.pin_title;
      TCLTextView pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPinModelBinding((ConstraintLayout) rootView, pinNumber, pinPassword1,
          pinPassword2, pinPassword3, pinPassword4, pinTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
