/*
 * Wraps the views of the m3u category fragment item layout, rooted at a LinearLayout, in a holder
 * with one final field per child view. inflate creates the view tree and hands it to bind. bind
 * looks up six required children by id, in a fixed order, through ViewFinder.find. The first id
 * not found is turned into its resource name and reported through BindingErrors.fail. If all six
 * are found, the holder is built and returned, and its fields never change afterwards.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class M3uCategoryFragmentItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AllCellsGlowLayout portalHomeSearchRecycleItem;

  @NonNull
  public final FrameLayout portalIptvFlFragmentBookmarks;

  @NonNull
  public final ImageView portalIptvIvFragmentAppLogo;

  @NonNull
  public final ImageView portalIptvIvFragmentBookmarks;

  @NonNull
  public final View portalIptvLine;

  @NonNull
  public final TCLTextView portalIptvTvTitle;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private M3uCategoryFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull AllCellsGlowLayout portalHomeSearchRecycleItem,
      @NonNull FrameLayout portalIptvFlFragmentBookmarks,
      @NonNull ImageView portalIptvIvFragmentAppLogo,
      @NonNull ImageView portalIptvIvFragmentBookmarks, @NonNull View portalIptvLine,
      @NonNull TCLTextView portalIptvTvTitle) {
    this.rootView = rootView;
    this.portalHomeSearchRecycleItem = portalHomeSearchRecycleItem;
    this.portalIptvFlFragmentBookmarks = portalIptvFlFragmentBookmarks;
    this.portalIptvIvFragmentAppLogo = portalIptvIvFragmentAppLogo;
    this.portalIptvIvFragmentBookmarks = portalIptvIvFragmentBookmarks;
    this.portalIptvLine = portalIptvLine;
    this.portalIptvTvTitle = portalIptvTvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M3uCategoryFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M3uCategoryFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters. The view is then added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m3u_category_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M3uCategoryFragmentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id set to the missing view's id. Only a full set of lookups reaches the return inside.
    missingId: {
      AllCellsGlowLayout portalHomeSearchRecycleItem = ViewFinder.find(rootView, R.id.portal_home_search_recycle_item);
      if (portalHomeSearchRecycleItem == null) {
        id = R.id.portal_home_search_recycle_item;
        break missingId;
      }
      FrameLayout portalIptvFlFragmentBookmarks = ViewFinder.find(rootView, R.id.portal_iptv_fl_fragment_bookmarks);
      if (portalIptvFlFragmentBookmarks == null) {
        id = R.id.portal_iptv_fl_fragment_bookmarks;
        break missingId;
      }
      ImageView portalIptvIvFragmentAppLogo = ViewFinder.find(rootView, R.id.portal_iptv_iv_fragment_app_logo);
      if (portalIptvIvFragmentAppLogo == null) {
        id = R.id.portal_iptv_iv_fragment_app_logo;
        break missingId;
      }
      ImageView portalIptvIvFragmentBookmarks = ViewFinder.find(rootView, R.id.portal_iptv_iv_fragment_bookmarks);
      if (portalIptvIvFragmentBookmarks == null) {
        id = R.id.portal_iptv_iv_fragment_bookmarks;
        break missingId;
      }
      View portalIptvLine = ViewFinder.find(rootView, R.id.portal_iptv_line);
      if (portalIptvLine == null) {
        id = R.id.portal_iptv_line;
        break missingId;
      }
      TCLTextView portalIptvTvTitle = ViewFinder.find(rootView, R.id.portal_iptv_tv_title);
      if (portalIptvTvTitle == null) {
        id = R.id.portal_iptv_tv_title;
        break missingId;
      }
      // The cast assumes the view is the layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new M3uCategoryFragmentItemBinding((LinearLayout) rootView,
          portalHomeSearchRecycleItem, portalIptvFlFragmentBookmarks, portalIptvIvFragmentAppLogo,
          portalIptvIvFragmentBookmarks, portalIptvLine, portalIptvTvTitle);
    }
    // Example: if the title view is absent, id holds R.id.portal_iptv_tv_title, and the message
    // carries that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingErrors.fail returns instead of throwing.
    return null;
  }
}
