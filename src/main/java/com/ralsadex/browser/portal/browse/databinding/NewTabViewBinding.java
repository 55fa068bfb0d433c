/*
 * Binds new_tab_view, a RelativeLayout holding a TCLTextView tip and two TCLButtons for cancel and
 * continue. Inflate overloads pass the inflated root to bind, which checks the three children in a
 * fixed order within a labeled block. The first one not found ends the block, and its resource
 * name is reported through BindingErrors.fail; otherwise all three go into final fields.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class NewTabViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TCLTextView newTabTips;

  @NonNull
  public final TCLButton tbCancel;

  @NonNull
  public final TCLButton tbContinue;

  private NewTabViewBinding(@NonNull RelativeLayout rootView, @NonNull TCLTextView newTabTips,
      @NonNull TCLButton tbCancel, @NonNull TCLButton tbContinue) {
    this.rootView = rootView;
    this.newTabTips = newTabTips;
    this.tbCancel = tbCancel;
    this.tbContinue = tbContinue;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTabViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id on the missing view; e.g. tip and cancel
    // found but tb_continue absent reports R.id.tb_continue.
    int id;
    missingId: {
      id = R.id.new_tab_tips;
      TCLTextView newTabTips = (TCLTextView) ViewFinder.findView(rootView, id);
      if (newTabTips == null) {
        break missingId;
      }

      id = R.id.tb_cancel;
      // Both buttons must be TCLButton instances, or the casts throw ClassCastException.
      TCLButton tbCancel = (TCLButton) ViewFinder.findView(rootView, id);
      if (tbCancel == null) {
        break missingId;
      }

      id = R.id.tb_continue;
      TCLButton tbContinue = (TCLButton) ViewFinder.findView(rootView, id);
      if (tbContinue == null) {
        break missingId;
      }

      // All three children resolved; the root must be a RelativeLayout for this cast.
      return new NewTabViewBinding((RelativeLayout) rootView, newTabTips, tbCancel, tbContinue);
    }
    // The failed ID is turned into its readable package:type/entry name before reporting.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
