/*
 * Binds layout_web_video_result, a RelativeLayout holding a detection icon, a
 * SettingSwitchItemView, a detection TextView and a RecyclerView list. Both inflate overloads hand
 * the root to bind, which fetches the four children in a fixed order inside a labeled block. The
 * first child not found breaks out, and its resource name is passed to BindingErrors.fail; once
 * all four are found they are stored in final fields.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class LayoutWebVideoResultBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVideoDetect;

  @NonNull
  public final SettingSwitchItemView settingDetect;

  @NonNull
  public final TextView videoDetect;

  @NonNull
  public final RecyclerView webVideoList;

  private LayoutWebVideoResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVideoDetect, @NonNull SettingSwitchItemView settingDetect,
      @NonNull TextView videoDetect, @NonNull RecyclerView webVideoList) {
    this.rootView = rootView;
    this.imgVideoDetect = imgVideoDetect;
    this.settingDetect = settingDetect;
    this.videoDetect = videoDetect;
    this.webVideoList = webVideoList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size layout params while attachment is left to addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_web_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebVideoResultBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still names the failed one; e.g.
    // if img_video_detect and setting_detect resolve but video_detect does not, the error names
    // R.id.video_detect and web_video_list is never looked up.
    int id;
    missingId: {
      id = R.id.img_video_detect;
      ImageView imgVideoDetect = (ImageView) ViewFinder.findView(rootView, id);
      if (imgVideoDetect == null) {
        break missingId;
      }

      id = R.id.setting_detect;
      // The element behind setting_detect must be a SettingSwitchItemView, or this cast throws
      // ClassCastException.
      SettingSwitchItemView settingDetect = (SettingSwitchItemView) ViewFinder.findView(rootView, id);
      if (settingDetect == null) {
        break missingId;
      }

      id = R.id.video_detect;
      TextView videoDetect = (TextView) ViewFinder.findView(rootView, id);
      if (videoDetect == null) {
        break missingId;
      }

      id = R.id.web_video_list;
      RecyclerView webVideoList = (RecyclerView) ViewFinder.findView(rootView, id);
      if (webVideoList == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a RelativeLayout
      // for the cast.
      return new LayoutWebVideoResultBinding((RelativeLayout) rootView, imgVideoDetect,
          settingDetect, videoDetect, webVideoList);
    }
    // getResourceName gives the readable package:type/entry name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
