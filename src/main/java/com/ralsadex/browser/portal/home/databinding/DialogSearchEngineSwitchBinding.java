/*
 * Binds the search-engine switch dialog, a FrameLayout root holding one RecyclerView with ID
 * rv_search_engine. inflate loads R.layout.dialog_search_engine_switch and passes the root to
 * bind. bind either wraps both views or reports the missing list by its resource name.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogSearchEngineSwitchBinding {
  private final FrameLayout rootView;

  /**
   * The one child reference. Any adapter or layout manager for it has to be set by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView rvSearchEngine;

  private DialogSearchEngineSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSearchEngine) {
    this.rootView = rootView;
    this.rvSearchEngine = rvSearchEngine;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchEngineSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving it detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchEngineSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching turned off, so the returned view is the layout's FrameLayout root
    // that bind casts.
    View root = inflater.inflate(R.layout.dialog_search_engine_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSearchEngineSwitchBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure leaves id at R.id.rv_search_engine, and that name goes into
    // the message.
    missingId: {
      id = R.id.rv_search_engine;
      RecyclerView rvSearchEngine = (RecyclerView) ViewFinder.findView(rootView, id);
      if (rvSearchEngine == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new DialogSearchEngineSwitchBinding((FrameLayout) rootView, rvSearchEngine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    // If missingView returns normally, the caller receives null.
    return null;
  }
}
