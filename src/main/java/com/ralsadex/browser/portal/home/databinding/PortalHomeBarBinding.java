/*
 * Holds typed references to the views of the portal_home_bar layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds every child by ID in a fixed order and creates the instance through the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Every field is final
 * and set once, so an instance mirrors exactly one view tree, and a missing child stops binding
 * with an exception that names its ID.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.common.view.MarqueeTextView;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

/**
 * The class is final and its constructor is private, so instances come only from bind, either
 * directly or through inflate.
 */
public final class PortalHomeBarBinding {
  /**
   * Exposed through getRoot; for this layout it is the same object as
   * portalHomeBrowseLayoutCircleButtons, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView portalHomeBrowseImgAdblock;

  @NonNull
  public final ImageView portalHomeBrowseImgBookmark;

  @NonNull
  public final ImageView portalHomeBrowseImgHistory;

  @NonNull
  public final ImageView portalHomeBrowseImgIptv;

  @NonNull
  public final ImageView portalHomeBrowseImgSetting;

  /**
   * Not looked up by ID: bind casts the root itself to this type, so this field carries no
   * separate child and never reaches the missing-view path.
   */
  @NonNull
  public final ConstraintLayout portalHomeBrowseLayoutCircleButtons;

  @NonNull
  public final MarqueeTextView portalHomeBrowseTvAdblock;

  @NonNull
  public final MarqueeTextView portalHomeBrowseTvBookmarks;

  @NonNull
  public final MarqueeTextView portalHomeBrowseTvHistory;

  /**
   * The other four labels are MarqueeTextView, but this one is a TCLTextView. bind assigns its
   * lookup result to this type, so changing the view class for this ID in the layout means
   * changing this field and that lookup together.
   */
  @NonNull
  public final TCLTextView portalHomeBrowseTvIptv;

  @NonNull
  public final MarqueeTextView portalHomeBrowseTvSetting;

  /**
   * The five AllCellsGlowLayout fields share the same five entry names as the image and label
   * fields; each is resolved from its own ID in bind.
   */
  @NonNull
  public final AllCellsGlowLayout portalHomeBrowseViewAdblock;

  @NonNull
  public final AllCellsGlowLayout portalHomeBrowseViewBookmark;

  @NonNull
  public final AllCellsGlowLayout portalHomeBrowseViewHistory;

  @NonNull
  public final AllCellsGlowLayout portalHomeBrowseViewIptv;

  @NonNull
  public final AllCellsGlowLayout portalHomeBrowseViewSetting;

