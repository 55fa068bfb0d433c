/*
 * Binds one row of a sub-settings list, a LinearLayout root holding a check image and a text view.
 * inflate builds the row either detached or attached to a parent, and bind looks up the check
 * image first and then the text, building the binding only if both exist.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ExoStyledSubSettingsListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exoCheck;

  @NonNull
  public final TextView exoText;

  private ExoStyledSubSettingsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exoCheck, @NonNull TextView exoText) {
    this.rootView = rootView;
    this.exoCheck = exoCheck;
    this.exoText = exoText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoStyledSubSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoStyledSubSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row unattached; the explicit addView below is
    // the only way it joins parent, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoStyledSubSettingsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_check;
      ImageView exoCheck = ViewFinder.find(rootView, id);
      if (exoCheck == null) {
        break missingId;
      }

      id = R.id.exo_text;
      TextView exoText = ViewFinder.find(rootView, id);
      if (exoText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExoStyledSubSettingsListItemBinding((LinearLayout) rootView, exoCheck, exoText);
    }
    // If exo_check is missing, id still holds exo_check, so that is the name reported and exo_text
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
