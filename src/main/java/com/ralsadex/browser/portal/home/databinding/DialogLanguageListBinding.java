/*
 * Binds the language-list dialog, which has a title and a RecyclerView for the options inside a
 * LinearLayout root. inflate loads R.layout.dialog_language_list and calls bind. bind takes the
 * root itself as the option list, then looks up the other two views by ID. A missing one is
 * reported by resource name.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class DialogLanguageListBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and layoutOptionList can be used
   * interchangeably.
   */
  @NonNull
  public final LinearLayout layoutOptionList;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final RecyclerView switchRecyclerview;

  private DialogLanguageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOptionList, @NonNull TextView settingTitle,
      @NonNull RecyclerView switchRecyclerview) {
    this.rootView = rootView;
    this.layoutOptionList = layoutOptionList;
    this.settingTitle = settingTitle;
    this.switchRecyclerview = switchRecyclerview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLanguageListBinding bind(@NonNull View rootView) {
    // This can hold only setting_title or switch_recyclerview on failure, because the option list
    // needs no lookup and cannot be reported missing.
    int id;
    missingId: {
      // The root view itself is the option list layout.
      LinearLayout layoutOptionList = (LinearLayout) rootView;

      // If settingTitle is missing, the RecyclerView lookup is skipped and setting_title is
      // reported.
      id = R.id.setting_title;
      TextView settingTitle = (TextView) ViewFinder.findView(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.switch_recyclerview;
      RecyclerView switchRecyclerview = (RecyclerView) ViewFinder.findView(rootView, id);
      if (switchRecyclerview == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts succeed or fail together, so the first
      // cast already decides whether a binding can exist.
      return new DialogLanguageListBinding((LinearLayout) rootView, layoutOptionList, settingTitle,
          switchRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    // If missingView returns, bind returns null.
    return null;
  }
}
