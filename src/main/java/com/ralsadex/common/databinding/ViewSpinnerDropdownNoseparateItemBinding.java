/*
 * Binds the no-separator variant of the dropdown item, a LinearLayout root with one required text
 * view, to typed fields. Inflation always happens detached and optional attachment follows. bind
 * reports and returns null when the text view's id is not found.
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

public final class ViewSpinnerDropdownNoseparateItemBinding {
  private final LinearLayout rootView;

  public final TextView spinnerDropdownItem;

  public final LinearLayout spinnerDropdownView;

  private ViewSpinnerDropdownNoseparateItemBinding(LinearLayout rootView,
      TextView spinnerDropdownItem, LinearLayout spinnerDropdownView) {
    this.rootView = rootView;
    this.spinnerDropdownItem = spinnerDropdownItem;
    this.spinnerDropdownView = spinnerDropdownView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewSpinnerDropdownNoseparateItemBinding inflate(LayoutInflater inflater) {
    // The single-argument form passes no parent and never attaches, so the inflated root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static ViewSpinnerDropdownNoseparateItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the separated item; bind looks up the same
    // spinner_dropdown_item id, so this layout must define that id too.
    View root = inflater.inflate(R.layout.view_spinner_dropdown_noseparate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSpinnerDropdownNoseparateItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_dropdown_item;
      TextView spinnerDropdownItem = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (spinnerDropdownItem == null) {
        break missingId;
      }

      // The root doubles as the dropdown view, so the cast requires a LinearLayout root.
      LinearLayout spinnerDropdownView = (LinearLayout) rootView;

      return new ViewSpinnerDropdownNoseparateItemBinding((LinearLayout) rootView,
          spinnerDropdownItem, spinnerDropdownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
