/*
 * Binds the views of the spinner layout to typed fields, so callers can reach its icon,
 * current-value layout and text, option grid and title without their own lookups. inflate adds the
 * layout into a supplied parent and then binds against that parent, so the parent serves as the
 * root. bind looks up each required id in order. At the first one that is absent, it reports that
 * id's resource name and returns null rather than a partial binding.
 */
package com.ralsadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ViewSpinnerBinding {
  private final View rootView;

  public final ImageView itemIcon;

  public final AllCellsGlowLayout itemSpinnerCurrentLayout;

  public final TextView itemSpinnerCurrentText;

  public final VerticalGridView itemSpinnerGridview;

  public final TCLTextView itemTitle;

  private ViewSpinnerBinding(View rootView, ImageView itemIcon,
      AllCellsGlowLayout itemSpinnerCurrentLayout,
      TextView itemSpinnerCurrentText, VerticalGridView itemSpinnerGridview,
      TCLTextView itemTitle) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemSpinnerCurrentLayout = itemSpinnerCurrentLayout;
    this.itemSpinnerCurrentText = itemSpinnerCurrentText;
    this.itemSpinnerGridview = itemSpinnerGridview;
    this.itemTitle = itemTitle;
  }

  public View getRoot() {
    return rootView;
  }

  public static ViewSpinnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout is always added to a parent and bound against it, so a null parent is reported
    // and yields null before anything is inflated.
    if (parent == null) {
      BindingErrors.reportMissing("parent");
      return null;
    }
    // The two-argument inflate attaches the new views to parent, so parent itself is passed to
    // bind and every id is searched beneath it.
    inflater.inflate(R.layout.view_spinner, parent);
    return bind(parent);
  }

  public static ViewSpinnerBinding bind(View rootView) {
    // Holds the id of the latest lookup, so after a break out of the block it names exactly the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_spinner_current_layout;
      AllCellsGlowLayout itemSpinnerCurrentLayout = (AllCellsGlowLayout) ViewFinder.findRequiredView(rootView, id);
      if (itemSpinnerCurrentLayout == null) {
        break missingId;
      }

      id = R.id.item_spinner_current_text;
      TextView itemSpinnerCurrentText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (itemSpinnerCurrentText == null) {
        break missingId;
      }

      id = R.id.item_spinner_gridview;
      VerticalGridView itemSpinnerGridview = (VerticalGridView) ViewFinder.findRequiredView(rootView, id);
      if (itemSpinnerGridview == null) {
        break missingId;
      }

      id = R.id.item_title;
      TCLTextView itemTitle = (TCLTextView) ViewFinder.findRequiredView(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ViewSpinnerBinding(rootView, itemIcon, itemSpinnerCurrentLayout,
          itemSpinnerCurrentText, itemSpinnerGridview, itemTitle);
    }
    // Translates the numeric id into its full resource name for the message, in the
    // package:type/entry form Android uses.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
