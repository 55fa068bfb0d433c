/*
 * Binds layout_ymal_banner_ad, whose root is an AllCellsGlowLayout holding a LinearLayout
 * container and an ImageView mark. Inflate overloads pass the root to bind, which looks up both
 * children in order within a labeled block and reports the first missing one by resource name
 * through BindingErrors.fail.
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
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutYmalBannerAdBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView adMark;

  private LayoutYmalBannerAdBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull ImageView adMark) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adMark = adMark;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYmalBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYmalBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching, if asked, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ymal_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYmalBannerAdBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress: if ad_container is found but ad_mark is not, id is
    // R.id.ad_mark when the block is left.
    int id;
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_mark;
      ImageView adMark = (ImageView) ViewFinder.findView(rootView, id);
      if (adMark == null) {
        break missingId;
      }

      // The root must be an AllCellsGlowLayout, or the cast throws ClassCastException.
      return new LayoutYmalBannerAdBinding((AllCellsGlowLayout) rootView, adContainer, adMark);
    }
    // Converts the failed numeric ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
