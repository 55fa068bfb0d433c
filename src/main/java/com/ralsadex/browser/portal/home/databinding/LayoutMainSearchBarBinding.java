/*
 * Inflates or wraps the layout_main_search_bar layout and keeps typed references to its fifteen
 * child views: several AllCellsImageView buttons, plain ImageViews, a divider View, a TCLTextView
 * and an AllCellsGlowLayout. Both inflate overloads pass the root to bind, which resolves each
 * child by id in a fixed order and builds the holder only when every one is found. The constructor
 * is public, so a holder can also be assembled directly from views the caller already has, without
 * going through those lookups.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.common.view.AllCellsImageView;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutMainSearchBarBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AllCellsImageView adBlockButton;

  @NonNull
  public final AllCellsImageView bookMarkButton;

  /**
   * Declared as a plain View, so bind takes whatever is found under divider_line without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AllCellsImageView downloadButton;

  @NonNull
  public final AllCellsImageView historyButton;

  @NonNull
  public final AllCellsImageView iptvButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AllCellsImageView ninjiaButton;

  /**
   * Typed TCLTextView, so the view under portal_et_search must be that class, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TCLTextView portalEtSearch;

  @NonNull
  public final ImageView portalImgSearch;

  /**
   * An AllCellsGlowLayout found by id like the other fields; none of its own children is
   * referenced by this holder.
   */
  @NonNull
  public final AllCellsGlowLayout portalLayoutEdit;

  @NonNull
  public final AllCellsImageView qrCodeButton;

  @NonNull
  public final AllCellsImageView settingButton;

  @NonNull
  public final AllCellsImageView shareButton;

  @NonNull
  public final ImageView voiceButton;

  /**
   * Public, so it can be called directly with any views; only bind ensures they were found under
   * the root and are non-null.
   */
  public LayoutMainSearchBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AllCellsImageView adBlockButton, @NonNull AllCellsImageView bookMarkButton,
      @NonNull View dividerLine, @NonNull AllCellsImageView downloadButton,
      @NonNull AllCellsImageView historyButton, @NonNull AllCellsImageView iptvButton,
      @NonNull ImageView ivIcon, @NonNull AllCellsImageView ninjiaButton,
      @NonNull TCLTextView portalEtSearch, @NonNull ImageView portalImgSearch,
      @NonNull AllCellsGlowLayout portalLayoutEdit, @NonNull AllCellsImageView qrCodeButton,
      @NonNull AllCellsImageView settingButton, @NonNull AllCellsImageView shareButton,
      @NonNull ImageView voiceButton) {
    this.rootView = rootView;
    this.adBlockButton = adBlockButton;
    this.bookMarkButton = bookMarkButton;
    this.dividerLine = dividerLine;
    this.downloadButton = downloadButton;
    this.historyButton = historyButton;
    this.iptvButton = iptvButton;
    this.ivIcon = ivIcon;
    this.ninjiaButton = ninjiaButton;
    this.portalEtSearch = portalEtSearch;
    this.portalImgSearch = portalImgSearch;
    this.portalLayoutEdit = portalLayoutEdit;
    this.qrCodeButton = qrCodeButton;
    this.settingButton = settingButton;
    this.shareButton = shareButton;
    this.voiceButton = voiceButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMainSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below; a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.layout_main_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      // This is the first of fifteen lookups. The first id that finds no view ends the block, so
      // later ids go unchecked and only that id is reported.
      id = R.id.ad_block__button;
      AllCellsImageView adBlockButton = (AllCellsImageView) ViewFinder.findChildView(rootView, id);
      if (adBlockButton == null) {
        break missingId;
      }

      id = R.id.book_mark_button;
      AllCellsImageView bookMarkButton = (AllCellsImageView) ViewFinder.findChildView(rootView, id);
      if (bookMarkButton == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // No cast is needed, since the field is a plain View.
      View dividerLine = ViewFinder.findChildView(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.download_button;
      AllCellsImageView downloadButton = (AllCellsImageView) ViewFinder.findChildView(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.history_button;
      AllCellsImageView historyButton = (AllCellsImageView) ViewFinder.findChildView(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.iptv_button;
      AllCellsImageView iptvButton = (AllCellsImageView) ViewFinder.findChildView(rootView, id);
      if (iptvButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Lookups follow the field order. For example, if both ninjia_button and voice_button are
      // missing, the error names ninjia_button.
      id = R.id.ninjia_button;
      AllCellsImageView ninjiaButton = (AllCellsImageView) ViewFinder.findChildView(rootView, id);
      if (ninjiaButton == null) {
        break missingId;
      }

      id = R.id.portal_et_search;
      TCLTextView portalEtSearch = (TCLTextView) ViewFinder.findChildView(rootView, id);
      if (portalEtSearch == null) {
        break missingId;
      }

      id = R.id.portal_img_search;
      ImageView portalImgSearch = (ImageView) ViewFinder.findChildView(rootView, id);
      if (portalImgSearch == null) {
        break missingId;
      }

      id = R.id.portal_layout_edit;
      // A view under portal_layout_edit that is not an AllCellsGlowLayout throws
      // ClassCastException at this cast instead of reaching the missing-view report.
      AllCellsGlowLayout portalLayoutEdit =
          (AllCellsGlowLayout) ViewFinder.findChildView(rootView, id);
      if (portalLayoutEdit == null) {
        break missingId;
      }

      id = R.id.qr_code_button;
      AllCellsImageView qrCodeButton = (AllCellsImageView) ViewFinder.findChildView(rootView, id);
      if (qrCodeButton == null) {
        break missingId;
      }

      id = R.id.setting_button;
      AllCellsImageView settingButton = (AllCellsImageView) ViewFinder.findChildView(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      AllCellsImageView shareButton = (AllCellsImageView) ViewFinder.findChildView(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.voice_button;
      ImageView voiceButton = (ImageView) ViewFinder.findChildView(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root is cast to RelativeLayout and
      // throws if it is another type.
      return new LayoutMainSearchBarBinding((RelativeLayout) rootView, adBlockButton, bookMarkButton,
          dividerLine, downloadButton, historyButton, iptvButton, ivIcon, ninjiaButton,
          portalEtSearch, portalImgSearch, portalLayoutEdit, qrCodeButton, settingButton,
          shareButton, voiceButton);
    }
    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    // The error message uses the resolved package:type/entry name of the last id tried.
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(resourceName));
    // Reached only if the error helper returns.
    return null;
  }
}
