/*
 * Holds typed references to the views of the player control layout so callers can reach them
 * without repeated id lookups. inflate adds the layout's views straight into a required parent and
 * then binds against that parent, so the parent itself becomes the root. bind can also be called
 * on any view that already holds those children. bind looks up the twenty-four required ids in a
 * fixed order, and the first lookup that comes back null ends the search and is reported through
 * BindingErrors with the resource name of that id. An instance is built only when every lookup
 * succeeds, and its fields are final after that.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class ExoStyledPlayerControlViewBinding {
  /**
   * This is the view the lookups ran against; when the binding is built through inflate it is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TCLTextView btnSubscribe;

  @NonNull
  public final ConstraintLayout clControllerRoot;

  @NonNull
  public final ImageView exoBookMark;

  /**
   * Declared as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TCLTextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final TextView exoLiveBadge;

  @NonNull
  public final ImageView exoPlayList;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final Button exoPlaybackResolution;

  @NonNull
  public final Button exoPlaybackSpeed;

  @NonNull
  public final TCLTextView exoPosition;

  /**
   * Typed as the ExoPlayer UI DefaultTimeBar, so callers can use its position and duration setters
   * directly without casting.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final ImageView exoSubtitle;

  @NonNull
  public final ImageView ivJavWebsiteIcon;

  @NonNull
  public final ImageView ivWebsiteIcon;

  @NonNull
  public final LinearLayout llPlayerJavRecommend;

  @NonNull
  public final LinearLayout llPlayerRecommend;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RecyclerView rvJavRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TCLTextView tvJavTitle;

  @NonNull
  public final TCLTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; each reference is stored exactly as bind passes it.
   */
  private ExoStyledPlayerControlViewBinding(@NonNull View rootView,
      @NonNull TCLTextView btnSubscribe, @NonNull ConstraintLayout clControllerRoot,
      @NonNull ImageView exoBookMark, @NonNull View exoControlsBackground,
      @NonNull TCLTextView exoDuration, @NonNull ImageView exoFfwd, @NonNull TextView exoLiveBadge,
      @NonNull ImageView exoPlayList, @NonNull ImageView exoPlayPause,
      @NonNull Button exoPlaybackResolution, @NonNull Button exoPlaybackSpeed,
      @NonNull TCLTextView exoPosition, @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull ImageView exoSubtitle, @NonNull ImageView ivJavWebsiteIcon,
      @NonNull ImageView ivWebsiteIcon, @NonNull LinearLayout llPlayerJavRecommend,
      @NonNull LinearLayout llPlayerRecommend, @NonNull LinearLayout llProgress,
      @NonNull RecyclerView rvJavRecommend, @NonNull RecyclerView rvRecommend,
      @NonNull TCLTextView tvJavTitle, @NonNull TCLTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.clControllerRoot = clControllerRoot;
    this.exoBookMark = exoBookMark;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoLiveBadge = exoLiveBadge;
    this.exoPlayList = exoPlayList;
    this.exoPlayPause = exoPlayPause;
    this.exoPlaybackResolution = exoPlaybackResolution;
    this.exoPlaybackSpeed = exoPlaybackSpeed;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSubtitle = exoSubtitle;
    this.ivJavWebsiteIcon = ivJavWebsiteIcon;
    this.ivWebsiteIcon = ivWebsiteIcon;
    this.llPlayerJavRecommend = llPlayerJavRecommend;
    this.llPlayerRecommend = llPlayerRecommend;
    this.llProgress = llProgress;
    this.rvJavRecommend = rvJavRecommend;
    this.rvRecommend = rvRecommend;
    this.tvJavTitle = tvJavTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view bind was called with; after inflate this is the parent that received the
   * layout's children.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated straight into the parent, so a parent is required and, unlike the other
   * bindings, there is no attachToParent choice.
   */
  @NonNull
  public static ExoStyledPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is reported through BindingErrors under the name "parent", and the method then
    // returns null instead of a binding.
    if (parent == null) {
      BindingErrors.fail("parent");
      return null;
    }
    // The two-argument LayoutInflater.inflate with a non-null root attaches the new views to
    // parent, which is why the return value is ignored and bind runs on parent itself.
    inflater.inflate(R.layout.exo_styled_player_control_view, parent);
    return bind(parent);
  }

  /**
   * The caller must pass a view whose subtree holds every id below; the same method serves both
   * inflate and views that were inflated elsewhere.
   */
  @NonNull
  public static ExoStyledPlayerControlViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    // Each break leaves this block and skips the constructor. Lookups happen in the order listed,
    // so if both btn_subscribe and tv_title were absent, only btn_subscribe would be reported.
    missingId: {
      id = R.id.btn_subscribe;
      TCLTextView btnSubscribe = ViewFinder.find(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_controller_root;
      ConstraintLayout clControllerRoot = ViewFinder.find(rootView, id);
      if (clControllerRoot == null) {
        break missingId;
      }

      id = R.id.exo_book_mark;
      ImageView exoBookMark = ViewFinder.find(rootView, id);
      if (exoBookMark == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ViewFinder.find(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TCLTextView exoDuration = ViewFinder.find(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewFinder.find(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_live_badge;
      TextView exoLiveBadge = ViewFinder.find(rootView, id);
      if (exoLiveBadge == null) {
        break missingId;
      }

      id = R.id.exo_play_list;
      ImageView exoPlayList = ViewFinder.find(rootView, id);
      if (exoPlayList == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = ViewFinder.find(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_playback_resolution;
      Button exoPlaybackResolution = ViewFinder.find(rootView, id);
      if (exoPlaybackResolution == null) {
        break missingId;
      }

      id = R.id.exo_playback_speed;
      Button exoPlaybackSpeed = ViewFinder.find(rootView, id);
      if (exoPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TCLTextView exoPosition = ViewFinder.find(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewFinder.find(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewFinder.find(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      ImageView exoSubtitle = ViewFinder.find(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_jav_website_icon;
      ImageView ivJavWebsiteIcon = ViewFinder.find(rootView, id);
      if (ivJavWebsiteIcon == null) {
        break missingId;
      }

      id = R.id.iv_website_icon;
      ImageView ivWebsiteIcon = ViewFinder.find(rootView, id);
      if (ivWebsiteIcon == null) {
        break missingId;
      }

      id = R.id.ll_player_jav_recommend;
      LinearLayout llPlayerJavRecommend = ViewFinder.find(rootView, id);
      if (llPlayerJavRecommend == null) {
        break missingId;
      }

      id = R.id.ll_player_recommend;
      LinearLayout llPlayerRecommend = ViewFinder.find(rootView, id);
      if (llPlayerRecommend == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewFinder.find(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.rv_jav_recommend;
      RecyclerView rvJavRecommend = ViewFinder.find(rootView, id);
      if (rvJavRecommend == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewFinder.find(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_jav_title;
      TCLTextView tvJavTitle = ViewFinder.find(rootView, id);
      if (tvJavTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TCLTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views.
      return new ExoStyledPlayerControlViewBinding(rootView, btnSubscribe, clControllerRoot,
          exoBookMark, exoControlsBackground, exoDuration, exoFfwd, exoLiveBadge, exoPlayList,
          exoPlayPause, exoPlaybackResolution, exoPlaybackSpeed, exoPosition, exoProgress, exoRew,
          exoSubtitle, ivJavWebsiteIcon, ivWebsiteIcon, llPlayerJavRecommend, llPlayerRecommend,
          llProgress, rvJavRecommend, rvRecommend, tvJavTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view; for example, it ends in id/exo_rew when the exo_rew lookup was the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    // The method reaches this point only after some required view was absent, and it returns null
    // once the failure has been reported.
    return null;
  }
}
