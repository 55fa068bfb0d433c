/*
 * Binds the m3u URL search result item layout: a LinearLayout root holding a glow container, a
 * logo image and a text view for the result. inflate builds the tree and passes it to bind. bind
 * looks up the three children by id, in order, and stops at the first one missing, reporting its
 * resource name through BindingErrors.fail. When all three are present, the holder is built with a
 * final field for each.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class SearchM3uUrlResultItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AllCellsGlowLayout portalHomeSearchRecycleItem;

  @NonNull
  public final ImageView portalIptvIvAppLogo;

  @NonNull
  public final TCLTextView tvSearchContent;

  private SearchM3uUrlResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull AllCellsGlowLayout portalHomeSearchRecycleItem,
      @NonNull ImageView portalIptvIvAppLogo, @NonNull TCLTextView tvSearchContent) {
    this.rootView = rootView;
    this.portalHomeSearchRecycleItem = portalHomeSearchRecycleItem;
    this.portalIptvIvAppLogo = portalIptvIvAppLogo;
    this.tvSearchContent = tvSearchContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchM3uUrlResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchM3uUrlResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.search_m3u_url_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchM3uUrlResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of the block. Only a complete set falls
    // through to the constructor, so a partly filled holder is never returned.
    missingId: {
      AllCellsGlowLayout portalHomeSearchRecycleItem = ViewFinder.find(rootView, R.id.portal_home_search_recycle_item);
      if (portalHomeSearchRecycleItem == null) {
        id = R.id.portal_home_search_recycle_item;
        break missingId;
      }
      ImageView portalIptvIvAppLogo = ViewFinder.find(rootView, R.id.portal_iptv_iv_app_logo);
      if (portalIptvIvAppLogo == null) {
        id = R.id.portal_iptv_iv_app_logo;
        break missingId;
      }
      TCLTextView tvSearchContent = ViewFinder.find(rootView, R.id.tv_search_content);
      if (tvSearchContent == null) {
        id = R.id.tv_search_content;
        break missingId;
      }
      // The cast assumes the view is the layout's LinearLayout root.
      return new SearchM3uUrlResultItemBinding((LinearLayout) rootView,
          portalHomeSearchRecycleItem, portalIptvIvAppLogo, tvSearchContent);
    }
    // Example: without the logo view, id holds R.id.portal_iptv_iv_app_logo, and getResourceName
    // gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
