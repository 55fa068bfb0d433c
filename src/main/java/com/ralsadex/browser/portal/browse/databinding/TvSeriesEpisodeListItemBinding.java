/*
 * Wraps one episode cell of a series list. Its root is an AllCellsGlowLayout that holds the
 * episode number text, the poster image and the title text. The inflate overloads inflate the
 * layout and pass it to bind. bind is the only path to the private constructor, and it builds a
 * binding only when all three children are found. Otherwise the id of the first missing child
 * becomes the failure message.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class TvSeriesEpisodeListItemBinding {
  @NonNull
  private final AllCellsGlowLayout rootView;

  @NonNull
  public final TextView episodeNumber;

  @NonNull
  public final ImageView episodePoster;

  @NonNull
  public final TextView episodeTitle;

  private TvSeriesEpisodeListItemBinding(@NonNull AllCellsGlowLayout rootView,
      @NonNull TextView episodeNumber, @NonNull ImageView episodePoster,
      @NonNull TextView episodeTitle) {
    this.rootView = rootView;
    this.episodeNumber = episodeNumber;
    this.episodePoster = episodePoster;
    this.episodeTitle = episodeTitle;
  }

  @NonNull
  public AllCellsGlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSeriesEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvSeriesEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater takes layout parameters from parent without adding the
    // view; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_series_episode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvSeriesEpisodeListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checked in the order episode_number, episode_poster, episode_title. For example, a layout
    // with no poster breaks here with id equal to R.id.episode_poster.
    missingId: {
      id = R.id.episode_number;
      TextView episodeNumber = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (episodeNumber == null) {
        break missingId;
      }

      id = R.id.episode_poster;
      ImageView episodePoster = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (episodePoster == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      // The cast requires the root to be an AllCellsGlowLayout.
      return new TvSeriesEpisodeListItemBinding((AllCellsGlowLayout) rootView, episodeNumber,
          episodePoster, episodeTitle);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