  private PortalHomeBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView portalHomeBrowseImgAdblock,
      @NonNull ImageView portalHomeBrowseImgBookmark,
      @NonNull ImageView portalHomeBrowseImgHistory, @NonNull ImageView portalHomeBrowseImgIptv,
      @NonNull ImageView portalHomeBrowseImgSetting,
      @NonNull ConstraintLayout portalHomeBrowseLayoutCircleButtons,
      @NonNull MarqueeTextView portalHomeBrowseTvAdblock,
      @NonNull MarqueeTextView portalHomeBrowseTvBookmarks,
      @NonNull MarqueeTextView portalHomeBrowseTvHistory,
      @NonNull TCLTextView portalHomeBrowseTvIptv, @NonNull MarqueeTextView portalHomeBrowseTvSetting,
      @NonNull AllCellsGlowLayout portalHomeBrowseViewAdblock,
      @NonNull AllCellsGlowLayout portalHomeBrowseViewBookmark,
      @NonNull AllCellsGlowLayout portalHomeBrowseViewHistory,
      @NonNull AllCellsGlowLayout portalHomeBrowseViewIptv,
      @NonNull AllCellsGlowLayout portalHomeBrowseViewSetting) {
    this.rootView = rootView;
    this.portalHomeBrowseImgAdblock = portalHomeBrowseImgAdblock;
    this.portalHomeBrowseImgBookmark = portalHomeBrowseImgBookmark;
    this.portalHomeBrowseImgHistory = portalHomeBrowseImgHistory;
    this.portalHomeBrowseImgIptv = portalHomeBrowseImgIptv;
    this.portalHomeBrowseImgSetting = portalHomeBrowseImgSetting;
    this.portalHomeBrowseLayoutCircleButtons = portalHomeBrowseLayoutCircleButtons;
    this.portalHomeBrowseTvAdblock = portalHomeBrowseTvAdblock;
    this.portalHomeBrowseTvBookmarks = portalHomeBrowseTvBookmarks;
    this.portalHomeBrowseTvHistory = portalHomeBrowseTvHistory;
    this.portalHomeBrowseTvIptv = portalHomeBrowseTvIptv;
    this.portalHomeBrowseTvSetting = portalHomeBrowseTvSetting;
    this.portalHomeBrowseViewAdblock = portalHomeBrowseViewAdblock;
    this.portalHomeBrowseViewBookmark = portalHomeBrowseViewBookmark;
    this.portalHomeBrowseViewHistory = portalHomeBrowseViewHistory;
    this.portalHomeBrowseViewIptv = portalHomeBrowseViewIptv;
    this.portalHomeBrowseViewSetting = portalHomeBrowseViewSetting;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent the root gets no LayoutParams
   * from its layout_* attributes, so whoever adds the view supplies them.
   */
  @NonNull
  public static PortalHomeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalHomeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because LayoutInflater returns the
    // parent instead of the new view when it attaches. Passing false keeps root as the bar's own
    // ConstraintLayout for bind, while a given parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.portal_home_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding these IDs; a root of another type
   * throws ClassCastException once the five image lookups pass.
   */
  @NonNull
  public static PortalHomeBarBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so when a check breaks out of the block the
    // error can name exactly the view that was absent.
    int id;
    // Any failed null check breaks out to the shared error path below; only a run where all
    // fifteen lookups succeed reaches the return inside.
    missingId: {
      id = R.id.portal_home_browse_img_adblock;
      // findViewById checks the root and then its descendants, so if an ID appeared twice in the
      // layout the first match found would be bound.
      ImageView portalHomeBrowseImgAdblock = rootView.findViewById(id);
      if (portalHomeBrowseImgAdblock == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_img_bookmark;
      ImageView portalHomeBrowseImgBookmark = rootView.findViewById(id);
      if (portalHomeBrowseImgBookmark == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_img_history;
      ImageView portalHomeBrowseImgHistory = rootView.findViewById(id);
      if (portalHomeBrowseImgHistory == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_img_iptv;
      ImageView portalHomeBrowseImgIptv = rootView.findViewById(id);
      if (portalHomeBrowseImgIptv == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_img_setting;
      ImageView portalHomeBrowseImgSetting = rootView.findViewById(id);
      if (portalHomeBrowseImgSetting == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so it has no null check and never breaks out of the
      // block.
      ConstraintLayout portalHomeBrowseLayoutCircleButtons = (ConstraintLayout) rootView;

      id = R.id.portal_home_browse_tv_adblock;
      MarqueeTextView portalHomeBrowseTvAdblock = rootView.findViewById(id);
      if (portalHomeBrowseTvAdblock == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_tv_bookmarks;
      MarqueeTextView portalHomeBrowseTvBookmarks = rootView.findViewById(id);
      if (portalHomeBrowseTvBookmarks == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_tv_history;
      MarqueeTextView portalHomeBrowseTvHistory = rootView.findViewById(id);
      if (portalHomeBrowseTvHistory == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_tv_iptv;
      TCLTextView portalHomeBrowseTvIptv = rootView.findViewById(id);
      if (portalHomeBrowseTvIptv == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_tv_setting;
      MarqueeTextView portalHomeBrowseTvSetting = rootView.findViewById(id);
      if (portalHomeBrowseTvSetting == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_view_adblock;
      AllCellsGlowLayout portalHomeBrowseViewAdblock = rootView.findViewById(id);
      if (portalHomeBrowseViewAdblock == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_view_bookmark;
      AllCellsGlowLayout portalHomeBrowseViewBookmark = rootView.findViewById(id);
      if (portalHomeBrowseViewBookmark == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_view_history;
      AllCellsGlowLayout portalHomeBrowseViewHistory = rootView.findViewById(id);
      if (portalHomeBrowseViewHistory == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_view_iptv;
      AllCellsGlowLayout portalHomeBrowseViewIptv = rootView.findViewById(id);
      if (portalHomeBrowseViewIptv == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_view_setting;
      AllCellsGlowLayout portalHomeBrowseViewSetting = rootView.findViewById(id);
      if (portalHomeBrowseViewSetting == null) {
        break missingId;
      }

      return new PortalHomeBarBinding((ConstraintLayout) rootView, portalHomeBrowseImgAdblock,
          portalHomeBrowseImgBookmark, portalHomeBrowseImgHistory, portalHomeBrowseImgIptv,
          portalHomeBrowseImgSetting, portalHomeBrowseLayoutCircleButtons,
          portalHomeBrowseTvAdblock, portalHomeBrowseTvBookmarks, portalHomeBrowseTvHistory,
          portalHomeBrowseTvIptv, portalHomeBrowseTvSetting, portalHomeBrowseViewAdblock,
          portalHomeBrowseViewBookmark, portalHomeBrowseViewHistory, portalHomeBrowseViewIptv,
          portalHomeBrowseViewSetting);
    }
    // Reached only through a break. For example, if the layout lacked the history label, id would
    // still equal R.id.portal_home_browse_tv_history, and getResourceName returns that ID's full
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
