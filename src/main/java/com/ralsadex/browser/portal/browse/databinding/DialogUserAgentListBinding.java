/*
 * Binds the user agent list dialog: a RelativeLayout root holding a RelativeLayout option list, a
 * LinearLayout area, an ImageView, a title TextView, a RecyclerView and two fade mask views.
 * inflate creates the layout unattached, optionally adds it to the given parent, and passes it to
 * bind. bind looks up the seven children in field order and reports the first missing one by
 * resource name. Otherwise it casts the root and builds the binding.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogUserAgentListBinding {
  private final RelativeLayout rootView;

  /**
   * This is typed as a plain View, like topFadeMask, so bind accepts any view class under these
   * IDs.
   */
  public final View bottomFadeMask;

  /**
   * This is found by ID in bind, unlike the root, which bind takes from its argument and casts.
   */
  public final RelativeLayout layoutUaOptionList;

  public final LinearLayout layoutUaQrcode;

  public final View topFadeMask;

  public final ImageView uaEditQrCode;

  public final TextView uaSettingTitle;

  public final RecyclerView uaSwitchRecyclerview;

  private DialogUserAgentListBinding(RelativeLayout rootView,
      View bottomFadeMask, RelativeLayout layoutUaOptionList,
      LinearLayout layoutUaQrcode, View topFadeMask, ImageView uaEditQrCode,
      TextView uaSettingTitle, RecyclerView uaSwitchRecyclerview) {
    this.rootView = rootView;
    this.bottomFadeMask = bottomFadeMask;
    this.layoutUaOptionList = layoutUaOptionList;
    this.layoutUaQrcode = layoutUaQrcode;
    this.topFadeMask = topFadeMask;
    this.uaEditQrCode = uaEditQrCode;
    this.uaSettingTitle = uaSettingTitle;
    this.uaSwitchRecyclerview = uaSwitchRecyclerview;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public static DialogUserAgentListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the dialog root has no parent layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  public static DialogUserAgentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment always happens through addView, never through the inflater. So parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_user_agent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUserAgentListBinding bind(View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.bottom_fade_mask;
      // There is no cast, so only the absence of bottom_fade_mask can fail this step.
      View bottomFadeMask = ViewFinder.find(rootView, id);
      if (bottomFadeMask == null) {
        break missingId;
      }

      id = R.id.layout_ua_option_list;
      RelativeLayout layoutUaOptionList = (RelativeLayout) ViewFinder.find(rootView, id);
      if (layoutUaOptionList == null) {
        break missingId;
      }

      id = R.id.layout_ua_qrcode;
      LinearLayout layoutUaQrcode = (LinearLayout) ViewFinder.find(rootView, id);
      if (layoutUaQrcode == null) {
        break missingId;
      }

      id = R.id.top_fade_mask;
      View topFadeMask = ViewFinder.find(rootView, id);
      if (topFadeMask == null) {
        break missingId;
      }

      id = R.id.ua_edit_qr_code;
      ImageView uaEditQrCode = (ImageView) ViewFinder.find(rootView, id);
      if (uaEditQrCode == null) {
        break missingId;
      }

      id = R.id.ua_setting_title;
      TextView uaSettingTitle = (TextView) ViewFinder.find(rootView, id);
      if (uaSettingTitle == null) {
        break missingId;
      }

      id = R.id.ua_switch_recyclerview;
      RecyclerView uaSwitchRecyclerview = (RecyclerView) ViewFinder.find(rootView, id);
      if (uaSwitchRecyclerview == null) {
        break missingId;
      }

      // This cast runs after every child was found. A complete layout whose root is not a
      // RelativeLayout throws ClassCastException here rather than reporting a missing ID.
      return new DialogUserAgentListBinding((RelativeLayout) rootView, bottomFadeMask, layoutUaOptionList,
          layoutUaQrcode, topFadeMask, uaEditQrCode, uaSettingTitle, uaSwitchRecyclerview);
    }
    // If ua_edit_qr_code is missing, the chain stops after top_fade_mask succeeds and the message
    // names ua_edit_qr_code. ua_setting_title and ua_switch_recyclerview are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
