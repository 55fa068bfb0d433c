/*
 * Binds movie_playback_source_list_item, a LinearLayout row with a source logo ImageView and a
 * source name TextView. Inflating hands the root to bind, which finds both children in a fixed
 * order, leaves a labeled block at the first miss and names that ID through BindingErrors.fail.
 * The holder's fields are final once built.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class MoviePlaybackSourceListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sourceLogo;

  @NonNull
  public final TextView sourceName;

  private MoviePlaybackSourceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sourceLogo, @NonNull TextView sourceName) {
    this.rootView = rootView;
    this.sourceLogo = sourceLogo;
    this.sourceName = sourceName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoviePlaybackSourceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoviePlaybackSourceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.movie_playback_source_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoviePlaybackSourceListItemBinding bind(@NonNull View rootView) {
    // After a break, id holds whichever lookup returned null: R.id.source_logo if the logo is
    // missing, or R.id.source_name when only the name is.
    int id;
    missingId: {
      id = R.id.source_logo;
      ImageView sourceLogo = (ImageView) ViewFinder.findView(rootView, id);
      if (sourceLogo == null) {
        break missingId;
      }

      id = R.id.source_name;
      TextView sourceName = (TextView) ViewFinder.findView(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout for this cast to succeed.
      return new MoviePlaybackSourceListItemBinding((LinearLayout) rootView, sourceLogo,
          sourceName);
    }
    // getResourceName produces the readable name of the missing ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
