/*
 * Gives typed access to the views of one play list row under a LinearLayout root. inflate creates
 * the view tree, optionally adds it to a parent, then delegates to bind. bind resolves the four
 * required children through ViewFinder in a fixed order: icon, glow layout, card button, search
 * text. The first absent one ends the search. Its resource name is reported to BindingErrors and
 * bind returns null rather than a partly filled binding.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLCardButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class IptvPlayListItemBinding {
  private final LinearLayout rootView;

  public final ImageView ivPtvIcon;

  public final AllCellsGlowLayout portalHomeBookMarkItem;

  public final TCLCardButton portalIptvBookMark;

  public final TCLTextView tvSearchContent;

  private IptvPlayListItemBinding(LinearLayout rootView, ImageView ivPtvIcon,
      AllCellsGlowLayout portalHomeBookMarkItem,
      TCLCardButton portalIptvBookMark, TCLTextView tvSearchContent) {
    this.rootView = rootView;
    this.ivPtvIcon = ivPtvIcon;
    this.portalHomeBookMarkItem = portalHomeBookMarkItem;
    this.portalIptvBookMark = portalIptvBookMark;
    this.tvSearchContent = tvSearchContent;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IptvPlayListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IptvPlayListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent's layout params on the root while letting this
    // method decide whether to add it; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.iptv_play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IptvPlayListItemBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_ptv_icon;
      ImageView ivPtvIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPtvIcon == null) {
        break missingId;
      }

      id = R.id.portal_home_book_mark_item;
      // Each lookup is cast to the type the field expects, so a view of another class under this
      // id fails with ClassCastException rather than being reported as missing.
      AllCellsGlowLayout portalHomeBookMarkItem =
          (AllCellsGlowLayout) ViewFinder.findChildViewById(rootView, id);
      if (portalHomeBookMarkItem == null) {
        break missingId;
      }

      id = R.id.portal_iptv_book_mark;
      TCLCardButton portalIptvBookMark = (TCLCardButton) ViewFinder.findChildViewById(rootView, id);
      if (portalIptvBookMark == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TCLTextView tvSearchContent = (TCLTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new IptvPlayListItemBinding((LinearLayout) rootView, ivPtvIcon,
          portalHomeBookMarkItem, portalIptvBookMark, tvSearchContent);
    }
    // id holds the last id tried; for example, if only tv_search_content is absent, the first
    // three succeed and its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissing("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
