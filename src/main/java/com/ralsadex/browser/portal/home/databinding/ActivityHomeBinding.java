/*
 * Binds the home screen layout, exposing a loading animation, two vertical grids, a no-network
 * view stub and the RelativeLayout root. inflate hands its result to bind, which looks up four
 * children by id and takes rlMain from the root itself. It then either constructs the binding or
 * throws naming the first missing id.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.portal.home.R;
import com.ralsadex.uicompat.TCLLoading;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TCLLoading portalLoadingAnim;

  /**
   * rlMain is the root view, the same object returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final VerticalGridView vgChannels;

  @NonNull
  public final VerticalGridView vgColumns;

  /**
   * A ViewStub removes itself from its parent when inflated, so a second inflate through this same
   * reference throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsNoNetwork;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TCLLoading portalLoadingAnim, @NonNull RelativeLayout rlMain,
      @NonNull VerticalGridView vgChannels, @NonNull VerticalGridView vgColumns,
      @NonNull ViewStub vsNoNetwork) {
    this.rootView = rootView;
    this.portalLoadingAnim = portalLoadingAnim;
    this.rlMain = rlMain;
    this.vgChannels = vgChannels;
    this.vgColumns = vgColumns;
    this.vsNoNetwork = vsNoNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in {@code id}.
    int id;
    // The loading animation is checked first; when it and a grid are both absent, the message
    // names the loading animation's id.
    missingId: {
      id = R.id.portal_loading_anim;
      TCLLoading portalLoadingAnim = rootView.findViewById(id);
      if (portalLoadingAnim == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; the cast throws ClassCastException if the root is
      // not a RelativeLayout, before the remaining ids are checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.vg_channels;
      VerticalGridView vgChannels = rootView.findViewById(id);
      if (vgChannels == null) {
        break missingId;
      }

      id = R.id.vg_columns;
      VerticalGridView vgColumns = rootView.findViewById(id);
      if (vgColumns == null) {
        break missingId;
      }

      id = R.id.vs_no_network;
      ViewStub vsNoNetwork = rootView.findViewById(id);
      if (vsNoNetwork == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, portalLoadingAnim, rlMain,
          vgChannels, vgColumns, vsNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
