/*
 * Inflates the history-entry layout and wraps its RelativeLayout root with five required children:
 * the glow container, delete icon, link text, logo and title. bind looks the children up in a
 * fixed order and stops at the first one that is absent. It then reports that view's id and
 * returns null, so a wrapper is only ever built with all five children non-null.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class BrowseHistoryItemBinding {
  private final RelativeLayout rootView;

  public final AllCellsGlowLayout webContent;

  public final ImageView webDelete;

  public final TextView webLink;

  public final ImageView webLogo;

  public final TextView webTitle;

  private BrowseHistoryItemBinding(RelativeLayout rootView,
      AllCellsGlowLayout webContent, ImageView webDelete,
      TextView webLink, ImageView webLogo, TextView webTitle) {
    this.rootView = rootView;
    this.webContent = webContent;
    this.webDelete = webDelete;
    this.webLink = webLink;
    this.webLogo = webLogo;
    this.webTitle = webTitle;
  }

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static BrowseHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrowseHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the row root; when
    // attachToParent is true the row is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.browse_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrowseHistoryItemBinding bind(View rootView) {
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      // The order matters for the report: with web_content and web_delete present but web_link
      // absent, id still holds web_link at the break, so the message names web_link.
      id = R.id.web_content;
      AllCellsGlowLayout webContent = (AllCellsGlowLayout) ViewFinder.findView(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_delete;
      ImageView webDelete = (ImageView) ViewFinder.findView(rootView, id);
      if (webDelete == null) {
        break missingId;
      }

      id = R.id.web_link;
      TextView webLink = (TextView) ViewFinder.findView(rootView, id);
      if (webLink == null) {
        break missingId;
      }

      id = R.id.web_logo;
      ImageView webLogo = (ImageView) ViewFinder.findView(rootView, id);
      if (webLogo == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = (TextView) ViewFinder.findView(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException for any other root type, and
      // that happens before any missing-view report.
      return new BrowseHistoryItemBinding((RelativeLayout) rootView, webContent, webDelete, webLink,
          webLogo, webTitle);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
