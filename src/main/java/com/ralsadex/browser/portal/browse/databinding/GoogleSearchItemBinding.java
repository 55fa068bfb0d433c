/*
 * Holds typed references to the views of the google_search_item layout, whose root is an
 * AllCellsGlowLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up four child views by ID in a fixed order and wraps them, with the root, in one instance
 * whose fields are final. The binding is constructed only when every required child is found.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class GoogleSearchItemBinding {
  private final AllCellsGlowLayout rootView;

  public final TextView episodeNumber;

  public final ImageView episodePoster;

  public final TextView episodeTitle;

  public final LinearLayout llTitle;

  private GoogleSearchItemBinding(AllCellsGlowLayout rootView,
      TextView episodeNumber, ImageView episodePoster,
      TextView episodeTitle, LinearLayout llTitle) {
    this.rootView = rootView;
    this.episodeNumber = episodeNumber;
    this.episodePoster = episodePoster;
    this.episodeTitle = episodeTitle;
    this.llTitle = llTitle;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public AllCellsGlowLayout getRootLayout() {
    return rootView;
  }

  public static GoogleSearchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GoogleSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use the parent for layout
    // parameters without adding the view. Attaching is done separately below, so the inflated root
    // is returned in both cases.
    View root = inflater.inflate(R.layout.google_search_item, parent, false);
    // attachToParent must be true only with a non-null parent, since addView is called on it; the
    // one-argument overload passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoogleSearchItemBinding bind(View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first
    // missing view. For example, if episode_poster is absent, episode_title and ll_title are never
    // looked up.
    int id;
    missingId: {
      id = R.id.episode_number;
      TextView episodeNumber = (TextView) ViewFinder.find(rootView, id);
      if (episodeNumber == null) {
        break missingId;
      }

      id = R.id.episode_poster;
      ImageView episodePoster = (ImageView) ViewFinder.find(rootView, id);
      if (episodePoster == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = (TextView) ViewFinder.find(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewFinder.find(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      return new GoogleSearchItemBinding((AllCellsGlowLayout) rootView, episodeNumber,
          episodePoster, episodeTitle, llTitle);
    }
    // getResourceName gives the full package:type/entry name for the message. The null return is
    // reached only if BindingErrors.fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
