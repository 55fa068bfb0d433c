/*
 * Holds typed references to four views of the portal_home_browse_dialog_push layout, rooted in a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. Bind checks
 * linearLayout, linearLayout2, portal_home_browse_dialog_phone_img_qr and textView2 in that order
 * and builds the holder only if every lookup succeeds. Otherwise it reports the resource name of
 * the first absent id.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class PortalHomeBrowseDialogPushBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView portalHomeBrowseDialogPhoneImgQr;

  /**
   * Must be the project's text view subclass, not a plain TextView, or the cast in bind throws.
   */
  @NonNull
  public final TCLTextView textView2;

  private PortalHomeBrowseDialogPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView portalHomeBrowseDialogPhoneImgQr, @NonNull TCLTextView textView2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.portalHomeBrowseDialogPhoneImgQr = portalHomeBrowseDialogPhoneImgQr;
    this.textView2 = textView2;
  }

  /**
   * Returns the same object as getRootLayout, widened to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PortalHomeBrowseDialogPushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies no container layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalHomeBrowseDialogPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by addView rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.portal_home_browse_dialog_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalHomeBrowseDialogPushBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so its id is the one reported if every view is absent.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_dialog_phone_img_qr;
      ImageView portalHomeBrowseDialogPhoneImgQr = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (portalHomeBrowseDialogPhoneImgQr == null) {
        break missingId;
      }

      id = R.id.textView2;
      TCLTextView textView2 = (TCLTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new PortalHomeBrowseDialogPushBinding((ConstraintLayout) rootView, linearLayout,
          linearLayout2, portalHomeBrowseDialogPhoneImgQr, textView2);
    }
    // id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
