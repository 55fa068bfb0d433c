/*
 * Binds the settings list layout, whose LinearLayout root holds a RecyclerView and a title text
 * view. Both inflate overloads end in bind, which checks the list id and then the title id and
 * builds the binding only if both are found.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ExoStyledSettingsListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exoSettingsListview;

  @NonNull
  public final TCLTextView exoSettingsTitle;

  private ExoStyledSettingsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView exoSettingsListview, @NonNull TCLTextView exoSettingsTitle) {
    this.rootView = rootView;
    this.exoSettingsListview = exoSettingsListview;
    this.exoSettingsTitle = exoSettingsTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoStyledSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and because attachToParent is
    // false, parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoStyledSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and
    // attaching happens separately below; a true attachToParent with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.exo_styled_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoStyledSettingsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_settings_listview;
      RecyclerView exoSettingsListview = ViewFinder.find(rootView, id);
      if (exoSettingsListview == null) {
        break missingId;
      }

      id = R.id.exo_settings_title;
      TCLTextView exoSettingsTitle = ViewFinder.find(rootView, id);
      if (exoSettingsTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here after both lookups succeed.
      return new ExoStyledSettingsListBinding((LinearLayout) rootView, exoSettingsListview,
          exoSettingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
