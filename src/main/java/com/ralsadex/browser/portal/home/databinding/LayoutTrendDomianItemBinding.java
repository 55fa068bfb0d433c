/*
 * Wraps a two-view row, a domain text and an icon under a LinearLayout root, as final fields.
 * inflate creates the row and optionally adds it to a parent, then bind finds both children. bind
 * builds the instance only when both are found; otherwise it reports the missing one.
 */
package com.ralsadex.browser.portal.home.databinding;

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

public final class LayoutTrendDomianItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView webDomain;

  @NonNull
  public final ImageView webIcon;

  private LayoutTrendDomianItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView webDomain, @NonNull ImageView webIcon) {
    this.rootView = rootView;
    this.webDomain = webDomain;
    this.webIcon = webIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendDomianItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendDomianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_trend_domian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendDomianItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The domain text is tried first; if it is absent, id keeps the domain's id and the icon is
    // never looked up.
    missingId: {
      id = R.id.web_domain;
      TextView webDomain = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (webDomain == null) {
        break missingId;
      }

      id = R.id.web_icon;
      ImageView webIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      // This cast requires the bound root to be a LinearLayout.
      return new LayoutTrendDomianItemBinding((LinearLayout) rootView, webDomain, webIcon);
    }
    // Only a failed lookup gets here, so id names the missing view.
    BindingErrors.missingRequiredView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
