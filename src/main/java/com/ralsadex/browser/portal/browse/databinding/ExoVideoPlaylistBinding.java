/*
 * Binds the video playlist panel, a LinearLayout root holding a RecyclerView and a title text
 * view. Both inflate overloads end in bind, which looks up the list and then the title and builds
 * the binding only if both are present, reporting the first missing id otherwise.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ExoVideoPlaylistBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exoPlaylistListview;

  @NonNull
  public final TCLTextView exoPlaylistTitle;

  private ExoVideoPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView exoPlaylistListview, @NonNull TCLTextView exoPlaylistTitle) {
    this.rootView = rootView;
    this.exoPlaylistListview = exoPlaylistListview;
    this.exoPlaylistTitle = exoPlaylistTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the panel is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoVideoPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is controlled only by attachToParent; a true
    // value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.exo_video_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoVideoPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_playlist_listview;
      RecyclerView exoPlaylistListview = ViewFinder.find(rootView, id);
      if (exoPlaylistListview == null) {
        break missingId;
      }

      id = R.id.exo_playlist_title;
      TCLTextView exoPlaylistTitle = ViewFinder.find(rootView, id);
      if (exoPlaylistTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExoVideoPlaylistBinding((LinearLayout) rootView, exoPlaylistListview,
          exoPlaylistTitle);
    }
    // If the list view is absent, id still holds exo_playlist_listview and the title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
