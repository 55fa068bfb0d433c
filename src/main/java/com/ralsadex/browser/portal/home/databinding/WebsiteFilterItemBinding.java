/*
 * Binds the website filter item layout to typed references for its glow container, delete icon,
 * logo and title. Callers either inflate through inflate or pass an existing root to bind. In both
 * cases bind looks up the four children and hands them to the private constructor, so a binding
 * exists only when all four were found.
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

public final class WebsiteFilterItemBinding {
  private final RelativeLayout rootView;

  public final AllCellsGlowLayout webContent;

  public final ImageView webDelete;

  public final ImageView webLogo;

  public final TextView webTitle;

  private WebsiteFilterItemBinding(RelativeLayout rootView,
      AllCellsGlowLayout webContent, ImageView webDelete,
      ImageView webLogo, TextView webTitle) {
    this.rootView = rootView;
    this.webContent = webContent;
    this.webDelete = webDelete;
    this.webLogo = webLogo;
    this.webTitle = webTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WebsiteFilterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebsiteFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; when attachToParent is set the root is added to
    // parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.website_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebsiteFilterItemBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the child that was not found;
    // lookups run in the order shown and stop at the first miss.
    missingId: {
      id = R.id.web_content;
      AllCellsGlowLayout webContent = ViewFinder.findChildViewById(rootView, R.id.web_content);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_delete;
      ImageView webDelete = ViewFinder.findChildViewById(rootView, R.id.web_delete);
      if (webDelete == null) {
        break missingId;
      }

      id = R.id.web_logo;
      ImageView webLogo = ViewFinder.findChildViewById(rootView, R.id.web_logo);
      if (webLogo == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewFinder.findChildViewById(rootView, R.id.web_title);
      if (webTitle == null) {
        break missingId;
      }

      return new WebsiteFilterItemBinding((RelativeLayout) rootView, webContent, webDelete,
          webLogo, webTitle);
    }
    // Reached only when a lookup failed: the resource name of the missing id is reported and null
    // is returned, so callers must handle a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
