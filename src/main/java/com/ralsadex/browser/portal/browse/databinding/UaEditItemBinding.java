/*
 * Wraps the user-agent edit row, a LinearLayout with an inner LinearLayout, an EditText and an
 * included switch item. The included item is exposed as its own UaSwitchListItemBinding rather
 * than as a raw view. bind finds each child in order, binds the included item through
 * UaSwitchListItemBinding.bind, and builds the binding only when every step succeeds.
 */
package com.ralsadex.browser.portal.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class UaEditItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UaSwitchListItemBinding layoutUaCustomItem;

  @NonNull
  public final LinearLayout layoutUaEdit;

  @NonNull
  public final EditText uaEditText;

  private UaEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull UaSwitchListItemBinding layoutUaCustomItem, @NonNull LinearLayout layoutUaEdit,
      @NonNull EditText uaEditText) {
    this.rootView = rootView;
    this.layoutUaCustomItem = layoutUaCustomItem;
    this.layoutUaEdit = layoutUaEdit;
    this.uaEditText = uaEditText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UaEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UaEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout parameters; a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.ua_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UaEditItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_ua_custom_item;
      // This view is kept as a plain View with no cast, because it is handed to
      // UaSwitchListItemBinding.bind, which checks its children.
      View layoutUaCustomItem = ViewFinder.findChildViewById(rootView, id);
      if (layoutUaCustomItem == null) {
        break missingId;
      }
      // The nested bind runs before layout_ua_edit and ua_edit_text are looked up. A missing view
      // inside the included item is therefore reported by the nested bind with that child's id,
      // not with layout_ua_custom_item.
      UaSwitchListItemBinding binding_layoutUaCustomItem = UaSwitchListItemBinding.bind(layoutUaCustomItem);

      id = R.id.layout_ua_edit;
      LinearLayout layoutUaEdit = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutUaEdit == null) {
        break missingId;
      }

      id = R.id.ua_edit_text;
      EditText uaEditText = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (uaEditText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new UaEditItemBinding((LinearLayout) rootView, binding_layoutUaCustomItem,
          layoutUaEdit, uaEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
