/*
 * Holds typed references to the search field layout: a cast button, a search text view, a search
 * icon, a voice button, a glowing edit area, and the row that contains them. inflate builds the
 * layout and passes it to bind. bind resolves five children by id, uses the root itself as the
 * search row, and throws a NullPointerException naming the first id it cannot find. SearchField
 * inflates the same layout resource but finds its views itself rather than through this class.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.browser.portal.home.view.component.CircleButton;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

public final class PortalSerachFieldBinding implements ViewBinding {
  @NonNull
  public final CircleButton portalBtnCast;

  @NonNull
  public final TCLTextView portalEtSearch;

  @NonNull
  public final ImageView portalImgSearch;

  @NonNull
  public final CircleButton portalImgVoice;

  @NonNull
  public final AllCellsGlowLayout portalLayoutEdit;

  @NonNull
  public final LinearLayout portalLayoutSearch;

  @NonNull
  private final LinearLayout rootView;

  private PortalSerachFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CircleButton portalBtnCast, @NonNull TCLTextView portalEtSearch,
      @NonNull ImageView portalImgSearch, @NonNull CircleButton portalImgVoice,
      @NonNull AllCellsGlowLayout portalLayoutEdit, @NonNull LinearLayout portalLayoutSearch) {
    this.rootView = rootView;
    this.portalBtnCast = portalBtnCast;
    this.portalEtSearch = portalEtSearch;
    this.portalImgSearch = portalImgSearch;
    this.portalImgVoice = portalImgVoice;
    this.portalLayoutEdit = portalLayoutEdit;
    this.portalLayoutSearch = portalLayoutSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalSerachFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalSerachFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.portal_serach_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalSerachFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.portal_btn_cast;
      CircleButton portalBtnCast = rootView.findViewById(id);
      if (portalBtnCast == null) {
        break missingId;
      }

      id = R.id.portal_et_search;
      TCLTextView portalEtSearch = rootView.findViewById(id);
      if (portalEtSearch == null) {
        break missingId;
      }

      id = R.id.portal_img_search;
      ImageView portalImgSearch = rootView.findViewById(id);
      if (portalImgSearch == null) {
        break missingId;
      }

      id = R.id.portal_img_voice;
      CircleButton portalImgVoice = rootView.findViewById(id);
      if (portalImgVoice == null) {
        break missingId;
      }

      id = R.id.portal_layout_edit;
      AllCellsGlowLayout portalLayoutEdit = rootView.findViewById(id);
      if (portalLayoutEdit == null) {
        break missingId;
      }

      // The search row is not looked up: it is the root view itself. The root must therefore be a
      // LinearLayout, and portalLayoutSearch and the root refer to the same object.
      LinearLayout portalLayoutSearch = (LinearLayout) rootView;

      return new PortalSerachFieldBinding((LinearLayout) rootView, portalBtnCast, portalEtSearch,
          portalImgSearch, portalImgVoice, portalLayoutEdit, portalLayoutSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
