/*
 * Holds typed references to the views of the browse navigator layout, so callers reach each
 * button, image, panel and the switch without their own lookups. A binding is built only through
 * bind, which both inflate overloads reach after inflating the layout. bind looks up each child by
 * id in a fixed order. It then either passes the root and all fourteen children to the private
 * constructor, or throws naming the first id it could not find. The root is exposed through
 * getRoot, and every public field is final and set once.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.browse.R;
import com.ralsadex.common.view.IconButton;
import com.ralsadex.uicompat.TCLListSwitch;

/**
 * Instances cannot hold a null field, because bind refuses to construct one while any child is
 * missing.
 */
public final class PortalBrowseNavigatorViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton portalBrowseBtnCursor;

  @NonNull
  public final IconButton portalBrowseBtnFavorite;

  @NonNull
  public final IconButton portalBrowseBtnHistory;

  @NonNull
  public final IconButton portalBrowseBtnHome;

  @NonNull
  public final IconButton portalBrowseBtnNext;

  @NonNull
  public final IconButton portalBrowseBtnPre;

  @NonNull
  public final IconButton portalBrowseBtnReadPattern;

  @NonNull
  public final IconButton portalBrowseBtnRefresh;

  @NonNull
  public final IconButton portalBrowseBtnScale;

  @NonNull
  public final ImageView portalBrowseImgFunctionScaleLeft;

  @NonNull
  public final ImageView portalBrowseImgFunctionScaleRight;

  @NonNull
  public final LinearLayout portalBrowseLayoutFunctionScale;

  @NonNull
  public final LinearLayout portalBrowseLayoutFunctionTop;

  @NonNull
  public final TCLListSwitch portalBrowseSwitchScale;

  /**
   * Private so that only bind creates instances, after it has checked that each argument is
   * non-null.
   */
  private PortalBrowseNavigatorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton portalBrowseBtnCursor, @NonNull IconButton portalBrowseBtnFavorite,
      @NonNull IconButton portalBrowseBtnHistory, @NonNull IconButton portalBrowseBtnHome,
      @NonNull IconButton portalBrowseBtnNext, @NonNull IconButton portalBrowseBtnPre,
      @NonNull IconButton portalBrowseBtnReadPattern, @NonNull IconButton portalBrowseBtnRefresh,
      @NonNull IconButton portalBrowseBtnScale, @NonNull ImageView portalBrowseImgFunctionScaleLeft,
      @NonNull ImageView portalBrowseImgFunctionScaleRight,
      @NonNull LinearLayout portalBrowseLayoutFunctionScale,
      @NonNull LinearLayout portalBrowseLayoutFunctionTop,
      @NonNull TCLListSwitch portalBrowseSwitchScale) {
    this.rootView = rootView;
    this.portalBrowseBtnCursor = portalBrowseBtnCursor;
    this.portalBrowseBtnFavorite = portalBrowseBtnFavorite;
    this.portalBrowseBtnHistory = portalBrowseBtnHistory;
    this.portalBrowseBtnHome = portalBrowseBtnHome;
    this.portalBrowseBtnNext = portalBrowseBtnNext;
    this.portalBrowseBtnPre = portalBrowseBtnPre;
    this.portalBrowseBtnReadPattern = portalBrowseBtnReadPattern;
    this.portalBrowseBtnRefresh = portalBrowseBtnRefresh;
    this.portalBrowseBtnScale = portalBrowseBtnScale;
    this.portalBrowseImgFunctionScaleLeft = portalBrowseImgFunctionScaleLeft;
    this.portalBrowseImgFunctionScaleRight = portalBrowseImgFunctionScaleRight;
    this.portalBrowseLayoutFunctionScale = portalBrowseLayoutFunctionScale;
    this.portalBrowseLayoutFunctionTop = portalBrowseLayoutFunctionTop;
    this.portalBrowseSwitchScale = portalBrowseSwitchScale;
  }

  /**
   * Returns the inflated root, which the caller must add to a container itself when it used an
   * inflate call without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static PortalBrowseNavigatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalBrowseNavigatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so bind receives the
    // layout's own root rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.portal_browse_navigator_view, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one from inflate; the root
   * itself must be a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static PortalBrowseNavigatorViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in {@code id}.
    int id;
    // Lookups run in field order, so when several ids are absent the error names the earliest one;
    // with both the cursor and refresh buttons missing, the message names the cursor button's id.
    missingId: {
      id = R.id.portal_browse_btn_cursor;
      IconButton portalBrowseBtnCursor = rootView.findViewById(id);
      if (portalBrowseBtnCursor == null) {
        break missingId;
      }

      id = R.id.portal_browse_btn_favorite;
      IconButton portalBrowseBtnFavorite = rootView.findViewById(id);
      if (portalBrowseBtnFavorite == null) {
        break missingId;
      }

      id = R.id.portal_browse_btn_history;
      IconButton portalBrowseBtnHistory = rootView.findViewById(id);
      if (portalBrowseBtnHistory == null) {
        break missingId;
      }

      id = R.id.portal_browse_btn_home;
      IconButton portalBrowseBtnHome = rootView.findViewById(id);
      if (portalBrowseBtnHome == null) {
        break missingId;
      }

      id = R.id.portal_browse_btn_next;
      IconButton portalBrowseBtnNext = rootView.findViewById(id);
      if (portalBrowseBtnNext == null) {
        break missingId;
      }

      id = R.id.portal_browse_btn_pre;
      IconButton portalBrowseBtnPre = rootView.findViewById(id);
      if (portalBrowseBtnPre == null) {
        break missingId;
      }

      id = R.id.portal_browse_btn_read_pattern;
      IconButton portalBrowseBtnReadPattern = rootView.findViewById(id);
      if (portalBrowseBtnReadPattern == null) {
        break missingId;
      }

      id = R.id.portal_browse_btn_refresh;
      IconButton portalBrowseBtnRefresh = rootView.findViewById(id);
      if (portalBrowseBtnRefresh == null) {
        break missingId;
      }

      id = R.id.portal_browse_btn_scale;
      IconButton portalBrowseBtnScale = rootView.findViewById(id);
      if (portalBrowseBtnScale == null) {
        break missingId;
      }

      id = R.id.portal_browse_img_function_scale_left;
      ImageView portalBrowseImgFunctionScaleLeft = rootView.findViewById(id);
      if (portalBrowseImgFunctionScaleLeft == null) {
        break missingId;
      }

      id = R.id.portal_browse_img_function_scale_right;
      ImageView portalBrowseImgFunctionScaleRight = rootView.findViewById(id);
      if (portalBrowseImgFunctionScaleRight == null) {
        break missingId;
      }

      id = R.id.portal_browse_layout_function_scale;
      LinearLayout portalBrowseLayoutFunctionScale = rootView.findViewById(id);
      if (portalBrowseLayoutFunctionScale == null) {
        break missingId;
      }

      id = R.id.portal_browse_layout_function_top;
      LinearLayout portalBrowseLayoutFunctionTop = rootView.findViewById(id);
      if (portalBrowseLayoutFunctionTop == null) {
        break missingId;
      }

      id = R.id.portal_browse_switch_scale;
      TCLListSwitch portalBrowseSwitchScale = rootView.findViewById(id);
      if (portalBrowseSwitchScale == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found a view, so every non-null field annotation
      // holds.
      return new PortalBrowseNavigatorViewBinding((ConstraintLayout) rootView,
          portalBrowseBtnCursor, portalBrowseBtnFavorite, portalBrowseBtnHistory,
          portalBrowseBtnHome, portalBrowseBtnNext, portalBrowseBtnPre, portalBrowseBtnReadPattern,
          portalBrowseBtnRefresh, portalBrowseBtnScale, portalBrowseImgFunctionScaleLeft,
          portalBrowseImgFunctionScaleRight, portalBrowseLayoutFunctionScale,
          portalBrowseLayoutFunctionTop, portalBrowseSwitchScale);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
