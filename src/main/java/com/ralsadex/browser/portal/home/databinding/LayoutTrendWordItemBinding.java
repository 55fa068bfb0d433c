/*
 * Binds a single-text row under a LinearLayout root. The inflate overloads route through bind,
 * which finds the one text view or reports its id as missing.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutTrendWordItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trendWord;

  private LayoutTrendWordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView trendWord) {
    this.rootView = rootView;
    this.trendWord = trendWord;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_trend_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendWordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one lookup, the only id that can ever reach the error path is the trend word's.
    missingId: {
      id = R.id.trend_word;
      TextView trendWord = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (trendWord == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if the layout's root is another type.
      return new LayoutTrendWordItemBinding((LinearLayout) rootView, trendWord);
    }
    // id always equals the trend word's id here, since that is the only lookup made.
    BindingErrors.missingRequiredView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
