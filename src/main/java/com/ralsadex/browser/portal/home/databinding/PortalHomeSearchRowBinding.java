/*
 * Binds the portal_home_search_row layout: a LinearLayout root containing a function-area
 * ConstraintLayout, a SearchField and two ViewStub placeholders. inflate builds the tree and calls
 * bind, which checks the four children by ID in that order and creates the instance. The stubs are
 * stored as they are; nothing in this class inflates them. A missing child makes bind throw
 * NullPointerException naming its ID.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.browser.portal.home.view.component.SearchField;

public final class PortalHomeSearchRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, cast in bind, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final ConstraintLayout portalHomeBrowseLayoutFunctionArea;

  @NonNull
  public final SearchField portalHomeBrowseViewSearch;

  /**
   * Once a ViewStub is inflated it removes itself from the hierarchy and is replaced by its
   * layout. After that, this reference points at a detached stub, and the inflated view must be
   * taken from the value ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub vsHomeBar;

  @NonNull
  public final ViewStub vsHomeNoNet;

  private PortalHomeSearchRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHome,
      @NonNull ConstraintLayout portalHomeBrowseLayoutFunctionArea,
      @NonNull SearchField portalHomeBrowseViewSearch, @NonNull ViewStub vsHomeBar,
      @NonNull ViewStub vsHomeNoNet) {
    this.rootView = rootView;
    this.llHome = llHome;
    this.portalHomeBrowseLayoutFunctionArea = portalHomeBrowseLayoutFunctionArea;
    this.portalHomeBrowseViewSearch = portalHomeBrowseViewSearch;
    this.vsHomeBar = vsHomeBar;
    this.vsHomeNoNet = vsHomeNoNet;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalHomeSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalHomeSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.portal_home_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalHomeSearchRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llHome = (LinearLayout) rootView;

      id = R.id.portal_home_browse_layout_function_area;
      ConstraintLayout portalHomeBrowseLayoutFunctionArea = rootView.findViewById(id);
      if (portalHomeBrowseLayoutFunctionArea == null) {
        break missingId;
      }

      id = R.id.portal_home_browse_view_search;
      SearchField portalHomeBrowseViewSearch = rootView.findViewById(id);
      if (portalHomeBrowseViewSearch == null) {
        break missingId;
      }

      id = R.id.vs_home_bar;
      // bind expects both stubs to be still uninflated, because an inflated ViewStub is no longer
      // in the tree to be found as a stub.
      ViewStub vsHomeBar = rootView.findViewById(id);
      if (vsHomeBar == null) {
        break missingId;
      }

      id = R.id.vs_home_no_net;
      ViewStub vsHomeNoNet = rootView.findViewById(id);
      if (vsHomeNoNet == null) {
        break missingId;
      }

      return new PortalHomeSearchRowBinding((LinearLayout) rootView, llHome,
          portalHomeBrowseLayoutFunctionArea, portalHomeBrowseViewSearch, vsHomeBar, vsHomeNoNet);
    }
    // For example, a layout lacking the no-network stub passes the first three checks, leaving id
    // as R.id.vs_home_no_net for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
