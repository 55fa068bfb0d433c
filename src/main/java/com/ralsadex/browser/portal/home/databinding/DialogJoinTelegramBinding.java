/*
 * Binds a dialog layout that shows a code image with a hint, a scan tip and a confirm button
 * inside a FrameLayout root. inflate loads R.layout.dialog_join_telegram and passes the root to
 * bind. bind resolves the four views in field order, stopping at the first missing one. All
 * references are final once the constructor sets them.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogJoinTelegramBinding {
  /**
   * getRoot returns this. bind casts it to FrameLayout, which fixes the type of the layout's top
   * element.
   */
  private final FrameLayout rootView;

  @NonNull
  public final TCLButton portalHomeBtnOk;

  @NonNull
  public final ImageView portalHomeIvQr;

  @NonNull
  public final TextView portalHomeScanTip;

  @NonNull
  public final TextView portalHomeTvJoinTelegramHint;

  /**
   * Each argument goes straight into a public final field, with no copying or checks. Any null
   * check must happen in bind before this is called.
   */
  private DialogJoinTelegramBinding(@NonNull FrameLayout rootView,
      @NonNull TCLButton portalHomeBtnOk, @NonNull ImageView portalHomeIvQr,
      @NonNull TextView portalHomeScanTip, @NonNull TextView portalHomeTvJoinTelegramHint) {
    this.rootView = rootView;
    this.portalHomeBtnOk = portalHomeBtnOk;
    this.portalHomeIvQr = portalHomeIvQr;
    this.portalHomeScanTip = portalHomeScanTip;
    this.portalHomeTvJoinTelegramHint = portalHomeTvJoinTelegramHint;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned tree has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. That keeps the return value equal to the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_join_telegram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogJoinTelegramBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If portal_home_iv_qr is missing, id is left at
    // R.id.portal_home_iv_qr, the scan tip and hint are never looked up, and that ID is reported.
    missingId: {
      id = R.id.portal_home_btn_ok;
      TCLButton portalHomeBtnOk = (TCLButton) ViewFinder.findView(rootView, id);
      if (portalHomeBtnOk == null) {
        break missingId;
      }

      id = R.id.portal_home_iv_qr;
      ImageView portalHomeIvQr = (ImageView) ViewFinder.findView(rootView, id);
      if (portalHomeIvQr == null) {
        break missingId;
      }

      id = R.id.portal_home_scan_tip;
      TextView portalHomeScanTip = (TextView) ViewFinder.findView(rootView, id);
      if (portalHomeScanTip == null) {
        break missingId;
      }

      // The ID names are longer than the field names: R.id.portal_home_tv_join_telegram_hint fills
      // portalHomeTvJoinTelegramHint. Renaming one of them in the layout breaks this lookup.
      id = R.id.portal_home_tv_join_telegram_hint;
      TextView portalHomeTvJoinTelegramHint = (TextView) ViewFinder.findView(rootView, id);
      if (portalHomeTvJoinTelegramHint == null) {
        break missingId;
      }

      return new DialogJoinTelegramBinding((FrameLayout) rootView, portalHomeBtnOk, portalHomeIvQr,
          portalHomeScanTip, portalHomeTvJoinTelegramHint);
    }
    // Reached only through a break. At that point id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    // If missingView returns normally, the caller receives null instead of a binding.
    return null;
  }
}
