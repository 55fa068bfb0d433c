/*
 * Binds the media-detail layout to a typed holder. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up the fragment
 * container by ID and wraps both views. A missing container is reported by the ID's resource name
 * and produces no holder.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ActivityMediaDetailPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView mediaInfoFragment;

  private ActivityMediaDetailPageBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView mediaInfoFragment) {
    this.rootView = rootView;
    this.mediaInfoFragment = mediaInfoFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false and the root is added by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMediaDetailPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out past the return and fall through to the
    // error report below, with id still holding the ID that was looked up.
    missingId: {
      id = R.id.media_info_fragment;
      FragmentContainerView mediaInfoFragment = (FragmentContainerView) ViewFinder.findChildViewById(rootView, id);
      if (mediaInfoFragment == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, or this cast throws ClassCastException.
      return new ActivityMediaDetailPageBinding((FrameLayout) rootView, mediaInfoFragment);
    }
    // getResourceName gives the full package, type and entry name, which is more readable in the
    // message than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
