/*
 * Provides a view binding for gategory_fragment, whose root must be a FrameLayout holding a
 * VerticalGridView with id portal_iptv_vgv. inflate builds the view tree, and bind looks up that
 * child and fails at once if it is absent.
 */
package com.ralsadex.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.iptv.R$id;
import com.ralsadex.iptv.R$layout;

/**
 * A view binding representing the layout file gategory_fragment.xml.
 */

public final class GategoryFragmentBinding {
  private final FrameLayout rootView;

  public final VerticalGridView portalIptvVgv;

  private GategoryFragmentBinding(FrameLayout rootView,
      VerticalGridView portalIptvVgv) {
    this.rootView = rootView;
    this.portalIptvVgv = portalIptvVgv;
  }

  public View getRoot() {
    return getRootFrame();
  }

  public FrameLayout getRootFrame() {
    return rootView;
  }

  public static GategoryFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GategoryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout
    // parameters while adding stays under attachToParent; passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R$layout.gategory_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GategoryFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R$id.portal_iptv_vgv;
      VerticalGridView portalIptvVgv = (VerticalGridView) rootView.findViewById(id);
      if (portalIptvVgv == null) {
        // Leaves the labelled block so the code below can report which id was missing.
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new GategoryFragmentBinding((FrameLayout) rootView, portalIptvVgv);
    }
    // Gives a readable name of the form package:id/entry, e.g. com.ralsadex.iptv:id/portal_iptv_vgv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
