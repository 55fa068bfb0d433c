/*
 * Binds the layout_p_modle_tips_view layout: a RelativeLayout root with a background image, a
 * TipsProgressView and a TCLTextView for the message. inflate creates the tree, and bind resolves
 * iv_bg, progress and tv_content in that order. The binding is built only when all three are
 * present.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.view.TipsProgressView;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutPModleTipsViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBg;

  public final TipsProgressView progress;

  public final TCLTextView tvContent;

  private LayoutPModleTipsViewBinding(RelativeLayout rootView, ImageView ivBg,
      TipsProgressView progress, TCLTextView tvContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.progress = progress;
    this.tvContent = tvContent;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public static LayoutPModleTipsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPModleTipsViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_p_modle_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPModleTipsViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewFinder.find(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.progress;
      // The cast requires the view with ID progress to be a TipsProgressView in the layout. Any
      // other view type fails here with ClassCastException rather than through the missing-ID
      // path.
      TipsProgressView progress = (TipsProgressView) ViewFinder.find(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TCLTextView tvContent = (TCLTextView) ViewFinder.find(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is stored privately and exposed through getRoot and getRootLayout, while the
      // three children are public final fields.
      return new LayoutPModleTipsViewBinding((RelativeLayout) rootView, ivBg, progress, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
