/*
 * Wraps the dropdown-item layout in a binding with typed fields; its root is a LinearLayout
 * holding one required text view. Both inflate overloads create the layout detached and hand the
 * root to bind. bind checks for the text view and, when it is absent, reports it and returns null.
 */
package com.ralsadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ViewSpinnerDropdownItemBinding {
  private final LinearLayout rootView;

  public final TextView spinnerDropdownItem;

  public final LinearLayout spinnerDropdownView;

  private ViewSpinnerDropdownItemBinding(LinearLayout rootView,
      TextView spinnerDropdownItem, LinearLayout spinnerDropdownView) {
    this.rootView = rootView;
    this.spinnerDropdownItem = spinnerDropdownItem;
    this.spinnerDropdownView = spinnerDropdownView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewSpinnerDropdownItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSpinnerDropdownItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only, and the view is
    // added afterwards when asked. Because of that, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSpinnerDropdownItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_dropdown_item;
      TextView spinnerDropdownItem = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (spinnerDropdownItem == null) {
        break missingId;
      }

      // The root itself is the dropdown view, so spinnerDropdownView and getRoot return the same
      // object; the root must be a LinearLayout or the cast fails.
      LinearLayout spinnerDropdownView = (LinearLayout) rootView;

      return new ViewSpinnerDropdownItemBinding((LinearLayout) rootView, spinnerDropdownItem,
          spinnerDropdownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
