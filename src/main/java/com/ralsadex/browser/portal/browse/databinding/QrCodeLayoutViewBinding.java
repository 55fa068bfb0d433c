/*
 * Binds qr_code_layout_view, a LinearLayout root holding a QR ImageView and a TCLTextView title.
 * Inflating runs through bind, which fetches both children in a fixed order inside a labeled
 * block; the first missing child breaks out and its ID's resource name is passed to
 * BindingErrors.fail, otherwise the views are stored in final fields.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class QrCodeLayoutViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView portalHomeBrowseDialogPhoneImgQr;

  @NonNull
  public final TCLTextView qrTitle;

  private QrCodeLayoutViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView portalHomeBrowseDialogPhoneImgQr, @NonNull TCLTextView qrTitle) {
    this.rootView = rootView;
    this.portalHomeBrowseDialogPhoneImgQr = portalHomeBrowseDialogPhoneImgQr;
    this.qrTitle = qrTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size layout params; attaching is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_code_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeLayoutViewBinding bind(@NonNull View rootView) {
    // id always names the lookup just attempted, so if the QR image is found but qr_title is not,
    // the report names R.id.qr_title.
    int id;
    missingId: {
      id = R.id.portal_home_browse_dialog_phone_img_qr;
      ImageView portalHomeBrowseDialogPhoneImgQr = (ImageView) ViewFinder.findView(rootView, id);
      if (portalHomeBrowseDialogPhoneImgQr == null) {
        break missingId;
      }

      id = R.id.qr_title;
      // The qr_title view must be a TCLTextView, or this cast throws ClassCastException.
      TCLTextView qrTitle = (TCLTextView) ViewFinder.findView(rootView, id);
      if (qrTitle == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout for the cast to succeed.
      return new QrCodeLayoutViewBinding((LinearLayout) rootView, portalHomeBrowseDialogPhoneImgQr,
          qrTitle);
    }
    // Converts the failed ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
