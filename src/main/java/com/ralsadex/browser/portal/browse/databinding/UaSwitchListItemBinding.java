/*
 * Wraps a user-agent option row: a LinearLayout root with a label TextView and a CustomSwitch. The
 * inflate overloads inflate the layout and pass it to bind. bind checks both children and builds
 * the binding only when both exist. UaEditItemBinding also calls bind on its included item, so
 * this check runs inside that one's bind.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;
import com.ralsadex.common.view.CustomSwitch;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class UaSwitchListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userAgentOption;

  @NonNull
  public final CustomSwitch userAgentSwitch;

  private UaSwitchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userAgentOption, @NonNull CustomSwitch userAgentSwitch) {
    this.rootView = rootView;
    this.userAgentOption = userAgentOption;
    this.userAgentSwitch = userAgentSwitch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UaSwitchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UaSwitchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached while still using parent for layout parameters;
    // the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.ua_switch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UaSwitchListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // user_agent_option is checked before user_agent_switch, so if both are missing the error
    // names user_agent_option.
    missingId: {
      id = R.id.user_agent_option;
      TextView userAgentOption = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (userAgentOption == null) {
        break missingId;
      }

      id = R.id.user_agent_switch;
      CustomSwitch userAgentSwitch = (CustomSwitch) ViewFinder.findChildViewById(rootView, id);
      if (userAgentSwitch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new UaSwitchListItemBinding((LinearLayout) rootView, userAgentOption,
          userAgentSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
