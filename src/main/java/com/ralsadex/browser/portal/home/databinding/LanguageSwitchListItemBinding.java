/*
 * Inflates or wraps the language_switch_list_item layout and keeps typed references to its option
 * text and its switch button image. The inflate overloads inflate the layout and hand the root to
 * bind, which must resolve both children by id before the holder is built.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LanguageSwitchListItemBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userAgentOption;

  @NonNull
  public final ImageView userAgentSwitchBtn;

  private LanguageSwitchListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userAgentOption, @NonNull ImageView userAgentSwitchBtn) {
    this.rootView = rootView;
    this.userAgentOption = userAgentOption;
    this.userAgentSwitchBtn = userAgentSwitchBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LanguageSwitchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form takes no parent, so the root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  public static LanguageSwitchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.language_switch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageSwitchListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      // user_agent_option is checked first. If both views are missing, only this id is reported,
      // because the block is left at the first failure.
      id = R.id.user_agent_option;
      TextView userAgentOption = (TextView) ViewFinder.findChildView(rootView, id);
      if (userAgentOption == null) {
        break missingId;
      }

      id = R.id.user_agent_switch_btn;
      ImageView userAgentSwitchBtn = (ImageView) ViewFinder.findChildView(rootView, id);
      if (userAgentSwitchBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new LanguageSwitchListItemBinding((RelativeLayout) rootView, userAgentOption,
          userAgentSwitchBtn);
    }
    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name of whichever id was being looked up when the
    // block was left.
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(resourceName));
    return null;
  }
}
