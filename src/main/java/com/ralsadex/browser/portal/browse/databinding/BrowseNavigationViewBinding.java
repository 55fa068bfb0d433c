/*
 * Holds typed references to the browse navigation layout. inflate creates the
 * browse_navigation_view layout and passes its root to bind. bind looks up 25 child views by id in
 * a fixed order and hands them, along with the ConstraintLayout root, to the private constructor.
 * The first lookup that comes back null stops the search; its resource name is passed to
 * BindingErrors.report and bind returns null, so inflate returns null in that case as well.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.common.view.AllCellsImageView;
import com.ralsadex.browser.portal.browse.navigator.QrCodeView;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class BrowseNavigationViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AllCellsImageView adBlockButton;

  @NonNull
  public final AllCellsImageView collectButton;

  @NonNull
  public final AllCellsImageView exitButton;

  @NonNull
  public final AllCellsImageView historyButton;

  @NonNull
  public final AllCellsImageView homeButton;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final LinearLayout layoutScale;

  @NonNull
  public final AllCellsImageView mostVisitedButton;

  @NonNull
  public final AllCellsImageView nextButton;

  @NonNull
  public final AllCellsImageView nightModelButton;

  @NonNull
  public final TCLTextView portalEtSearch;

  @NonNull
  public final AllCellsGlowLayout portalLayoutEdit;

  @NonNull
  public final TCLTextView portalScaleValue;

  @NonNull
  public final AllCellsImageView previousButton;

  @NonNull
  public final AllCellsImageView readerModelButton;

  @NonNull
  public final AllCellsImageView refreshButton;

  @NonNull
  public final AllCellsImageView scaleDown;

  @NonNull
  public final AllCellsImageView scaleUp;

  /**
   * This id is bound as a QrCodeView rather than an AllCellsImageView like most of the buttons, so
   * the view under scan_button must have that type.
   */
  @NonNull
  public final QrCodeView scanButton;

  @NonNull
  public final AllCellsImageView searchButton;

  @NonNull
  public final AllCellsImageView stopButton;

  @NonNull
  public final AllCellsImageView uaButton;

  @NonNull
  public final AllCellsImageView videoDetectButton;

  @NonNull
  public final AllCellsImageView voiceButton;

  /**
   * Holds the stub itself; once a ViewStub is inflated it removes itself from its parent, so this
   * field still points to the removed stub rather than to the inflated content.
   */
  @NonNull
  public final ViewStub vsNavigationRecommend;

  /**
   * Called only from bind, after every lookup has succeeded; it stores the references without
   * further checks.
   */
  private BrowseNavigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AllCellsImageView adBlockButton, @NonNull AllCellsImageView collectButton,
      @NonNull AllCellsImageView exitButton, @NonNull AllCellsImageView historyButton,
      @NonNull AllCellsImageView homeButton, @NonNull LinearLayout layoutFunction,
      @NonNull LinearLayout layoutScale, @NonNull AllCellsImageView mostVisitedButton,
      @NonNull AllCellsImageView nextButton, @NonNull AllCellsImageView nightModelButton,
      @NonNull TCLTextView portalEtSearch, @NonNull AllCellsGlowLayout portalLayoutEdit,
      @NonNull TCLTextView portalScaleValue, @NonNull AllCellsImageView previousButton,
      @NonNull AllCellsImageView readerModelButton, @NonNull AllCellsImageView refreshButton,
      @NonNull AllCellsImageView scaleDown, @NonNull AllCellsImageView scaleUp,
      @NonNull QrCodeView scanButton, @NonNull AllCellsImageView searchButton,
      @NonNull AllCellsImageView stopButton, @NonNull AllCellsImageView uaButton,
      @NonNull AllCellsImageView videoDetectButton, @NonNull AllCellsImageView voiceButton,
      @NonNull ViewStub vsNavigationRecommend) {
    this.rootView = rootView;
    this.adBlockButton = adBlockButton;
    this.collectButton = collectButton;
    this.exitButton = exitButton;
    this.historyButton = historyButton;
    this.homeButton = homeButton;
    this.layoutFunction = layoutFunction;
    this.layoutScale = layoutScale;
    this.mostVisitedButton = mostVisitedButton;
    this.nextButton = nextButton;
    this.nightModelButton = nightModelButton;
    this.portalEtSearch = portalEtSearch;
    this.portalLayoutEdit = portalLayoutEdit;
    this.portalScaleValue = portalScaleValue;
    this.previousButton = previousButton;
    this.readerModelButton = readerModelButton;
    this.refreshButton = refreshButton;
    this.scaleDown = scaleDown;
    this.scaleUp = scaleUp;
    this.scanButton = scanButton;
    this.searchButton = searchButton;
    this.stopButton = stopButton;
    this.uaButton = uaButton;
    this.videoDetectButton = videoDetectButton;
    this.voiceButton = voiceButton;
    this.vsNavigationRecommend = vsNavigationRecommend;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static BrowseNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, rather than the parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.browse_navigation_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseNavigationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On success the method returns from inside this labeled block. Any break jumps past it to the
    // error path, where id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.ad_block_button;
      // A null result is treated as a missing view.
      AllCellsImageView adBlockButton = ViewFinder.find(rootView, id);
      if (adBlockButton == null) {
        break missingId;
      }

      id = R.id.collect_button;
      AllCellsImageView collectButton = ViewFinder.find(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      AllCellsImageView exitButton = ViewFinder.find(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.history_button;
      AllCellsImageView historyButton = ViewFinder.find(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.home_button;
      AllCellsImageView homeButton = ViewFinder.find(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.layout_function;
      LinearLayout layoutFunction = ViewFinder.find(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layout_scale;
      LinearLayout layoutScale = ViewFinder.find(rootView, id);
      if (layoutScale == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported: if home_button and scan_button were both
      // absent, home_button would be named because it is checked first.
      id = R.id.most_visited_button;
      AllCellsImageView mostVisitedButton = ViewFinder.find(rootView, id);
      if (mostVisitedButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      AllCellsImageView nextButton = ViewFinder.find(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.night_model_button;
      AllCellsImageView nightModelButton = ViewFinder.find(rootView, id);
      if (nightModelButton == null) {
        break missingId;
      }

      id = R.id.portal_et_search;
      TCLTextView portalEtSearch = ViewFinder.find(rootView, id);
      if (portalEtSearch == null) {
        break missingId;
      }

      id = R.id.portal_layout_edit;
      AllCellsGlowLayout portalLayoutEdit = ViewFinder.find(rootView, id);
      if (portalLayoutEdit == null) {
        break missingId;
      }

      id = R.id.portal_scale_value;
      TCLTextView portalScaleValue = ViewFinder.find(rootView, id);
      if (portalScaleValue == null) {
        break missingId;
      }

      id = R.id.previous_button;
      AllCellsImageView previousButton = ViewFinder.find(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.reader_model_button;
      AllCellsImageView readerModelButton = ViewFinder.find(rootView, id);
      if (readerModelButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      AllCellsImageView refreshButton = ViewFinder.find(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.scale_down;
      AllCellsImageView scaleDown = ViewFinder.find(rootView, id);
      if (scaleDown == null) {
        break missingId;
      }

      id = R.id.scale_up;
      AllCellsImageView scaleUp = ViewFinder.find(rootView, id);
      if (scaleUp == null) {
        break missingId;
      }

      id = R.id.scan_button;
      QrCodeView scanButton = ViewFinder.find(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      AllCellsImageView searchButton = ViewFinder.find(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      AllCellsImageView stopButton = ViewFinder.find(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.ua_button;
      AllCellsImageView uaButton = ViewFinder.find(rootView, id);
      if (uaButton == null) {
        break missingId;
      }

      id = R.id.video_detect_button;
      AllCellsImageView videoDetectButton = ViewFinder.find(rootView, id);
      if (videoDetectButton == null) {
        break missingId;
      }

      id = R.id.voice_button;
      AllCellsImageView voiceButton = ViewFinder.find(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.vs_navigation_recommend;
      // The stub is looked up like any other view, so bind expects it to still be in the tree
      // under this id at the time of the call.
      ViewStub vsNavigationRecommend = ViewFinder.find(rootView, id);
      if (vsNavigationRecommend == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top-level view must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new BrowseNavigationViewBinding((ConstraintLayout) rootView, adBlockButton,
          collectButton, exitButton, historyButton, homeButton, layoutFunction, layoutScale,
          mostVisitedButton, nextButton, nightModelButton, portalEtSearch, portalLayoutEdit,
          portalScaleValue, previousButton, readerModelButton, refreshButton, scaleDown, scaleUp,
          scanButton, searchButton, stopButton, uaButton, videoDetectButton, voiceButton,
          vsNavigationRecommend);
    }
    // getResourceName turns the numeric id into its qualified package:type/entry name, so the
    // report names the view, for example the entry id/home_button.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingErrors.report returns normally.
    return null;
  }
}
